/*
 * At class load, registers the A, CNAME and TXT type codes (1, 5, 16) in one shared registry and
 * pairs them with RecordFactory kinds 0, 1 and 2.
 */
package app.install;

public abstract class DnsTypes {
    public static final DnsTypeRegistry types;

    static {
        types = new DnsTypeRegistry();
        RecordFactory factory = new RecordFactory(0);
        types.add(1, "A");
        types.recordFactories.put(1, factory);
        factory = new RecordFactory(1);
        types.add(5, "CNAME");
        types.recordFactories.put(5, factory);
        factory = new RecordFactory(2);
        types.add(16, "TXT");
        types.recordFactories.put(16, factory);
    }

}

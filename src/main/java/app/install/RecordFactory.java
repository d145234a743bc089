/*
 * Creates an empty record object for the kind it was built with: 0 gives an A record, 1 a CNAME
 * record and any other value a TXT record.
 */
package app.install;

public final class RecordFactory implements RecordCreator {
    public final int kind;

    public RecordFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final DnsRecord create() {
        switch (kind) {
            case 0:
                return new ARecord();
            case 1:
                return new CNameRecord();
            default:
                return new TxtRecord();
        }
    }
}

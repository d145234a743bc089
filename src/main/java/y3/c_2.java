/*
 * Immutable pair fixed by the constructor; the version is exposed both as a field and through a().
 */
package y3;

/**
 * A feature of a service: its name (a) and version (a()).
 */
public final class c_2 {
    public final String a;
    public final long version;

    public c_2(String name, long version) {
        this.a = name;
        this.version = version;
    }

    public long a() {
        return this.version;
    }
}

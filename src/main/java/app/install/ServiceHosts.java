/*
 * Holds a shared mutable counter and a fixed array of two host domain names.
 */
package app.install;

public final class ServiceHosts implements HostSource, ConfigHolder {
    public static int counter = 0;

    public final static String[] domains = new String[]{
            "link-primary.example",
            "link-backup.example"
    };

}

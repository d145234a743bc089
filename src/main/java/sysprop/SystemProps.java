/*
 * Reads a JVM system property. It returns null when nothing is set under that name.
 */
package sysprop;

public final class SystemProps {
    public static String read(String name) {
        return System.getProperty(name);
    }
}

/*
 * Null check that returns value unchanged or throws a NullPointerException with no message.
 */
package J2;

public final class e_2 {
    public static <T> T p(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}

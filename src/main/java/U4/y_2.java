package U4;

public final class y_2 {
    /**
     * The text of the file name in directory.
     */
    public static String a(String directory, String name) {
        throw new UnsupportedOperationException();
    }
}

package app.install;

public final class DnsHeader {
    public int id;
    public int flags;
    public int[] counts = new int[4];

    /**
     * Only the 16 header flag bits are valid.
     */
    public static void checkFlag(int bit) {
        if (bit < 0 || bit > 15) {
            throw new IllegalArgumentException("Invalid flag bit " + bit);
        }
    }
}

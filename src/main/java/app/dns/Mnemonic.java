package app.dns;

/**
 * Names for numeric values; unnamed values print as prefix and number.
 */
public class Mnemonic {
    public final String description;
    public final int wordcase;
    public String prefix;
    public int max;

    public Mnemonic(String description, int wordcase) {
        this.description = description;
        this.wordcase = wordcase;
    }

    public String sanitize(String text) {
        throw new UnsupportedOperationException();
    }

    public void add(int value, String name) {
        throw new UnsupportedOperationException();
    }

    public void check(int value) {
        throw new UnsupportedOperationException();
    }
}

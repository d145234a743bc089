package app.dns;

import java.util.HashMap;
import java.util.Locale;

/**
 * Names for numeric values; unnamed values print as prefix and number.
 */
public class Mnemonic {
    public final String description;
    /** 2 keeps names in upper case. */
    public final int wordcase;
    public String prefix;
    public int max;
    private final HashMap<Integer, String> names = new HashMap<>();

    public Mnemonic(String description, int wordcase) {
        this.description = description;
        this.wordcase = wordcase;
    }

    public String sanitize(String text) {
        return wordcase == 2 ? text.toUpperCase(Locale.ROOT) : text;
    }

    public void add(int value, String name) {
        check(value);
        names.put(value, sanitize(name));
    }

    public String getText(int value) {
        return names.getOrDefault(value, prefix + value);
    }

    public void check(int value) {
        if (value < 0 || value > max) {
            throw new IllegalArgumentException(description + " " + value + " is out of range");
        }
    }
}

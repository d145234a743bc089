/*
 * Parses colour strings into ARGB ints, choosing the form by the string's first characters.
 */
package L0;

import java.util.Arrays;
import java.util.List;

public final class c_2 {
    private static final List<String> NAMES = Arrays.asList("black", "white", "red", "lime", "blue", "yellow",
            "cyan", "magenta", "gray", "green", "transparent");
    private static final int[] COLORS = {0xFF000000, 0xFFFFFFFF, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00,
            0xFF00FFFF, 0xFFFF00FF, 0xFF808080, 0xFF008000, 0};

    /**
     * Parses a colour into ARGB: #RRGGBB, #RGB, #RRGGBBAA (#AARRGGBB when not css), rgb(), rgba()
     * (alpha 0 to 1 when css, else 0 to 255) or a name. Anything else throws
     * IllegalArgumentException.
     */
    public static int a(String value, boolean css) {
        // Spaces are dropped and case is folded, so " RGB(1, 2, 3) " becomes "rgb(1,2,3)".
        String color = value.replaceAll("\\s", "").toLowerCase();
        if (color.startsWith("#")) {
            String hex = color.substring(1);
            if (hex.length() == 3) {
                hex = hex.replaceAll("(.)", "$1$1");
            }
            if (hex.length() == 6) {
                return 0xFF000000 | Integer.parseInt(hex, 16);
            }
            if (hex.length() == 8) {
                // Eight hex digits can exceed the int range, as "ffffffff" does, so they are
                // parsed as a long and narrowed.
                int parsed = (int) Long.parseLong(hex, 16);
                // For css, RRGGBBAA is rotated to AARRGGBB, so #11223344 becomes 0x44112233.
                return css ? parsed >>> 8 | parsed << 24 : parsed;
            }
        }
        else if (color.matches("rgba?\\(.*\\)")) {
            String[] parts = color.substring(color.indexOf('(') + 1, color.length() - 1).split(",");
            int alpha = 255;
            if (color.startsWith("rgba") && parts.length == 4) {
                // With css, an alpha of 0.5 gives 127, because 127.5 is truncated.
                alpha = css ? (int) (Float.parseFloat(parts[3]) * 255) : Integer.parseInt(parts[3]);
            }
            else if (color.startsWith("rgba") || parts.length != 3) {
                throw new IllegalArgumentException("Invalid color: " + value);
            }
            return alpha << 24 | Integer.parseInt(parts[0]) << 16 | Integer.parseInt(parts[1]) << 8
                    | Integer.parseInt(parts[2]);
        }
        else if (NAMES.contains(color)) {
            return COLORS[NAMES.indexOf(color)];
        }
        // Hex of any other length, such as "#abcd", also ends here. Bad digits throw
        // NumberFormatException, which is itself an IllegalArgumentException.
        throw new IllegalArgumentException("Invalid color: " + value);
    }
}

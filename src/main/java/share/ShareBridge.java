/*
 * Holds a mutable static log tag and nothing else.
 */
package share;

public final class ShareBridge {
    public static String tag = "ShareBridge";
}

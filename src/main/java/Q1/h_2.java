package Q1;

import L0.v_2;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class h_2 {
    public static final Pattern a_4 = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    /**
     * Reads a cue after its timing line, applying the styles.
     */
    public static c_2 d(String id, Matcher timing, v_2 input, List styles) {
        throw new UnsupportedOperationException();
    }
}

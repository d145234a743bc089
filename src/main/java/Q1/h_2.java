/*
 * Parses one WebVTT cue body and styles it. d gathers lines up to a blank one and converts both
 * times with f. e copies the text and decoded entities into a buffer while tracking tag ranges on
 * a stack, then layers spans: whole-cue styles first, then each tag's own spans and the styles
 * that match it.
 */
package Q1;

import L0.v_2;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class h_2 {
    /**
     * For "00:01.000 --> 00:02.500 align:start", group 1 is "00:01.000", group 2 is "00:02.500"
     * and group 3 is " align:start".
     */
    public static final Pattern a_4 = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    /**
     * A tag in cue text: its name, classes, voice and the text range it covers.
     */
    private static final class Tag {
        final String name;
        final Set<String> classes;
        final String voice;
        final int start;
        int end = -1;

        Tag(String name, Set<String> classes, String voice, int start) {
            this.name = name;
            this.classes = classes;
            this.voice = voice;
            this.start = start;
        }
    }

    /**
     * Reads a cue after its timing line, applying the styles. The cue text runs to the next blank
     * line. A timing that is not [hh:]mm:ss.ttt gives null.
     */
    public static c_2 d(String id, Matcher timing, v_2 input, List styles) {
        StringBuilder text = new StringBuilder();
        String line = input.i(P3.e_2.c);
        // input.i gives "" at a blank line and null at the end of data; isEmpty stops on both.
        while (!TextUtils.isEmpty(line)) {
            text.append(text.length() > 0 ? "\n" : "").append(line.trim());
            line = input.i(P3.e_2.c);
        }
        try {
            // A bad time such as "00:xx.000" makes f throw NumberFormatException, so the cue is
            // logged and dropped.
            return new c_2(e(id, text.toString(), styles), f(timing.group(1)), f(timing.group(2)));
        }
        catch (NumberFormatException ex) {
            L0.n_2.f("WebvttCueParser", "Skipping cue with bad header: " + timing.group());
            return null;
        }
    }

    /**
     * Parses [hh:]mm:ss.ttt into microseconds.
     */
    private static long f(String time) {
        String[] parts = time.split("\\.", 2);
        long value = 0;
        for (String part : parts[0].split(":")) {
            value = value * 60 + Long.parseLong(part);
        }
        // "01:02.500" gives 1 * 60 + 2 = 62 seconds, then (62 * 1000 + 500) * 1000 = 62500000
        // microseconds.
        return (value * 1000 + (parts.length == 2 ? Long.parseLong(parts[1]) : 0)) * 1000;
    }

    /**
     * Turns cue text into styled text: tags ({@code <b> <i> <u> <c.class> <v voice>} and others)
     * and timestamps are removed, and {@code &amp; &lt; &gt; &nbsp;} decoded. Styles with an empty selector (or
     * only the cue's id) cover the whole cue, the others each tag they match.
     */
    private static CharSequence e(String id, String text, List styles) {
        StringBuilder out = new StringBuilder();
        ArrayList<Tag> open = new ArrayList<>();
        ArrayList<Tag> tags = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            char ch = text.charAt(i);
            // end is the index of the '>' that closes a tag or the ';' that closes an entity, or
            // -1 when it is missing or not needed.
            int end = ch == '<' ? text.indexOf('>', i) : ch == '&' ? text.indexOf(';', i) : -1;
            if (ch == '<') {
                String tag = text.substring(i + 1, end == -1 ? text.length() : end).trim();
                i = end == -1 ? text.length() : end + 1;
                if (tag.startsWith("/")) {
                    String name = tag.substring(1).trim();
                    // Searches the open stack from the top for the nearest tag of that name; a
                    // closing tag with no match changes nothing.
                    for (int k = open.size() - 1; k >= 0; k--) {
                        if (open.get(k).name.equals(name)) {
                            // Also closes every tag opened after the match, so "<b><i>x</b>y" ends
                            // both b and i after "x".
                            while (open.size() > k) {
                                open.remove(open.size() - 1).end = out.length();
                            }
                            break;
                        }
                    }
                }
                else if (!tag.isEmpty() && !Character.isDigit(tag.charAt(0))) {
                    // "v.loud lead" gives the name "v", the classes {loud} and the voice "lead";
                    // with no space the voice is "".
                    String[] head = tag.split("\\s+", 2);
                    String[] parts = head[0].split("\\.");
                    Tag element = new Tag(parts[0], new HashSet<>(Arrays.asList(parts).subList(1, parts.length)),
                            head.length > 1 ? head[1] : "", out.length());
                    open.add(element);
                    tags.add(element);
                }
                continue;
            }
            String entity = end != -1 ? text.substring(i + 1, end) : "";
            int index = Arrays.asList("amp", "lt", "gt", "nbsp").indexOf(entity);
            // An unknown entity such as "&copy;" keeps its '&', and parsing resumes at the next
            // character, so the entity stays literal.
            out.append(index == -1 ? ch : "&<>\u00a0".charAt(index));
            i = index == -1 ? i + 1 : end + 1;
        }
        for (Tag element : open) {
            element.end = out.length();
        }
        SpannableString styled = new SpannableString(out);
        for (Object item : styles) {
            b_2 style = (b_2) item;
            // Whole-cue styles have no element, class or voice selector, and either no id or the
            // cue's own id.
            if (style.b.isEmpty() && style.c.isEmpty() && style.d.isEmpty() && (style.a.isEmpty() || style.a.equals(id))) {
                g(styled, style, 0, out.length());
            }
        }
        for (Tag element : tags) {
            // <b> and <i> give Typeface.BOLD (1) and Typeface.ITALIC (2).
            int tagStyle = Arrays.asList("b", "i").indexOf(element.name) + 1;
            // h skips a null span, so only b and i get a StyleSpan and only u gets an underline.
            h(styled, tagStyle > 0 ? new StyleSpan(tagStyle) : null, element.start, element.end);
            h(styled, "u".equals(element.name) ? new UnderlineSpan() : null, element.start, element.end);
            for (Object item : styles) {
                b_2 style = (b_2) item;
                // A style needs at least one of element, class or voice, and every one it sets
                // must match. The tag may carry extra classes, so the style classes {loud} match
                // <c.loud.big>.
                if ((!style.b.isEmpty() || !style.c.isEmpty() || !style.d.isEmpty())
                        && (style.a.isEmpty() || style.a.equals(id))
                        && (style.b.isEmpty() || style.b.equals(element.name))
                        && element.classes.containsAll(style.c)
                        && (style.d.isEmpty() || style.d.equals(element.voice))) {
                    g(styled, style, element.start, element.end);
                }
            }
        }
        return styled;
    }

    /**
     * Applies a style's colour, background, bold, italic and underline to text[start, end).
     */
    private static void g(SpannableString text, b_2 style, int start, int end) {
        h(text, style.g ? new ForegroundColorSpan(style.f) : null, start, end);
        h(text, style.i ? new BackgroundColorSpan(style.h) : null, start, end);
        h(text, style.l == 1 ? new StyleSpan(Typeface.BOLD) : null, start, end);
        h(text, style.m == 1 ? new StyleSpan(Typeface.ITALIC) : null, start, end);
        h(text, style.k == 1 ? new UnderlineSpan() : null, start, end);
    }

    private static void h(SpannableString text, Object span, int start, int end) {
        // Empty ranges, such as the one from "<b></b>", get no span.
        if (span != null && start < end) {
            text.setSpan(span, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}

/*
 * Robolectric tests of media parsing reached through TaskHandler: WebVTT cues and styles, subtitle
 * timing, closed-caption tracks, MPEG-TS program association sections, MPEG-PS seeking by clock
 * reference, and record writing. parse encodes text with the charset in P3.e_2.c and prepends
 * filler. It then collects each cue's text with its start and duration. fg and n inspect the spans
 * on one character of a parsed cue, while hex strings and pack supply raw packets.
 */
package app.net;

import static org.junit.Assert.*;

import android.text.Spanned;
import android.text.style.*;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaParsersTest {
    static final String VTT = "WEBVTT\nKind: captions\n\nNOTE a\nb\n\nSTYLE\n::cue(.loud) { color: #FF0000; font-weight: bold }\n\n"
            + "one\n00:00.500 --> 00:02.000\n<c.loud>Hi</c> &amp; bye\n\n00:01:03.000 --> 00:01:04.250\nTwo\nlines\n";

    static List<Object[]> parse(String vtt, int pad) {
        // pad characters of abcd come first and are skipped through offset and length, so the
        // parser must honour both.
        byte[] d = ("abcd".substring(4 - pad) + vtt).getBytes(P3.e_2.c);
        List<Object[]> out = new ArrayList<>();
        // Start and duration arrive in microseconds, so 00:00.500 becomes 500000.
        new TaskHandler(3).m(d, pad, d.length - pad, I1.m_2.a, (c, s, l) -> out.add(new Object[] {((Q1.c_2) c.get(0)).a, s + "|" + l}));
        return out;
    }

    static int fg(Object t, int at) {
        ForegroundColorSpan[] s = ((Spanned) t).getSpans(at, at + 1, ForegroundColorSpan.class);
        return s.length == 0 ? 0 : s[0].getForegroundColor();
    }

    static int n(Object t, int at, Class<?> type) {
        return ((Spanned) t).getSpans(at, at + 1, type).length;
    }

    @Test
    public void webvttCueGroups() {
        for (int pad : new int[] {0, 4}) {
            // With pad 4, a byte order mark also precedes the header and must be skipped.
            List<Object[]> g = parse((pad > 0 ? "\uFEFF" : "") + VTT, pad);
            // Cue one runs from 0.5 s to 2 s, a duration of 1500000; cue two starts at 63 s, lasts
            // 1.25 s and keeps its line break.
            assertEquals("Hi & bye 500000|1500000", g.get(0)[0] + " " + g.get(0)[1]);
            assertEquals("Two\nlines 63000000|1250000", g.get(1)[0] + " " + g.get(1)[1]);
            Spanned t = (Spanned) g.get(0)[0];
            // The .loud rule colours Hi red at index 1 and bolds it (style 1 is bold); index 3,
            // outside the tag, has no colour.
            assertEquals(0xFFFF0000 + "|1|0", fg(t, 1) + "|" + t.getSpans(0, 1, StyleSpan.class)[0].getStyle() + "|" + fg(t, 3));
        }
        // A STYLE block after the first cue is rejected.
        assertEquals("A style block was found after the first cue.",
                assertThrows(IllegalArgumentException.class, () -> parse(VTT + "\nSTYLE\n::cue { color: red }\n", 0)).getMessage());
        // A header with trailing characters fails, with I0.N_2 as the cause.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> parse("WEBVTTX\n\n", 0)).getCause() instanceof I0.N_2);
    }

    @Test
    public void cueTextAndStyles() {
        // Tags are removed, entities decoded, the unknown &x kept as text and the timestamp tag
        // dropped; the block with bad timing lines yields no cue.
        Object t = parse("WEBVTT\n\nSTYLE\n::cue { background-color: rgba(0,0,255,0.5) }\n::cue(v[voice=\"Ann\"]) { color: #0f0 }\n"
                + "::cue(#x) { font-style: italic } /* c */ ::cue(b.k) { text-decoration: underline; color: #11223380 }\n\n"
                + "a --> b\nz\n\nx\n00:01.000 --> 00:02.000\n<v Ann>a</v><v Bo>b</v><b.k><i>c</i></b><u>d</u>&lt;&gt;&nbsp;&x<00:01.500>e\n", 0).get(0)[0];
        assertEquals("abcd<>\u00a0&xe", t.toString());
        // rgba alpha 0.5 gives 0x7F, since 0.5 times 255 is 127.5.
        assertEquals(0x7F0000FF, ((Spanned) t).getSpans(8, 9, BackgroundColorSpan.class)[0].getBackgroundColor());
        // Voice Ann gets green from #0f0 and voice Bo no colour; #11223380 is read as RRGGBBAA, so
        // alpha 0x80 moves to the front.
        assertEquals(Arrays.asList(0xFF00FF00, 0, 0x80112233), Arrays.asList(fg(t, 0), fg(t, 1), fg(t, 2)));
        // c is underlined by the b.k rule and d by u. c has three StyleSpans (bold, italic, and
        // italic from the cue id rule), while index 8 has only the cue-wide one.
        assertEquals("1131", "" + n(t, 2, UnderlineSpan.class) + n(t, 3, UnderlineSpan.class) + n(t, 2, StyleSpan.class) + n(t, 8, StyleSpan.class));
    }

    @Test
    public void subtitleFromCues() {
        TaskHandler h = new TaskHandler(3);
        I1.e_2 s = h.p(0, VTT.getBytes(), VTT.length());
        assertEquals(1, h.s());
        // Two cues give four event times; index 3 is the end of cue two, 64250000.
        assertEquals(4, s.a());
        assertEquals(64250000, s.b(3));
        assertEquals("Hi & bye", ((Q1.c_2) s.c(1999999).get(0)).a.toString());
        // A cue covers its start up to but not including its end, so 1999999 is in cue one and
        // 2000000 is not.
        assertTrue(s.c(2000000).isEmpty());
    }

    static I0.s_2 format(String id, String mime) {
        I0.r_2 b = new I0.r_2();
        b.a = id;
        b.m = mime;
        b.d = "en";
        b.e = 1;
        b.F = 2;
        b.p = Arrays.asList(new byte[] {7});
        return new I0.s_2(b);
    }

    @Test
    public void captionTracks() {
        List<String> seen = new ArrayList<>();
        s_2 out = (id, type) -> f -> seen.add(id + " " + type + " " + f.a_4 + " " + f.n + " " + f.d + f.e + f.G + f.q.get(0)[0]);
        // The expected strings pin the id, type 3 and format fields given to each output,
        // including a format passed later to the second track.
        TaskHandler h = new TaskHandler(Arrays.asList(format("x", "application/cea-608"), format(null, "application/cea-708")));
        h.setupCaptionTracks(out, new R1.H_2(5, 2));
        ((I_2[]) h.state)[1].c(format("y", "z"));
        assertEquals(Arrays.asList("5 3 x application/cea-608 en127", "7 3 7 application/cea-708 en127", "7 3 y z en127"), seen);
        // Only the CEA-608 and CEA-708 MIME types are accepted.
        assertEquals("Invalid closed caption MIME type provided: text/vtt", assertThrows(IllegalArgumentException.class,
                () -> new TaskHandler(Arrays.asList(format("v", "text/vtt"))).setupCaptionTracks(out, new R1.H_2(1, 1))).getMessage());
    }

    /**
     * Feeds one section with mode a_4 to a reader over a table that already maps pids 0 and 0x20.
     */
    static R1.F_2 pat(int mode, String section) {
        R1.F_2 x = new R1.F_2();
        x.a_4 = mode;
        x.h.put(0, "pat");
        x.h.put(0x20, "old");
        byte[] b = HexFormat.of().parseHex(section);
        L0.v_2 v = new L0.v_2();
        v.F(b.length, b);
        new TaskHandler(x).b(v);
        return x;
    }

    @Test
    public void patSections() {
        String programs = "00b0150001c100000000e0100001e1000002e020";
        R1.F_2 x = pat(0, programs);
        // One program is found and pid 0x100 gets a reader. Pids 0 and 0x10 end up empty and 0x20
        // is kept, two entries in all.
        assertEquals(1, x.n);
        assertEquals(0x100, ((R1.C_2) x.h.get(0x100)).reader.pid);
        assertEquals("old|null|null|2", x.h.get(0x20) + "|" + x.h.get(0) + "|" + x.h.get(0x10) + "|" + x.h.size());
        // In mode 2 the entry for pid 0 stays.
        assertEquals("pat", pat(2, programs).h.get(0));
        // These two sections each leave the table at two entries.
        assertEquals(2, pat(0, "02b009" + "0001c10000" + "0001e100").h.size());
        assertEquals(2, pat(0, "003009" + "0001c10000" + "0001e100").h.size());
    }

    /**
     * Builds a 14-byte pack header carrying clock value t.
     */
    static byte[] pack(long t) {
        return new byte[] {0, 0, 1, (byte) 0xBA, (byte) (0x44 | t >> 27 & 0x38 | t >> 28 & 3), (byte) (t >> 20),
                (byte) (t >> 12 & 0xF8 | 4 | t >> 13 & 3), (byte) (t >> 5), (byte) (t << 3 | 4), 1, 0, 0, 3, (byte) 0xF8};
    }

    /**
     * The input claims position 0 and length d.length, and copies from the start of d.
     */
    static h_2 seek(TaskHandler h, byte[] d, long target) {
        return h.a(new r_2() {
            public long getPosition() {
                return 0;
            }

            public long f() {
                return d.length;
            }

            public void g(int o, byte[] t, int l) {
                System.arraycopy(d, 0, t, o, l);
            }
        }, target);
    }

    @Test
    public void psSeekByScr() {
        // The PES packet after the system header holds a pack to be skipped.
        byte[] d = ByteBuffer.allocate(70).put(pack(0)).put(HexFormat.of().parseHex("000001bb00020909000001e0000e"))
                .put(pack(91800)).put(pack(90000)).put(pack(180000)).array();
        TaskHandler h = new TaskHandler(new L0.A_2());
        String r = "";
        // Targets are microseconds and clock values run at 90000 per second, so pack(90000) sits
        // at 1000000 and pack(180000) at 2000000. A target past the last pack gives type -2 with
        // time 2000000 and position 70, the end of the input.
        for (long t : new long[] {1050000, -1, 500000, 10000000}) {
            h_2 x = seek(h, d, t);
            r += x.type + "," + x.time + "," + x.position + ";";
        }
        assertEquals("0,-9223372036854775807,46;-1,0,0;0,-9223372036854775807,4;-2,2000000,70;", r);
        // Zeroing byte 46 spoils the pack found before, so the result falls back to position 4.
        d[46] = 0;
        assertEquals(4, seek(h, d, 1050000).position);
        // Input with no pack gives the shared h_2.d result.
        assertSame(h_2.d, seek(h, new byte[20], 0));
        // After g(), the state's c is back to 0.
        h.g();
        assertEquals(0, ((L0.v_2) h.state).c);
    }

    @Test
    public void writeRecordLayout() {
        TaskHandler h = new TaskHandler(0);
        x1.a r = new x1.a();
        r.a = "ab";
        r.c = 1;
        r.d = 258;
        r.e = new byte[] {9};
        h.writeRecord(r);
        r.b = "c";
        // With b set the record is 22 bytes; each long takes eight big-endian bytes, so 258
        // appears as 0102, and e adds one.
        assertEquals("6162006300" + "0000000000000001" + "0000000000000102" + "09", HexFormat.of().formatHex(h.writeRecord(r)));
        r.b = null;
        // With b null the record is one byte shorter, 21.
        assertEquals(21, h.writeRecord(r).length);
    }
}

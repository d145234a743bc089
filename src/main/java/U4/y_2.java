package U4;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class y_2 {
    /**
     * The text of the file name in directory, or null when it cannot be read.
     */
    public static String a(String directory, String name) {
        try {
            return b(new FileInputStream(new File(directory, name)));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Reads the stream to its end as text, and closes it.
     */
    public static String b(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}

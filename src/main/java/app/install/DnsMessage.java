package app.install;

import java.util.List;

/**
 * A DNS message: header, the four sections (question, answer, authority, additional) and its
 * encoded size.
 */
public class DnsMessage {
    public DnsHeader header = new DnsHeader();
    public List[] sections = new List[4];
    public int size;
}

/*
 * Plain mutable record of two strings, two longs and a byte array, read by writeRecord.
 */
package x1;

public final class a {
    public String a;
    public String b;
    public long c;
    public long d;
    public byte[] e;
}

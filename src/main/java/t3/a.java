/*
 * A plain mutable holder of ten public fields, four boolean and six String, with no behaviour.
 */
package t3;

/**
 * The upload config.
 */
public final class a {
    public boolean a;
    public String b;
    public String c;
    public boolean d;
    public String e;
    public boolean f;
    public String g;
    public String h;
    public String i;
    public boolean j;
}

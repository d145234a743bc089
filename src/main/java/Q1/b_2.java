/*
 * Mutable style rule. h_2.g reads f and h as text and background colours, applied only when g and
 * i are true, and reads l, m and k equal to 1 as bold, italic and underline.
 */
package Q1;

import java.util.Set;

/**
 * A WebVTT style rule: target id (a), element (b), classes (c), voice (d), and its properties.
 */
public final class b_2 {
    public String a;
    public String b;
    public Set<String> c;
    public String d;
    public String e;
    public int f;
    public boolean g;
    public int h;
    public boolean i;
    public int j;
    public int k;
    public int l;
    public int m;
    public int n;
    public float o;
    public int p;
    public boolean q;
}

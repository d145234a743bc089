/*
 * Six status constants; parseStatus maps stored integer codes, or a missing key, onto them.
 */
package x4;

public enum f_2 {
    b, c, d, e, f, g
}

/*
 * An empty class. The encoder config suppliers accept one but do not keep it.
 */
package camera;

public final class Timebase {
}

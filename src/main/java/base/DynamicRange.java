/*
 * An empty class with no fields or methods.
 */
package base;

public final class DynamicRange {
}

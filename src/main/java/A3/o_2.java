/*
 * Declares an empty final class with no fields or methods.
 */
package A3;

public final class o_2 {
}

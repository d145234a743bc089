/*
 * Mutable set of pending completion sources, compared by identity.
 */
package N0;

import java.util.HashSet;
import java.util.Set;

/**
 * The pending completion sources (b).
 */
public final class z_2 {
    public final Set<O3.f_2> b = new HashSet<>();
}

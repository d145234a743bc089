package I1;

/**
 * A subtitle.
 */
public interface e_2 {
}

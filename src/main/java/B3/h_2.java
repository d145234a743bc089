package B3;

/**
 * A client of a Play services API.
 */
public abstract class h_2 {
    /**
     * The minimum Play services version it needs.
     */
    public abstract int d();
}

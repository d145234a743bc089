package D;

/**
 * The events handler: lock (a_4), Application (b), queue (c), handler (d), lifecycle callbacks (e).
 */
public final class j_2 {
    public Object a_4;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public void track(String name) {
        throw new UnsupportedOperationException();
    }

    public void trackQuietly(String name) {
        throw new UnsupportedOperationException();
    }
}

package j;

/**
 * Kind 15 runs the events loop of the "el" thread.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final D.j_2 events;

    public f_2(int kind, D.j_2 events) {
        this.kind = kind;
        this.events = events;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}

package R1;

import android.util.SparseArray;

/**
 * A transport stream extractor: mode (a_4), readers by PID (h) and PMT count (n).
 */
public final class F_2 {
    public int a_4;
    public final SparseArray<Object> h = new SparseArray<>();
    public int n;
}

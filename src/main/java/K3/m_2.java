package K3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location update with a callback.
 */
public final class m_2 implements Parcelable {
    public final Object[] values;

    public m_2(int operation, j_2 previous, j_2 transport, Object intent, String tag) {
        this.values = new Object[] {operation, previous, transport, intent, tag};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        throw new UnsupportedOperationException();
    }
}

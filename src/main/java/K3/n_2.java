package K3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

/**
 * A location request as the service takes it.
 */
public final class n_2 implements Parcelable {
    public final Object[] values;

    public n_2(LocationRequest request, Object clients, boolean a, boolean b, boolean c, boolean d, long expireAt) {
        this.values = new Object[] {request, clients, a, b, c, d, expireAt};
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

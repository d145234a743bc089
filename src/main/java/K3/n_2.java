/*
 * Parcelable location request holding the LocationRequest, a client list, four flags and an expiry
 * time, written in a fixed order.
 */
package K3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

/**
 * A location request as the service takes it.
 */
public final class n_2 implements Parcelable {
    public final LocationRequest request;
    public final List<Parcelable> clients;
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final boolean d;
    public final long expireAt;

    public n_2(LocationRequest request, List<Parcelable> clients, boolean a, boolean b, boolean c, boolean d, long expireAt) {
        this.request = request;
        this.clients = clients;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.expireAt = expireAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null request writes only a 0 flag through c_2.b; otherwise it writes 1 and then the
        // request.
        c_2.b(parcel, this.request);
        // writeTypedList writes the count and then each element, or -1 when the list is null.
        parcel.writeTypedList(this.clients);
        // Each flag takes a full int, 1 for true and 0 for false.
        parcel.writeInt(this.a ? 1 : 0);
        parcel.writeInt(this.b ? 1 : 0);
        parcel.writeInt(this.c ? 1 : 0);
        parcel.writeInt(this.d ? 1 : 0);
        parcel.writeLong(this.expireAt);
    }
}

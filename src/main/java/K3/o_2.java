/*
 * Parcelable location update holding an operation code, an optional request, listener and
 * transport binders, an optional intent, a status callback and a tag.
 */
package K3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location update.
 */
public final class o_2 implements Parcelable {
    public final int operation;
    public final n_2 request;
    public final IBinder listener;
    public final j_2 transport;
    public final Parcelable intent;
    public final f_2 callback;
    public final String tag;

    public o_2(int operation, n_2 request, IBinder listener, j_2 transport, Parcelable intent, f_2 callback, String tag) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.transport = transport;
        this.intent = intent;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.operation);
        // The request and the intent each go through c_2.b, so each one's absence costs only a 0
        // flag.
        c_2.b(parcel, this.request);
        parcel.writeStrongBinder(this.listener);
        parcel.writeStrongBinder(this.transport);
        c_2.b(parcel, this.intent);
        parcel.writeStrongBinder(this.callback);
        // The tag must stay last and the order must stay fixed, because a Parcel is read back
        // field by field in sequence.
        parcel.writeString(this.tag);
    }
}

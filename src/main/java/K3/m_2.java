/*
 * Parcelable update request carrying an operation code, the previous and new transports, an
 * optional intent and a tag.
 */
package K3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location update with a callback.
 */
public final class m_2 implements Parcelable {
    public final int operation;
    public final j_2 previous;
    public final j_2 transport;
    public final Parcelable intent;
    public final String tag;

    public m_2(int operation, j_2 previous, j_2 transport, Parcelable intent, String tag) {
        this.operation = operation;
        this.previous = previous;
        this.transport = transport;
        this.intent = intent;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.operation);
        // writeStrongBinder accepts null, so either transport may be absent.
        parcel.writeStrongBinder(this.previous);
        parcel.writeStrongBinder(this.transport);
        c_2.b(parcel, this.intent);
        parcel.writeString(this.tag);
    }
}

package I3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * A proxy of a remote service.
 */
public class a implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public a(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * A parcel holding the interface token.
     */
    public Parcel d() {
        throw new UnsupportedOperationException();
    }

    /**
     * Sends the parcel as transaction code.
     */
    public void f(Parcel data, int code) {
        throw new UnsupportedOperationException();
    }
}

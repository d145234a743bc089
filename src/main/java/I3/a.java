/*
 * Base binder proxy. d starts a request parcel with the interface token, the caller writes its
 * arguments, and f sends the parcel and recycles it.
 */
package I3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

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
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * Sends the parcel as transaction code, one-way, then recycles it.
     */
    public void f(Parcel data, int code) {
        try {
            // A one-way call takes no reply, hence the null, and returns without waiting for the
            // remote side.
            this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        }
        catch(RemoteException e) {
            // The checked RemoteException is rethrown as an unchecked exception.
            throw e.rethrowAsRuntimeException();
        }
        finally {
            // This runs on success and failure alike, so the caller must not touch the parcel
            // after f.
            data.recycle();
        }
    }
}

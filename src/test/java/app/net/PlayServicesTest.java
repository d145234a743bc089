/*
 * Exercises TaskHandler under Robolectric in two ways: its availability answer for the installed
 * com.google.android.gms package, and the registration calls it sends through a fake Binder. That
 * Binder records the transaction code and copies the arguments into the shared data parcel,
 * replacing the previous payload, so each test sees only the last call. The tests then read data
 * in the order the arguments were written.
 */
package app.net;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.location.LocationRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    final ShadowPackageManager packages = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    final LocationRequest request = new LocationRequest.Builder(100, 5000).build();
    final A3.h_2 key = new A3.h_2(new Object(), "type");
    /**
     * The payload must carry this exact string: type@ followed by the identity hash of the
     * listener object held in key.
     */
    final String tag = "type@" + System.identityHashCode(key.a);
    final O3.f_2 source = new O3.f_2();
    final Parcel data = Parcel.obtain();
    int code;

    /** The device's location service. */
    final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int c, Parcel in, Parcel reply, int flags) {
            code = c;
            // enforceInterface consumes the interface token, so only the arguments are copied.
            // setDataSize(0) drops the previous payload, and rewinding lets the tests read from
            // the first argument.
            in.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            data.setDataSize(0);
            data.appendFrom(in, in.dataPosition(), in.dataAvail());
            data.setDataPosition(0);
            return true;
        }
    };

    void install(int version, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.versionCode = version;
        packages.installPackage(info);
        info.applicationInfo.enabled = enabled;
    }

    int resolve(TaskHandler handler, int minVersion) {
        // Only d() is overridden, and it returns the minVersion passed in.
        return handler.getClientAvailability(RuntimeEnvironment.getApplication(), new B3.h_2() {
            @Override
            public int d() {
                return minVersion;
            }
        });
    }

    void register(K3.k_2 client, Object listener) {
        // Each call builds a fresh TaskHandler, so anything a second registration reuses has to be
        // kept in client, which holds transports in A under key.
        new TaskHandler(0, new R.K_2(new A3.j_2(listener, key)), request).l(client, source);
    }

    void assertInts(int... values) {
        for (int value : values) {
            assertEquals(value, data.readInt());
        }
    }

    /**
     * A 1 comes before the request's own fields; the parceled request must then equal the one
     * built above.
     */
    void assertRequest() {
        assertInts(1);
        assertEquals(request, LocationRequest.CREATOR.createFromParcel(data));
    }

    @Test
    public void availabilityIsCachedPerVersion() {
        TaskHandler handler = new TaskHandler();
        install(100, true);
        // Version 100 meets 50, giving 0. After the downgrade to 10, both 50 and the lower 40
        // still give 0, while 60 is checked again and gives 2. Version 80 installed disabled gives
        // 3 for 65, and no package at all gives 1 for 55.
        assertEquals(0, resolve(handler, 50));
        install(10, true);
        assertEquals(0, resolve(handler, 50));
        assertEquals(0, resolve(handler, 40));
        assertEquals(2, resolve(handler, 60));
        install(80, false);
        assertEquals(3, resolve(handler, 65));
        packages.deletePackage("com.google.android.gms");
        assertEquals(1, resolve(handler, 55));
    }

    @Test
    public void callbackRouteReplacesTransport() {
        // Offering location_updates_with_callback at 1 leads to transaction 88.
        // plainRouteReusesTransport offers it at 0 and expects 59.
        K3.k_2 client = new K3.k_2(service, new y3.c_2[] {new y3.c_2("x", 5), new y3.c_2("location_updates_with_callback", 1)});
        register(client, key.a);
        K3.j_2 old = client.A.get(key);
        register(client, key.a);
        K3.j_2 transport = client.A.get(key);
        // The second registration under the same key stores a new transport, and the payload
        // carries the old transport and then the new one.
        assertNotSame(old, transport);
        assertEquals(88, code);
        assertInts(1, 2);
        assertSame(old, data.readStrongBinder());
        assertSame(transport, data.readStrongBinder());
        assertInts(0);
        assertEquals(tag, data.readString());
        assertRequest();
        // Binders stay in process, so readStrongBinder returns the same Java objects, which makes
        // assertSame and this cast possible.
        assertSame(source, ((K3.h_2)data.readStrongBinder()).source);
    }

    @Test
    public void plainRouteReusesTransport() {
        K3.k_2 client = new K3.k_2(service, new y3.c_2[] {new y3.c_2("location_updates_with_callback", 0)});
        register(client, key.a);
        K3.j_2 transport = client.A.get(key);
        // Same key with a different listener: the transport is kept, and only the listener inside
        // its holder changes.
        register(client, "new");
        assertSame(transport, client.A.get(key));
        assertSame("new", transport.holder.g().listener);
        assertEquals(59, code);
        assertInts(1, 1, 1);
        assertRequest();
        // On this route the request comes before the binders, a null binder precedes the
        // transport, and the tag is written last.
        assertInts(-1, 0, 0, 0, 0);
        assertEquals(Long.MAX_VALUE, data.readLong());
        assertNull(data.readStrongBinder());
        assertSame(transport, data.readStrongBinder());
        assertInts(0);
        assertSame(source, ((K3.f_2)data.readStrongBinder()).source);
        assertEquals(tag, data.readString());
    }

    @Test
    public void completionRemovesTheSource() {
        N0.z_2 pending = new N0.z_2();
        pending.b.add(source);
        new TaskHandler(0, source, pending).e(new O3.j_2());
        assertTrue(pending.b.isEmpty());
    }

    @Test
    public void releaseResourcesThrowsAsWritten() {
        o.i_2 owner = new o.i_2();
        owner.c = new A3.o_2();
        // With owner.c set and null as the second argument, releaseResources is expected to end in
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new TaskHandler(owner, null).releaseResources());
    }
}

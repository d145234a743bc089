/*
 * Two untyped slots, target and state, carry all the data, and kind records which constructor
 * filled them. Each method casts the slots to the types it needs, so a method only works on an
 * instance whose constructor stored those types. The methods cover preference reads and writes
 * through a Future of SharedPreferences, install and wake-up requests and their callbacks, an
 * identifier fetched from a bound service, an app-signature hash, WebVTT parsing, MPEG
 * program-stream seeking, a program-table reader, caption track setup, location-update
 * registration, record serialization and log cleanup. Methods whose behaviour depends on kind
 * switch on it, and a few cache their results back into state.
 */
package app.net;

import I0.M_2;
import I0.N_2;

import Q3.T_2;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;

import f1.j0_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import o.M0_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.install.D0_2;
import app.install.E0_2;
import app.install.O0_2;
import app.install.P0_2;
import app.install.U_2;
import app.install.V_2;
import app.install.W_2;
import app.install.InstallTask;
import app.install.ServiceHosts;
import app.install.WakeupTask;
import app.install.k0_2;
import app.install.ResultCode;
import app.install.TaskCallback;
import app.install.TaskResult;

// Several unrelated handlers share this class; kind selects which one an instance is.
public final class TaskHandler implements I1.n_2, i_2, R1.B_2, O3.b_2, A3.m_2, P0_2, TaskCallback {
    /**
     * First untyped slot; its real type depends on the constructor. Examples: a Future of
     * SharedPreferences for the preference methods, a File directory for kind 9, a SparseIntArray
     * for kind 18, a ByteArrayOutputStream for the record writer.
     */
    public Object target;
    /**
     * Second untyped slot, also typed by constructor. Examples: the DataOutputStream that wraps
     * target for writeRecord, the cached signature hash for kind 22, the extractor for kind 6, the
     * reusable byte buffer for kind 4.
     */
    public Object state;
    /**
     * Read by getInitMessage, f, getAppSignature and toString to pick a branch. Methods that never
     * switch on it still rely on the constructor having put the right types into target and state.
     */
    public int kind;

    /**
     * Kind 18: the SparseIntArray is the per-version cache used by getClientAvailability.
     */
    public TaskHandler() {
        this.kind = 18;
        this.target = new SparseIntArray();
        // getClientAvailability casts this to y3.e_2 and asks it whenever the cache has no answer.
        this.state = y3.d_2.c;
    }

    /**
     * Field b takes "channelCode", or "c" if that key is missing; field c takes "bind", else "d".
     * For example, {"c":"x","bind":"y"} gives b="x" and c="y". Null or empty json returns an
     * object whose fields are never set. Malformed json throws JSONException, which the kind 24
     * branch of f catches.
     */
    public static v3.a parseInstallData(TaskHandler handler, String json) throws JSONException {
        // Nothing else reads handler; this call only throws NullPointerException when handler is
        // null.
        handler.getClass();
        v3.a result = new v3.a();
        if(!TextUtils.isEmpty(json)) {
            JSONObject object = new JSONObject(json);
            String channelKey = object.has("channelCode") ? "channelCode" : null;
            if(channelKey == null && object.has("c")) {
                channelKey = "c";
            }
            if(channelKey != null) {
                result.b = object.optString(channelKey);
            }
            String bindKey = object.has("bind") ? "bind" : null;
            if(bindKey == null && object.has("d")) {
                bindKey = "d";
            }
            if(bindKey != null) {
                result.c = object.optString(bindKey);
            }
        }
        return result;
    }

    /**
     * Log names have the form yyyyMMdd.log, so sorting them by name also sorts them by date. The
     * newest log that is not today's is read and sent through state's r, then older files are
     * deleted. For sorted names A < B < T, with T being today's file: B is reported and
     * deleteCount is 2. On success A and B are deleted; on failure only A is.
     */
    public static void deleteOldLogs(TaskHandler handler) throws JSONException {
        // Holding the handler's lock stops two callers from reporting and deleting the same files
        // at once.
        synchronized(handler) {
            File directory = (File)handler.target;
            // A missing directory, a non-directory or an empty directory leaves everything
            // untouched.
            if(directory != null && directory.exists() && directory.isDirectory() && directory.list().length != 0) {
                ArrayList<String> names = new ArrayList<>();
                for(String name: directory.list()) {
                    names.add(name);
                }
                Collections.sort(names);
                String fileName = names.get(names.size() - 1);
                int deleteCount = names.size();
                Date now = Calendar.getInstance().getTime();
                if(fileName.equals(new SimpleDateFormat("yyyyMMdd").format(now) + ".log")) {
                    // If today's log is the only file, there is nothing finished to report, so
                    // nothing is sent or deleted.
                    if(names.size() < 2) {
                        return;
                    }
                    fileName = names.get(names.size() - 2);
                    --deleteCount;
                }
                // The content of the chosen log file goes into the report's "error" field.
                String content = U4.y_2.a(directory.getAbsolutePath(), fileName);
                JSONObject report = new JSONObject();
                // If building the JSON throws, r is called with this empty string.
                String payload = "";
                try {
                    report.put("type", "id");
                    report.put("error", content);
                    payload = report.toString();
                }
                catch(Exception unused_ex) {
                }
                // Keep the reported file when it could not be sent
                if(!((g3.f_2)handler.state).r(payload)) {
                    --deleteCount;
                }
                // Deletion goes from the oldest name upward. Today's file sorts last and is never
                // counted in deleteCount, so it is never deleted here.
                for(int i = 0; i < deleteCount; ++i) {
                    new File(directory, names.get(i)).delete();
                }
            }
        }
    }

    /**
     * get() blocks until the preferences finish loading. If loading fails or the wait is
     * interrupted, defaultValue is returned.
     */
    public final boolean getBooleanPref(String key, boolean defaultValue) {
        try {
            return ((SharedPreferences)((Future)this.target).get()).getBoolean(key, defaultValue);
        }
        catch(InterruptedException | ExecutionException unused_ex) {
            return defaultValue;
        }
    }

    /**
     * Kind 21 reads the message directly from the core object in target. Every other kind reads
     * the "FM_init_msg" preference, which defaults to "".
     */
    public final String getInitMessage() {
        switch(this.kind) {
            case 21: {
                return ((M0_2)this.target).e.f;
            }
            default: {
                return this.getStringPref("FM_init_msg", "");
            }
        }
    }

    /**
     * Needs target to be an M0_2 core, as kind 21 sets up. It builds the event holder with its
     * lock, a one-slot queue, the Application and a handler on a new "EventsHandler" thread, and
     * registers lifecycle callbacks. It then starts a D0_2 task. Because the holder is stored in
     * state, this must run before startUpload, which reads it back.
     */
    public final void initEventsHandler() {
        M0_2 core = (M0_2)this.target;
        D.j_2 events = new D.j_2();
        events.a_4 = new Object();
        events.c = new LinkedBlockingQueue(1);
        events.b = (Application)x4.g_2.f.a;
        HandlerThread handlerThread = new HandlerThread("EventsHandler");
        handlerThread.setUncaughtExceptionHandler(new U_2(0, events));
        handlerThread.start();
        // The thread must be started first; getLooper waits until that thread's looper exists.
        Looper looper = handlerThread.getLooper();
        events.d = new W_2(looper, core);
        this.state = events;
        synchronized(events.a_4) {
            // Inside the lock, callbacks are registered at most once per holder object.
            if(events.e == null) {
                V_2 callbacks = new V_2(events);
                events.e = callbacks;
                ((Application)events.b).registerActivityLifecycleCallbacks(callbacks);
            }
        }
        new D0_2(core, new ServiceHosts()).q();
    }

    /**
     * Each format in target becomes a track of type 3 on extractorOutput, and the track is stored
     * in state at the same index. Every format must have a CEA-608 or CEA-708 MIME type, which
     * x2.a.g checks with the message shown. A format without an id gets the generator's string e
     * instead. The kind 5 constructor gives state the same length as the list.
     */
    public final void setupCaptionTracks(s_2 extractorOutput, R1.H_2 idGenerator) {
        for(int i = 0; i < ((I_2[])this.state).length; ++i) {
            idGenerator.a();
            idGenerator.b();
            I_2 trackOutput = extractorOutput.x(idGenerator.d, 3);
            I0.s_2 format = (I0.s_2)((List)this.target).get(i);
            String mimeType = format.n;
            x2.a.g("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType),
                    "Invalid closed caption MIME type provided: " + mimeType);
            String formatId = format.a_4;
            if(formatId == null) {
                idGenerator.b();
                formatId = idGenerator.e;
            }
            I0.r_2 builder = new I0.r_2();
            builder.a = formatId;
            builder.m = M_2.m(mimeType);
            builder.e = format.e;
            builder.d = format.d;
            builder.F = format.G;
            builder.p = format.q;
            trackOutput.c(new I0.s_2(builder));
            ((I_2[])this.state)[i] = trackOutput;
        }
    }

    /**
     * Reset reuses the 512-byte buffer from the int constructor, so overlapping calls would
     * corrupt each other's output. Layout: the bytes of a and a zero byte, then b (or "" if null)
     * and a zero byte, then two 8-byte big-endian longs c and d, then the raw bytes of e. For
     * example, a="ab", b=null and a 3-byte e give 2+1+0+1+8+8+3 = 23 bytes.
     */
    public final byte[] writeRecord(x1.a record) {
        ((ByteArrayOutputStream)this.target).reset();
        try {
            ((DataOutputStream)this.state).writeBytes(record.a);
            ((DataOutputStream)this.state).writeByte(0);
            String value = record.b;
            if(value == null) {
                value = "";
            }
            ((DataOutputStream)this.state).writeBytes(value);
            ((DataOutputStream)this.state).writeByte(0);
            ((DataOutputStream)this.state).writeLong(record.c);
            ((DataOutputStream)this.state).writeLong(record.d);
            ((DataOutputStream)this.state).write(record.e);
            ((DataOutputStream)this.state).flush();
            // A copy of only the bytes written since the reset.
            return ((ByteArrayOutputStream)this.target).toByteArray();
        }
        catch(IOException e) {
            // The in-memory stream's IOException is wrapped as unchecked, so callers need no
            // throws clause.
            throw new RuntimeException(e);
        }
    }

    public final void releaseResources() {
        ((o.i_2)this.state).c.getClass();
        throw null;
    }

    /**
     * Results are cached per minimum version, with -1 meaning "not cached". Every answer is
     * stored, including failures, so each version is looked up at most once per instance.
     */
    public final int getClientAvailability(Context context, B3.h_2 client) {
        J2.e_2.p(context);
        J2.e_2.p(client);
        int minVersion = client.d();
        int result = ((SparseIntArray)this.target).get(minVersion, -1);
        if(result == -1) {
            int i = 0;
            while(true) {
                if(i >= ((SparseIntArray)this.target).size()) {
                    result = -1;
                    break;
                }
                int key = ((SparseIntArray)this.target).keyAt(i);
                // If any higher version is already cached as SUCCESS (0), this lower one is taken
                // as SUCCESS too. For example, cache {20→0} answers a request for 15 without a query.
                if(key > minVersion && ((SparseIntArray)this.target).get(key) == ConnectionResult.SUCCESS) {
                    result = ConnectionResult.SUCCESS;
                    break;
                }
                ++i;
            }
            if(result == -1) {
                // No cached higher version succeeded, so state is queried for this version.
                result = ((y3.e_2)this.state).b(context, minVersion);
            }
            ((SparseIntArray)this.target).put(minVersion, result);
        }
        return result;
    }

    /**
     * Binds to a fixed service component and waits on the connection for its binder. It then sends
     * the package name, the SHA-1 signature hex from getAppSignature and the string "OUID", and
     * returns the reply string. It returns null if binding fails or any of the caught exceptions
     * occurs. Once the bind succeeds, unbinding always happens, even on the return path.
     */
    @Override
    public final String a(Context context) {
        Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        O0_2 connection = new O0_2();
        if(context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            String openId = null;
            try {
                IBinder binder = connection.a();
                String packageName = context.getPackageName();
                String signature = this.getAppSignature();
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.heytap.openid.IOpenID");
                    request.writeString(packageName);
                    request.writeString(signature);
                    request.writeString("OUID");
                    binder.transact(IBinder.FIRST_CALL_TRANSACTION, request, reply, 0);
                    // Rethrows an exception raised on the service side before the reply string is
                    // read.
                    reply.readException();
                    openId = reply.readString();
                }
                finally {
                    // Both parcels go back to the pool whether or not the transaction threw.
                    request.recycle();
                    reply.recycle();
                }
                return openId;
            }
            catch(PackageManager.NameNotFoundException | NoSuchAlgorithmException | InterruptedException | RemoteException unused_ex) {
            }
            finally {
                context.unbindService(connection);
            }
        }
        return null;
    }

    @Override
    public final void b(L0.v_2 data) {
        // The first byte, the table id, must be 0, or the section is ignored.
        if(data.v() != 0) {
            return;
        }
        // This reads the next byte, not the first one again; its top bit must be set.
        if((data.v() & 0x80) == 0) {
            return;
        }
        // Skips the other six header bytes so that the position lands on the first 4-byte program
        // entry.
        data.I(6);
        // Each entry is 4 bytes, so 12 bytes remaining give 3 entries.
        int programCount = data.a() / 4;
        for(int i = 0; i < programCount; ++i) {
            L0.u_2 bits = (L0.u_2)this.target;
            // Copies one entry into the bit reader's 4-byte array from the kind 6 constructor, and
            // q(0) rewinds the reader to bit 0.
            data.f(0, bits.b, 4);
            bits.q(0);
            int programNumber = bits.i(16);
            bits.t(3);
            // Program number 0 carries a PID that is skipped without registering a reader.
            if(programNumber == 0) {
                bits.t(13);
            }
            else {
                int pid = bits.i(13);
                // A reader is added only for a PID that has none, and counter n counts each new
                // one. A PID listed twice gets one reader.
                if(((R1.F_2)this.state).h.get(pid) == null) {
                    R1.F_2 extractor = (R1.F_2)this.state;
                    extractor.h.put(pid, new R1.C_2(new R1.E_2(extractor, pid)));
                    ++extractor.n;
                }
            }
        }
        R1.F_2 extractor = (R1.F_2)this.state;
        // Unless extractor field a_4 is 2, the reader map's entry under key 0 is dropped after the
        // table is handled.
        if(extractor.a_4 != 2) {
            extractor.h.remove(0);
        }
    }

    @Override
    public final void c(L0.A_2 timestampAdjuster, s_2 extractorOutput, R1.H_2 idGenerator) {
    }

    @Override
    public final void d() {
    }

    /**
     * When the task completes, target is removed from the collection b held by state.
     */
    @Override
    public final void e(O3.j_2 task) {
        ((N0.z_2)this.state).b.remove((O3.f_2)this.target);
    }

    /**
     * For kind 24, requestInstallData builds this handler with state as the issuing handler and
     * target as the caller's callback. Otherwise target is a w4.c_2 listener, which is passed
     * k_2.c(result.b) for any result, even when b is null. A null callback or listener is skipped
     * without error.
     */
    @Override
    public final void f(TaskResult result) {
        switch(this.kind) {
            case 24: {
                ResultCode error = result.b;
                if(error == null) {
                    String data = result.a;
                    if(app.install.D_2.i) {
                        app.install.D_2.d("decodeInstall success : %s", data);
                    }
                    try {
                        // Only the success path parses the data; a JSON error becomes a
                        // REQUEST_EXCEPTION result instead of the data.
                        v3.a installData = TaskHandler.parseInstallData(((TaskHandler)this.state), data);
                        u3.a callback = (u3.a)this.target;
                        if(callback != null) {
                            callback.a(installData, null);
                        }
                    }
                    catch(JSONException e) {
                        if(app.install.D_2.i) {
                            app.install.D_2.l("decodeInstall error : %s", e.toString());
                        }
                        u3.a callback = (u3.a)this.target;
                        if(callback != null) {
                            callback.a(null, L.k_2.c(ResultCode.REQUEST_EXCEPTION));
                        }
                    }
                    return;
                }
                if(app.install.D_2.i) {
                    app.install.D_2.l("decodeInstall fail : %s", error);
                }
                u3.a callback = (u3.a)this.target;
                if(callback != null) {
                    callback.a(null, L.k_2.c(result.b));
                }
                return;
            }
            default: {
                w4.c_2 listener = (w4.c_2)this.target;
                if(listener != null) {
                    L.k_2 error = L.k_2.c(result.b);
                    listener.a(error);
                }
            }
        }
    }

    /**
     * Points the state buffer at the shared header array L0.C_2.f, with the limit set to its full
     * length.
     */
    @Override
    public final void g() {
        L0.v_2 buffer = (L0.v_2)this.state;
        byte[] header = L0.C_2.f;
        buffer.F(header.length, header);
    }

    /**
     * Kind 22 hashes the first signing certificate with SHA-1 and caches the lowercase hex in
     * state, so the package lookup happens once. Each byte v becomes (v&0xFF|0x100) in hex with
     * the leading "1" dropped. For example, 0x0A gives "10a" and then "0a". A 20-byte digest
     * therefore becomes 40 characters. Other kinds return the "FM_init_data" preference.
     */
    public final String getAppSignature() throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        switch(this.kind) {
            case 22: {
                if(this.state == null) {
                    // Only the first signature is hashed.
                    byte[] signature = ((Context)this.target).getPackageManager().getPackageInfo(((Context)this.target).getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
                    byte[] digest = MessageDigest.getInstance("SHA1").digest(signature);
                    StringBuilder builder = new StringBuilder();
                    for(byte value: digest) {
                        builder.append(Integer.toHexString(value & 0xFF | 0x100).substring(1, 3));
                    }
                    this.state = builder.toString();
                }
                return (String)this.state;
            }
            default: {
                return this.getStringPref("FM_init_data", "");
            }
        }
    }

    /**
     * Maps a stored int to a status constant. A missing key reads as 1, and 1 or any unlisted
     * value maps to b; for example, a stored 5 also gives b.
     */
    public final x4.f_2 parseStatus(String key) {
        switch(this.getIntPref(key, 1)) {
            case -3: {
                return x4.f_2.g;
            }
            case -2: {
                return x4.f_2.f;
            }
            case -1: {
                return x4.f_2.d;
            }
            case 0: {
                return x4.f_2.e;
            }
            case 2: {
                return x4.f_2.c;
            }
            default: {
                return x4.f_2.b;
            }
        }
    }

    /**
     * A null clipData stores "", which clears the saved value. Otherwise its d, a and c fields are
     * stored as pbText, pbHtml and pbType. If a put throws, the fields added so far are still
     * saved.
     */
    public final void saveClipboardData(A3.n_2 clipData) {
        String json;
        if(clipData == null) {
            json = "";
        }
        else {
            JSONObject object = new JSONObject();
            try {
                object.put("pbText", (String)clipData.d);
                object.put("pbHtml", (String)clipData.a);
                object.put("pbType", clipData.c);
            }
            catch(JSONException unused_ex) {
            }
            json = object.toString();
        }
        this.putString("FM_pb_data", json);
    }

    /**
     * Registers location updates for the listener held in target, using the request in state.
     * Support for the callback transport means a feature named "location_updates_with_callback" at
     * version 1 or higher. The client's map is locked while the transport is chosen and the call
     * is sent, so registrations for the same key cannot interleave.
     */
    @Override
    public final void l(B3.h_2 client, Object result) {
        O3.f_2 taskSource = (O3.f_2)result;
        K3.k_2 locationClient = (K3.k_2)client;
        R.K_2 listenerHolder = (R.K_2)this.target;
        LocationRequest request = (LocationRequest)this.state;
        A3.j_2 listener = listenerHolder.g();
        A3.h_2 listenerKey = listener.c;
        Objects.requireNonNull(listenerKey);
        y3.c_2[] features = locationClient.j();
        boolean supportsCallback = false;
        if(features != null) {
            int i = 0;
            y3.c_2 feature;
            while(true) {
                if(i >= features.length) {
                    feature = null;
                    break;
                }
                feature = features[i];
                if("location_updates_with_callback".equals(feature.a)) {
                    break;
                }
                ++i;
            }
            if(feature != null && feature.a() >= 1L) {
                supportsCallback = true;
            }
        }
        synchronized(locationClient.A) {
            K3.j_2 previous = (K3.j_2)locationClient.A.getOrDefault(listenerKey, null);
            K3.j_2 transport;
            // Without callback support, an existing transport for this key is reused and given the
            // new listener, so the map keeps one transport per key.
            if(previous != null && !supportsCallback) {
                previous.d(listener);
                transport = previous;
                previous = null;
            }
            else {
                // With callback support, a new transport always replaces the mapped one, and the
                // old one travels in the update as previous.
                transport = new K3.j_2(listenerHolder);
                locationClient.A.put(listenerKey, transport);
            }
            if(supportsCallback) {
                I3.a service = (K3.D_2)locationClient.l();
                int identityHashCode = System.identityHashCode(listenerKey.a);
                // The tag is the key's b field, "@", then the decimal identity hash of the key's a
                // field, for example "name@12345".
                String tag = listenerKey.b + "@" + identityHashCode;
                K3.m_2 update = new K3.m_2(2, previous, transport, null, tag);
                K3.h_2 callback = new K3.h_2(null, taskSource);
                Parcel parcel = service.d();
                K3.c_2.b(parcel, update);
                K3.c_2.b(parcel, request);
                parcel.writeStrongBinder(callback);
                // Transaction code 88 carries the update, the request and the callback binder, and
                // the callback reports back through taskSource.
                service.f(parcel, 88);
            }
            else {
                I3.a service = (K3.D_2)locationClient.l();
                // Older clients get the request wrapped in K3.n_2 and sent with transaction code
                // 59; the callback holds both taskSource and the transport.
                K3.n_2 requestInternal = new K3.n_2(request, null, false, false, false, false, Long.MAX_VALUE);
                K3.f_2 callback = new K3.f_2(taskSource, transport);
                int identityHashCode = System.identityHashCode(listenerKey.a);
                String tag = listenerKey.b + "@" + identityHashCode;
                K3.o_2 update = new K3.o_2(1, requestInternal, null, transport, null, callback, tag);
                Parcel parcel = service.d();
                K3.c_2.b(parcel, update);
                service.f(parcel, 59);
            }
        }
    }

    @Override
    public final void m(byte[] data, int offset, int length, I1.m_2 outputOptions, L0.d_2 output) {
        ((L0.v_2)this.target).F(offset + length, data);
        ((L0.v_2)this.target).H(offset);
        ArrayList definedStyles = new ArrayList<>();
        try {
            // Checks the file header; a parse failure surfaces as IllegalArgumentException.
            Q1.i_2.d((L0.v_2)this.target);
        }
        catch(N_2 e) {
            throw new IllegalArgumentException(e);
        }
        L0.v_2 header = (L0.v_2)this.target;
        // Skips the rest of the header, up to and including the first empty line.
        while(!TextUtils.isEmpty(header.i(P3.e_2.c))) {
        }
        ArrayList cues = new ArrayList<>();
        while(true) {
            L0.v_2 input = (L0.v_2)this.target;
            int event = -1;
            int lineStart = 0;
            // Classifies the next block by its first line: none (0) ends input, "STYLE" (2), a
            // line starting with "NOTE" (1), and anything else is a cue (3).
            while(event == -1) {
                lineStart = input.b;
                String line = input.i(P3.e_2.c);
                if(line == null) {
                    event = 0;
                }
                else if("STYLE".equals(line)) {
                    event = 2;
                }
                else if(line.startsWith("NOTE")) {
                    event = 1;
                }
                else {
                    event = 3;
                }
            }
            // Rewinds to the block's first line so that each block handler reads it again itself.
            input.H(lineStart);
            if(event == 0) {
                // All cues collected so far go to output in one J2.f_2.L call.
                J2.f_2.L(new Q1.j_2(cues), outputOptions, output);
                return;
            }
            if(event == 1) {
                L0.v_2 comment = (L0.v_2)this.target;
                // A NOTE block is skipped through its closing empty line.
                while(!TextUtils.isEmpty(comment.i(P3.e_2.c))) {
                }
                continue;
            }
            if(event == 2) {
                // Style blocks are accepted only before the first cue.
                if(!cues.isEmpty()) {
                    throw new IllegalArgumentException("A style block was found after the first cue.");
                }
                L0.v_2 styleHeader = (L0.v_2)this.target;
                // Consumes the "STYLE" line itself.
                styleHeader.i(P3.e_2.c);
                Q1.a cssParser = (Q1.a)this.state;
                L0.v_2 styleInput = (L0.v_2)this.target;
                StringBuilder tokenBuilder = cssParser.b;
                tokenBuilder.setLength(0);
                int blockStart = styleInput.b;
                // Finds where the block ends by reading up to its empty line. The bytes from
                // blockStart to blockEnd are then given to the CSS parser's own buffer, whose
                // limit becomes blockEnd.
                while(!TextUtils.isEmpty(styleInput.i(P3.e_2.c))) {
                }
                byte[] blockData = styleInput.a_4;
                int blockEnd = styleInput.b;
                L0.v_2 styleBuffer = cssParser.a;
                styleBuffer.F(blockEnd, blockData);
                styleBuffer.H(blockStart);
                ArrayList styles = new ArrayList<>();
                while(true) {
                    Q1.a.c(styleBuffer);
                    String selector;
                    // A rule must begin with "::cue". "::cue {" gives the empty selector, and
                    // "::cue(c.loud) {" gives "c.loud".
                    if(styleBuffer.a() >= 5 && "::cue".equals(styleBuffer.t(5, P3.e_2.c))) {
                        int selectorStart = styleBuffer.b;
                        String token = Q1.a.b(styleBuffer, tokenBuilder);
                        if(token != null) {
                            if("{".equals(token)) {
                                styleBuffer.H(selectorStart);
                                selector = "";
                            }
                            else {
                                if("(".equals(token)) {
                                    int scan = styleBuffer.b;
                                    int limit = styleBuffer.c;
                                    boolean closed = false;
                                    while(scan < limit && !closed) {
                                        // Stops just after the first ')'. The decrement then
                                        // points at it, so the selector text excludes the
                                        // parenthesis.
                                        closed = (char)styleBuffer.a_4[scan] == ')';
                                        ++scan;
                                    }
                                    --scan;
                                    selector = styleBuffer.t(scan - styleBuffer.b, P3.e_2.c).trim();
                                }
                                else {
                                    selector = null;
                                }
                                if(!")".equals(Q1.a.b(styleBuffer, tokenBuilder))) {
                                    selector = null;
                                }
                            }
                        }
                        else {
                            selector = null;
                        }
                    }
                    else {
                        selector = null;
                    }
                    // A bad selector or a missing "{" stops reading the whole style block, not
                    // just this rule.
                    if(selector == null || !"{".equals(Q1.a.b(styleBuffer, tokenBuilder))) {
                        break;
                    }
                    // -1 and false mark properties as unset until a declaration sets them.
                    Q1.b_2 style = new Q1.b_2();
                    style.a = "";
                    style.b = "";
                    style.c = Collections.emptySet();
                    style.d = "";
                    style.e = null;
                    style.g = false;
                    style.i = false;
                    style.j = -1;
                    style.k = -1;
                    style.l = -1;
                    style.m = -1;
                    style.n = -1;
                    style.p = -1;
                    style.q = false;
                    if(!"".equals(selector)) {
                        // A bracketed voice part such as "v[voice=\"Ann\"]" is cut off; only on a
                        // pattern match does it set d.
                        int voiceStart = selector.indexOf('[');
                        if(voiceStart != -1) {
                            Matcher voiceMatcher = Q1.a.c.matcher(selector.substring(voiceStart));
                            if(voiceMatcher.matches()) {
                                String voice = voiceMatcher.group(1);
                                style.d = voice;
                            }
                            selector = selector.substring(0, voiceStart);
                        }
                        // The limit -1 keeps empty parts. "c.a.b" gives element "c" and classes
                        // {a, b}. '#' splits "c#id" into element "c" and id "id".
                        String[] parts = selector.split("\\.", -1);
                        String element = parts[0];
                        int idStart = element.indexOf('#');
                        if(idStart != -1) {
                            style.b = element.substring(0, idStart);
                            style.a = element.substring(idStart + 1);
                        }
                        else {
                            style.b = element;
                        }
                        if(parts.length > 1) {
                            int partCount = parts.length;
                            x2.a.f(partCount <= parts.length);
                            String[] classes = Arrays.copyOfRange(parts, 1, partCount);
                            style.c = new HashSet<>(Arrays.asList(classes));
                        }
                    }
                    boolean blockEnded = false;
                    String token = null;
                    // Each pass reads one "property: value" declaration. The loop ends at "}" or
                    // at the end of input, when the token is null.
                    while(!blockEnded) {
                        int declarationStart = styleBuffer.b;
                        token = Q1.a.b(styleBuffer, tokenBuilder);
                        blockEnded = token == null || "}".equals(token);
                        if(!blockEnded) {
                            // The token was only peeked, so the buffer is rewound to read it again
                            // as the property name.
                            styleBuffer.H(declarationStart);
                            Q1.a.c(styleBuffer);
                            String property = Q1.a.a(styleBuffer, tokenBuilder);
                            if(!"".equals(property) && ":".equals(Q1.a.b(styleBuffer, tokenBuilder))) {
                                Q1.a.c(styleBuffer);
                                StringBuilder valueBuilder = new StringBuilder();
                                boolean valueEnded = false;
                                // Appends value tokens until ";" or "}", then rewinds so that the
                                // terminator is read again below. If input ends first, the value
                                // is null and the declaration is dropped.
                                while(true) {
                                    String value;
                                    if(!valueEnded) {
                                        int valuePosition = styleBuffer.b;
                                        String valueToken = Q1.a.b(styleBuffer, tokenBuilder);
                                        if(valueToken != null) {
                                            if(!"}".equals(valueToken) && !";".equals(valueToken)) {
                                                valueBuilder.append(valueToken);
                                                continue;
                                            }
                                            styleBuffer.H(valuePosition);
                                            valueEnded = true;
                                            continue;
                                        }
                                        value = null;
                                    }
                                    else {
                                        value = valueBuilder.toString();
                                    }
                                    if(value != null && !"".equals(value)) {
                                        int terminatorPosition = styleBuffer.b;
                                        String terminator = Q1.a.b(styleBuffer, tokenBuilder);
                                        // A declaration must end with ";" or "}". "}" is rewound
                                        // so that the outer loop still sees it and closes the
                                        // rule; any other terminator drops the declaration.
                                        if(!";".equals(terminator)) {
                                            if(!"}".equals(terminator)) {
                                                break;
                                            }
                                            styleBuffer.H(terminatorPosition);
                                        }
                                        if("color".equals(property)) {
                                            style.f = L0.c_2.a(value, true);
                                            style.g = true;
                                            break;
                                        }
                                        if("background-color".equals(property)) {
                                            style.h = L0.c_2.a(value, true);
                                            style.i = true;
                                            break;
                                        }
                                        if("ruby-position".equals(property)) {
                                            if("over".equals(value)) {
                                                style.p = 1;
                                                break;
                                            }
                                            if("under".equals(value)) {
                                                style.p = 2;
                                            }
                                            break;
                                        }
                                        if("text-combine-upright".equals(property)) {
                                            // True for "all" or any value starting with "digits".
                                            style.q = "all".equals(value) || value.startsWith("digits");
                                            break;
                                        }
                                        if("text-decoration".equals(property)) {
                                            if("underline".equals(value)) {
                                                style.k = 1;
                                            }
                                            break;
                                        }
                                        if("font-family".equals(property)) {
                                            style.e = x2.a.E(value);
                                            break;
                                        }
                                        if("font-weight".equals(property)) {
                                            if("bold".equals(value)) {
                                                style.l = 1;
                                            }
                                            break;
                                        }
                                        if("font-style".equals(property)) {
                                            if("italic".equals(value)) {
                                                style.m = 1;
                                            }
                                            break;
                                        }
                                        // The number and unit come from pattern groups 1 and 2.
                                        // "80%" gives n=3 and o=80.0, "em" gives 2 and "px" gives
                                        // 1.
                                        if("font-size".equals(property)) {
                                            String fontSize = x2.a.E(value);
                                            Matcher sizeMatcher = Q1.a.d.matcher(fontSize);
                                            if(!sizeMatcher.matches()) {
                                                L0.n_2.f("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                                break;
                                            }
                                            String unit = sizeMatcher.group(2);
                                            switch(unit) {
                                                case "%": {
                                                    style.n = 3;
                                                    break;
                                                }
                                                case "em": {
                                                    style.n = 2;
                                                    break;
                                                }
                                                case "px": {
                                                    style.n = 1;
                                                    break;
                                                }
                                                default: {
                                                    throw new IllegalStateException();
                                                }
                                            }
                                            String size = sizeMatcher.group(1);
                                            style.o = Float.parseFloat(size);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // A rule is kept only if its block closed with "}"; a rule cut short by end of
                    // input is dropped.
                    if("}".equals(token)) {
                        styles.add(style);
                    }
                }
                // Styles build up across every STYLE block and are passed to each later cue.
                definedStyles.addAll(styles);
                continue;
            }
            if(event == 3) {
                L0.v_2 cueInput = (L0.v_2)this.target;
                Charset charset = P3.e_2.c;
                String firstLine = cueInput.i(charset);
                Q1.c_2 cue;
                if(firstLine == null) {
                    cue = null;
                }
                else {
                    // A cue starts either with a timing line or with an id line and then a timing
                    // line. Anything else yields no cue, although the lines read are still
                    // consumed.
                    Pattern timingPattern = Q1.h_2.a_4;
                    Matcher timingMatcher = timingPattern.matcher(firstLine);
                    if(timingMatcher.matches()) {
                        cue = Q1.h_2.d(null, timingMatcher, cueInput, definedStyles);
                    }
                    else {
                        String secondLine = cueInput.i(charset);
                        if(secondLine != null) {
                            Matcher idMatcher = timingPattern.matcher(secondLine);
                            if(idMatcher.matches()) {
                                cue = Q1.h_2.d(firstLine.trim(), idMatcher, cueInput, definedStyles);
                            }
                            else {
                                cue = null;
                            }
                        }
                        else {
                            cue = null;
                        }
                    }
                }
                if(cue != null) {
                    cues.add(cue);
                }
            }
        }
    }

    public final void handleWakeUp(Intent intent, w4.d_2 callback) {
        Uri data = intent.getData();
        if(app.install.D_2.i) {
            app.install.D_2.d("decodeWakeUp");
        }
        // Target must be the M0_2 core. The task gets the intent's URI, which may be null, and
        // reports through the wrapper around callback.
        new WakeupTask(((M0_2)this.target), data, new N2.d_2(this, callback, data, 25)).q();
    }

    /**
     * apply() writes in the background. If the preferences fail to load or the wait is
     * interrupted, the value is silently not saved.
     */
    public final void putInt(String key, int value) {
        try {
            SharedPreferences.Editor editor = ((SharedPreferences)((Future)this.target).get()).edit();
            editor.putInt(key, value);
            editor.apply();
        }
        catch(InterruptedException | ExecutionException unused_ex) {
        }
    }

    @Override
    public final I1.e_2 p(int offset, byte[] data, int length) {
        // Forwards to B.h_2.v with data placed before offset.
        return B.h_2.v(this, data, offset, length);
    }

    public final void putString(String key, String value) {
        try {
            SharedPreferences.Editor editor = ((SharedPreferences)((Future)this.target).get()).edit();
            editor.putString(key, value);
            editor.apply();
        }
        catch(InterruptedException | ExecutionException unused_ex) {
        }
    }

    /**
     * State must hold the String sent as "random". Target receives the JSON object, and nothing is
     * sent if building it throws.
     */
    public final void sendResult(String status, JSONObject code, boolean success) {
        try {
            ((j0_2)this.target).c(new JSONObject().put("success", success).put("random", ((String)this.state)).put("code", code).put("status", status));
        }
        catch(JSONException unused_ex) {
        }
    }

    @Override
    public final int s() {
        return 1;
    }

    public final void putBoolean(String key, boolean value) {
        try {
            SharedPreferences.Editor editor = ((SharedPreferences)((Future)this.target).get()).edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
        catch(InterruptedException | ExecutionException unused_ex) {
        }
    }

    /**
     * Kind 17 prints state's simple class name and then target's entries in braces. For example,
     * entries e1 and e2 print as "Name{e1, e2}".
     */
    @Override
    public final String toString() {
        switch(this.kind) {
            case 17: {
                StringBuilder builder = new StringBuilder(100);
                builder.append(this.state.getClass().getSimpleName());
                builder.append('{');
                int size = ((List)this.target).size();
                for(int i = 0; i < size; ++i) {
                    builder.append(((List)this.target).get(i));
                    if(i < size - 1) {
                        builder.append(", ");
                    }
                }
                builder.append('}');
                return builder.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * A null config is replaced by one whose flags are false and whose strings are "__NULL__". The
     * init task then runs with a kind 26 handler carrying the context and config, and thread "el"
     * runs the events holder.
     */
    public final void startUpload(t3.a config, WeakReference activityReference) {
        if(config == null) {
            config = new t3.a();
            config.a = false;
            config.b = "__NULL__";
            config.c = "__NULL__";
            config.d = false;
            config.e = "__NULL__";
            config.f = false;
            config.g = "__NULL__";
            config.h = "__NULL__";
            config.i = "__NULL__";
            config.j = false;
        }
        M0_2 core = (M0_2)this.target;
        core.b.c = new N2.d_2(core.a(), config);
        core.b.d = new ServiceHosts();
        E0_2 initTask = new E0_2(core, activityReference);
        Context context = x4.g_2.f.a;
        initTask.e = new TaskHandler(26, context, config);
        initTask.q();
        D.j_2 events = (D.j_2)this.state;
        // Throws NullPointerException if initEventsHandler has not stored the events holder yet.
        events.getClass();
        Thread thread = new Thread(new j.f_2(15, events));
        thread.setName("el");
        thread.start();
    }

    public final void requestInstallData(boolean forceRequest, int timeout, u3.a callback) {
        if(app.install.D_2.i) {
            app.install.D_2.d("getInstallData");
        }
        // The new handler has kind 24, state this and callback as target, so its f method delivers
        // the parsed result to callback.
        InstallTask installTask = new InstallTask(((M0_2)this.target), forceRequest, new TaskHandler(this, callback, 24));
        // The timeout must be set before q() starts the task.
        installTask.timeoutSeconds = timeout;
        installTask.q();
    }

    public final void appendParam(Object value, String name) {
        // Entries added here are the ones the kind 17 branch of toString prints.
        String entry = B.h_2.J(name, "=", String.valueOf(value));
        ((List)this.target).add(entry);
    }

    public final int getIntPref(String key, int defaultValue) {
        try {
            return ((SharedPreferences)((Future)this.target).get()).getInt(key, defaultValue);
        }
        catch(InterruptedException | ExecutionException unused_ex) {
            return defaultValue;
        }
    }

    /**
     * Blocks until preferences load. Both getInitMessage and getAppSignature use this as their
     * fallback.
     */
    public final String getStringPref(String key, String defaultValue) {
        try {
            return ((SharedPreferences)((Future)this.target).get()).getString(key, defaultValue);
        }
        catch(InterruptedException | ExecutionException unused_ex) {
            return defaultValue;
        }
    }

    /**
     * Kind 3 sets up the buffer and CSS parser used by m. Kind 8 sets up a lock and an
     * insertion-ordered map. Kind 21 creates a new M0_2 core. Any other kind gets a 512-byte
     * stream with a DataOutputStream over it, which is what writeRecord uses.
     */
    public TaskHandler(int kind) {
        this.kind = kind;
        if(kind != 3) {
            if(kind != 8) {
                if(kind != 21) {
                    this.target = new ByteArrayOutputStream(512);
                    this.state = new DataOutputStream((ByteArrayOutputStream)this.target);
                    return;
                }
                this.target = new M0_2();
                return;
            }
            this.target = new ReentrantLock();
            this.state = new LinkedHashMap<>();
            return;
        }
        this.target = new L0.v_2();
        this.state = new Q1.a();
    }

    /**
     * Searches up to 20000 bytes from the current position for pack start codes 442 (0x1BA) and
     * converts each SCR with the adjuster in target. If the first SCR is already past the target,
     * the result is type -1 at inputPosition. A later overshoot gives type 0 at the start of the
     * last pack at or before the target. An SCR within 100000 below the target gives type 0 at the
     * current position.
     */
    @Override
    public final h_2 a(r_2 input, long targetTimestamp) {
        long inputPosition = input.getPosition();
        int bytesToSearch = (int)Math.min(20000L, input.f() - inputPosition);
        ((L0.v_2)this.state).E(bytesToSearch);
        input.g(0, ((L0.v_2)this.state).a_4, bytesToSearch);
        L0.v_2 buffer = (L0.v_2)this.state;
        int endOfLastPackPosition = -1;
        // This value, Long.MIN_VALUE + 1, marks that no SCR has been seen yet.
        long lastScrTime = -9223372036854775807L;
        int startOfLastPackPosition = -1;
        while(buffer.a() >= 4) {
            if(T_2.d(buffer.b, buffer.a_4) != 442) {
                buffer.I(1);
                continue;
            }
            buffer.I(4);
            long scrValue = R1.y_2.c(buffer);
            if(scrValue != -9223372036854775807L) {
                long scrTime = ((L0.A_2)this.target).b(scrValue);
                if(scrTime > targetTimestamp) {
                    return lastScrTime == -9223372036854775807L ? new h_2(-1, scrTime, inputPosition)
                            : new h_2(0, -9223372036854775807L, inputPosition + startOfLastPackPosition);
                }
                // Close enough: for example, a target of 500000 and an SCR of 450000 give 550000 >
                // 500000, so this position is returned.
                if(100000L + scrTime > targetTimestamp) {
                    return new h_2(0, -9223372036854775807L, inputPosition + buffer.b);
                }
                startOfLastPackPosition = buffer.b;
                lastScrTime = scrTime;
            }
            int limit = buffer.c;
            // Skip the rest of the pack: header, optional system header and PES packets
            skipPack: {
                // Needs 10 bytes or more after the start code for the pack header; a shorter tail
                // jumps to the limit.
                if(buffer.a() < 10) {
                    buffer.H(limit);
                }
                else {
                    buffer.I(9);
                    // Skips 9 bytes, then the low 3 bits of the next byte give how many stuffing
                    // bytes follow.
                    int stuffingLength = buffer.v() & 7;
                    if(buffer.a() < stuffingLength) {
                        buffer.H(limit);
                    }
                    else {
                        buffer.I(stuffingLength);
                        if(buffer.a() >= 4) {
                            // 443 (0x1BB) is a system header with a 2-byte length, and the whole
                            // header is skipped.
                            if(T_2.d(buffer.b, buffer.a_4) == 443) {
                                buffer.I(4);
                                int systemHeaderLength = buffer.B();
                                if(buffer.a() < systemHeaderLength) {
                                    buffer.H(limit);
                                    break skipPack;
                                }
                                buffer.I(systemHeaderLength);
                            }
                            while(buffer.a() >= 4) {
                                int startCode = T_2.d(buffer.b, buffer.a_4);
                                // Stops at the next pack (442), at code 441 (0x1B9), or at any
                                // bytes not starting with 00 00 01.
                                if(startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.I(4);
                                if(buffer.a() < 2) {
                                    buffer.H(limit);
                                    break;
                                }
                                int pesLength = buffer.B();
                                // Skips one packet by its 2-byte length, never past the buffer
                                // limit.
                                buffer.H(Math.min(buffer.c, buffer.b + pesLength));
                            }
                        }
                        else {
                            buffer.H(limit);
                        }
                    }
                }
            }
            endOfLastPackPosition = buffer.b;
        }
        // Type -2 means every SCR found was too early; the position is the end of the last fully
        // skipped pack. With no SCR at all, h_2.d is returned.
        return lastScrTime != -9223372036854775807L ? new h_2(-2, lastScrTime, inputPosition + endOfLastPackPosition) : h_2.d;
    }

    /**
     * Both slots stay null; the int is not used.
     */
    public TaskHandler(int kind, int ignored) {
        this.kind = kind;
    }

    public TaskHandler(int kind, Object target, Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    public TaskHandler(A3.l_2 holder, A3.h_2 key) {
        this.kind = 15;
        this.state = holder;
        this.target = key;
    }

    /**
     * The int is not used; this builds the same kind 4 handler as the single-argument constructor.
     */
    public TaskHandler(L0.A_2 timestampAdjuster, int ignored) {
        this(timestampAdjuster);
    }

    /**
     * State stays null until getAppSignature computes the hash and caches it there.
     */
    public TaskHandler(Context context) {
        this.kind = 22;
        this.target = context;
    }

    /**
     * The argument is not used; this creates a kind 21 handler with a new core.
     */
    public TaskHandler(cn.jpush.android.ab.e_2 source) {
        this(21);
    }

    /**
     * The argument order is state, target, kind, which is the reverse of the (kind, target, state)
     * constructor.
     */
    public TaskHandler(Object state, Object target, int kind) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    /**
     * Kind 9 is the setup deleteOldLogs needs: a directory in target and an uploader in state.
     */
    public TaskHandler(String directory, g3.f_2 uploader) {
        this.kind = 9;
        this.target = new File(directory);
        this.state = uploader;
    }

    /**
     * The task must produce the SharedPreferences that the preference getters and putters wait on.
     */
    public TaskHandler(FutureTask preferences) {
        this.kind = 23;
        this.state = "";
        this.target = preferences;
    }

    public TaskHandler(o.i_2 owner, AlertDialog dialog) {
        this.kind = 16;
        this.state = owner;
        this.target = dialog;
    }

    public TaskHandler(Object instance) {
        this.kind = 17;
        J2.e_2.p(instance);
        this.state = instance;
        this.target = new ArrayList<>();
    }

    /**
     * Caption track outputs are stored at the same index as their formats.
     */
    public TaskHandler(List formats) {
        this.kind = 5;
        this.target = formats;
        this.state = new I_2[formats.size()];
    }

    /**
     * Used by the program-stream search: target converts SCR values and state holds the search
     * bytes.
     */
    public TaskHandler(L0.A_2 timestampAdjuster) {
        this.kind = 4;
        this.target = timestampAdjuster;
        this.state = new L0.v_2();
    }

    public TaskHandler(R1.F_2 extractor) {
        this.kind = 6;
        this.state = extractor;
        // A 4-byte reader, matching the size of one program table entry.
        this.target = new L0.u_2(new byte[4], 0, null);
    }
}

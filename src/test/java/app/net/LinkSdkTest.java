/*
 * Robolectric tests of the link SDK's TaskHandler against a local LinkService that answers with
 * INSTALL_DATA and records each JSON post. setUp sets the shared Context and points
 * Remote.SERVICE_URL at the service before every test, and tearDown stops it. Both callbacks push
 * data and error pairs onto one queue that answer polls. Requests finish on other threads, so
 * posted polls the recorded posts for a key. Tests cover init success and failure, waiting on a
 * running init, wake-up links, the preference store, signature and open ID lookups, log upload,
 * small helpers and rejected tasks.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;

import app.core.Remote;
import app.install.D_2;
import app.install.InitStatus;
import app.install.InstallTask;
import app.install.ResultCode;
import app.install.TaskExecutors;
import app.install.TaskResult;
import app.install.WakeupTask;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import linkservice.LinkService;

import o.M0_2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LinkSdkTest {
    /**
     * Replies are expected to carry channel ch1 and bind b1 from the channelCode and bind keys,
     * not the values under c and d.
     */
    private static final String INSTALL_DATA = "{\"channelCode\":\"ch1\",\"c\":\"short\",\"bind\":\"b1\",\"d\":\"x\"}";
    private final Application app = RuntimeEnvironment.getApplication();
    private final BlockingQueue<Object[]> answers = new LinkedBlockingQueue<>();
    /**
     * One queue serves both callbacks, so answer() takes whichever reply comes next; error is null
     * on success.
     */
    private final u3.a installCallback = (data, error) -> answers.add(new Object[] {data, error});
    private final w4.d_2 wakeUpCallback = (data, error) -> answers.add(new Object[] {data, error});
    private LinkService service;

    @Before
    public void setUp() throws Exception {
        // Set before the service and SDK are created; g_2.f is static, so the value persists
        // across tests.
        x4.g_2.f.a = app;
        service = new LinkService(INSTALL_DATA);
        // Points requests made during this test at the local service.
        System.setProperty(Remote.SERVICE_URL, service.url());
    }

    @After
    public void tearDown() {
        service.stop();
    }

    private TaskHandler startSdk() throws InterruptedException {
        TaskHandler sdk = new TaskHandler((cn.jpush.android.ab.e_2) null);
        sdk.initEventsHandler();
        sdk.startUpload(null, null);
        // The init latch is released whether init succeeds or fails; ten seconds bound the wait.
        assertTrue(((M0_2) sdk.target).initState.latch.await(10, TimeUnit.SECONDS));
        return sdk;
    }

    private Object[] answer() throws InterruptedException {
        // poll gives null on timeout, which becomes an assertion failure instead of a hang.
        Object[] answer = answers.poll(10, TimeUnit.SECONDS);
        assertNotNull(answer);
        return answer;
    }

    private JSONObject posted(String key) throws InterruptedException {
        // Posts arrive from background threads, so this rescans every 20 ms up to 500 times, about
        // ten seconds.
        for (int i = 0; i < 500; i++) {
            for (JSONObject post : service.received) {
                if (post.has(key)) {
                    return post;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no post with " + key);
    }

    @Test
    public void initKeepsInstallDataAndTasksGetIt() throws Exception {
        TaskHandler sdk = startSdk();
        M0_2 core = (M0_2) sdk.target;
        assertEquals(InitStatus.SUCCEEDED, core.initState.status);
        // Init keeps the raw reply under FM_init_data.
        assertEquals(INSTALL_DATA, core.dataStore().getStringPref("FM_init_data", null));
        D.j_2 events = (D.j_2) sdk.state;
        // Events run on a dedicated looper thread named EventsHandler.
        assertEquals("EventsHandler", ((Handler) events.d).getLooper().getThread().getName());
        assertNotNull(events.e);
        assertEquals(app.getPackageName(), posted("init").getString("init"));
        // startUpload(null, null) posts the marker __NULL__ under b.
        assertEquals("__NULL__", posted("upload").getString("b"));

        // With init done, the request answers from the stored data and posts an install event.
        sdk.requestInstallData(false, 0, installCallback);
        Object[] answer = answer();
        assertEquals("ch1", ((v3.a) answer[0]).b);
        assertEquals("b1", ((v3.a) answer[0]).c);
        assertNull(answer[1]);
        assertEquals("install", posted("event").getString("event"));
    }

    @Test
    public void failedInitGivesItsMessage() throws Exception {
        service.stop();
        // Binding then closing a socket gives a free port with nothing listening, so init fails
        // with a connection error.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty(Remote.SERVICE_URL, "http://localhost:" + closed.getLocalPort());
        TaskHandler sdk = startSdk();
        M0_2 core = (M0_2) sdk.target;
        assertEquals(InitStatus.FAILED, core.initState.status);
        // The message is the connection error text and is also kept under FM_init_msg.
        String message = sdk.getInitMessage();
        assertTrue(message.contains("Connect"));
        assertEquals(message, core.dataStore().getStringPref("FM_init_msg", null));

        // After a failed init, requests answer INIT_ERROR carrying that message.
        sdk.requestInstallData(false, 0, installCallback);
        L.k_2 error = (L.k_2) answer()[1];
        assertEquals(ResultCode.INIT_ERROR.code, error.a);
        assertEquals(message, error.b);
    }

    @Test
    public void aRunningInitIsAwaitedUntilTheTimeout() throws Exception {
        // The socket is bound but never accepts or replies, so init stays RUNNING.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty(Remote.SERVICE_URL, "http://localhost:" + silent.getLocalPort());
            TaskHandler sdk = new TaskHandler((cn.jpush.android.ab.e_2) null);
            sdk.initEventsHandler();
            // Waiting with 1 ends in REQUEST_TIMEOUT while init is still running.
            sdk.requestInstallData(false, 1, installCallback);
            assertEquals(ResultCode.REQUEST_TIMEOUT.code, ((L.k_2) answer()[1]).a);
            M0_2 core = (M0_2) sdk.target;
            assertEquals(InitStatus.RUNNING, core.initState.status);
            // This request waits with 5; finishing init by hand half a second later must release
            // it with the stored data.
            sdk.requestInstallData(false, 5, installCallback);
            Thread.sleep(500);
            // Data goes in before the status and the latch, so the released request finds it.
            core.dataStore().putString("FM_init_data", INSTALL_DATA);
            core.initState.status = InitStatus.SUCCEEDED;
            core.initState.latch.countDown();
            assertEquals("ch1", ((v3.a) answer()[0]).b);
            InstallTask task = new InstallTask((M0_2) sdk.target, false, null);
            // An InstallTask built this way reports a timeout of 10.
            assertEquals(10, task.getTimeout());
        }
    }

    @Test
    public void wakeUpDecodesPostsOrRefuses() throws Exception {
        TaskHandler sdk = startSdk();
        // URL-safe alphabet, no line wrap, no padding.
        String encoded = Base64.encodeToString("{\"c\":\"ch1\"}".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        assertEquals("ch1", wake(sdk, "c/" + encoded));
        assertEquals("raw", wake(sdk, "c/" + Uri.encode("{\"c\":\"raw\"}")));
        // h yields neither a channel nor an error code, and the link itself is posted.
        assertNull(wake(sdk, "h/x"));
        assertEquals("https://a.example/applinks/h/x", posted("wpxk").getString("wpxk"));
        assertEquals(ResultCode.INVALID_DATA.code, wake(sdk, "x/y"));
        assertEquals(ResultCode.INVALID_DATA.code, wake(sdk, "c"));

        // An intent with no link makes the SDK post the saved clipboard data under pb as JSON with
        // pbText, and the callback gets no error.
        A3.n_2 clip = new A3.n_2();
        clip.d = "copied";
        ((M0_2) sdk.target).dataStore().saveClipboardData(clip);
        sdk.handleWakeUp(new Intent(), wakeUpCallback);
        assertNull(answer()[1]);
        assertEquals("copied", new JSONObject(posted("pb").getString("pb")).getString("pbText"));
    }

    private Object wake(TaskHandler sdk, String link) throws InterruptedException {
        sdk.handleWakeUp(new Intent(Intent.ACTION_VIEW, Uri.parse("https://a.example/applinks/" + link)), wakeUpCallback);
        Object[] answer = answer();
        // Gives the channel on success, else the error's a, which the tests compare with
        // ResultCode codes.
        return answer[0] != null ? ((v3.a) answer[0]).b : ((L.k_2) answer[1]).a;
    }

    @Test
    public void dataStoreKeepsValuesAndStatus() {
        FutureTask<SharedPreferences> preferences = new FutureTask<>(() -> app.getSharedPreferences("test", 0));
        // Running the FutureTask here completes it, so TaskHandler can read the preferences
        // without waiting.
        preferences.run();
        TaskHandler store = new TaskHandler(preferences);
        store.putBoolean("flag", true);
        store.putString("text", "v");
        assertTrue(store.getBooleanPref("flag", false));
        assertEquals("v", store.getStringPref("text", null));
        assertEquals(x4.f_2.b, store.parseStatus("status"));
        int[] codes = {-3, -2, -1, 0, 2, 7};
        x4.f_2[] statuses = {x4.f_2.g, x4.f_2.f, x4.f_2.d, x4.f_2.e, x4.f_2.c, x4.f_2.b};
        for (int i = 0; i < codes.length; i++) {
            store.putInt("status", codes[i]);
            assertEquals(statuses[i], store.parseStatus("status"));
        }
        // Saving null clipboard data stores an empty string under FM_pb_data.
        store.saveClipboardData(null);
        assertEquals("", store.getStringPref("FM_pb_data", null));
    }

    @Test
    public void signatureAndOpenIdFromTheService() throws Exception {
        Signature signature = new Signature(new byte[] {10, 11});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {signature};
        List<String> request = new ArrayList<>();
        // The Binder checks the interface token, records three strings from the request and
        // replies oid-1.
        Binder openIdService = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.heytap.openid.IOpenID");
                request.add(data.readString());
                request.add(data.readString());
                request.add(data.readString());
                reply.writeNoException();
                reply.writeString("oid-1");
                return true;
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("a", "b"), openIdService);
        assertEquals("oid-1", openId());
        // The request carries the package name, a fixed hex string and OUID, in that order.
        assertEquals(List.of(app.getPackageName(), "e26e7b993570e35ea17c3ce9ef344cfd0ac55c62", "OUID"), request);

        // getAppSignature keeps its first value, so replacing the installed signature afterwards
        // leaves the result unchanged.
        TaskHandler once = new TaskHandler(app);
        String first = once.getAppSignature();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {new Signature(new byte[] {1})};
        assertEquals(first, once.getAppSignature());

        // If the open ID action cannot be bound, the lookup gives null.
        shadowOf(app).declareActionUnbindable("action.com.heytap.openid.OPEN_ID_SERVICE");
        assertNull(openId());
    }

    private String openId() throws Exception {
        // The lookup blocks, and Robolectric delivers the bind only when the main looper is idled.
        // So it runs on a worker thread while this one idles the looper every 5 ms.
        FutureTask<String> openId = new FutureTask<>(() -> new TaskHandler(app).a(app));
        new Thread(openId).start();
        while (!openId.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return openId.get();
    }

    @Test
    public void oldLogsAreReportedAndDeleted() throws Exception {
        // Two older log files and today's: the older ones are removed and today's stays. One
        // report is posted under log, with the content of the newer old file as error.
        File directory = Files.createTempDirectory("logs").toFile();
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log";
        for (String name : new String[] {"20240101.log", "20240102.log", today}) {
            Files.write(new File(directory, name).toPath(), name.getBytes());
        }
        TaskHandler.deleteOldLogs(new TaskHandler(directory.getPath(), new g3.f_2(new Remote())));
        assertEquals("20240102.log", new JSONObject(posted("log").getString("log")).getString("error"));
        assertEquals(List.of(today), List.of(directory.list()));

        Files.write(new File(directory, "20240103.log").toPath(), new byte[0]);
        Files.write(new File(directory, "20240104.log").toPath(), new byte[0]);
        // With the service stopped, the older file is still deleted, but the newer one, whose
        // report would be sent, stays.
        service.stop();
        TaskHandler.deleteOldLogs(new TaskHandler(directory.getPath(), new g3.f_2(new Remote())));
        assertFalse(new File(directory, "20240103.log").exists());
        assertTrue(new File(directory, "20240104.log").exists());
    }

    @Test
    public void smallCalls() throws Exception {
        // sendResult builds JSON in the order success, random, code, status, using the random r1
        // given here.
        TaskHandler sender = new TaskHandler(0, (f1.j0_2) result -> answers.add(new Object[] {result.toString()}), "r1");
        sender.sendResult("done", new JSONObject(), true);
        assertEquals("{\"success\":true,\"random\":\"r1\",\"code\":{},\"status\":\"done\"}", answer()[0]);

        // A local class gives a short simple name for the toString prefix.
        class Name {
        }
        TaskHandler params = new TaskHandler(new Name());
        params.appendParam(1, "a");
        // A null value is printed as null.
        params.appendParam(null, "b");
        assertEquals("Name{a=1, b=null}", params.toString());

        // The decoder passes parsed JSON on as data and an error result's message as the error;
        // unparsable data gives REQUEST_EXCEPTION.
        TaskHandler decoder = new TaskHandler(new TaskHandler(3), installCallback, 24);
        decoder.f(TaskResult.ofData("{\"c\":\"x\"}"));
        assertEquals("x", ((v3.a) answer()[0]).b);
        decoder.f(ResultCode.REQUEST_FAIL.withMessage("m"));
        assertEquals("m", ((L.k_2) answer()[1]).b);
        decoder.f(TaskResult.ofData("not json"));
        assertEquals(ResultCode.REQUEST_EXCEPTION.code, ((L.k_2) answer()[1]).a);
    }

    @Test
    public void rejectedTasksAreLoggedAndWakeUpPostsWithoutThem() throws Exception {
        M0_2 core = (M0_2) startSdk().target;
        // D_2.i is set only for this block and reset in finally, so later tests see it false.
        D_2.i = true;
        CountDownLatch release = new CountDownLatch(1);
        try {
            // Tasks that block on release fill the primary executor until a submission is
            // rejected.
            for (int i = 0; i < 41; i++) {
                TaskExecutors.primaryExecutor.execute(() -> {
                    try {
                        release.await();
                    } catch (InterruptedException ignored) {
                    }
                });
            }
            // The wake-up result is still built, as an empty object, without the rejected work.
            assertEquals("{}", new WakeupTask(core, null, null).buildResult().a);
        } finally {
            // Releasing the latch lets the blocked tasks finish, so the shared executor is free
            // again.
            release.countDown();
            D_2.i = false;
        }
        // The rejection is logged under the LinkSdk tag.
        assertTrue(ShadowLog.getLogsForTag("LinkSdk").get(0).msg.startsWith("Task rejected by"));
    }
}

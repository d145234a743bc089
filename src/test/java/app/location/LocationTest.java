/*
 * Robolectric tests for the location handlers and for video encoder configuration. Log records
 * every call it receives while acting as method result, event sink, location client and codec, so
 * each test compares the whole recorded list. The location tests feed one fixed position and
 * numeric error codes to the handlers, then check the mapped error strings, the order of events
 * and the cleanup. The video tests register one codec config for AVC and HEVC and run the
 * configure task with a direct executor. They then read the logged MediaFormat and the surface
 * future.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import cn.jpush.android.ab.e_2;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.SurfaceCodec.class)
public class LocationTest {
    /** Robolectric's codecs give no input surface; these give one. */
    @Implements(android.media.MediaCodec.class)
    public static class SurfaceCodec extends ShadowMediaCodec {
        @Implementation
        protected Surface createInputSurface() {
            // Any real Surface serves; videoEncoder checks that the future yields the same one the
            // encoder's surface input holds.
            return new Surface(new android.graphics.SurfaceTexture(0));
        }
    }

    /** Records calls; as a codec it refuses colour format 1. */
    static final class Log extends ArrayList<Object> implements MethodChannel.Result, EventChannel.EventSink,
            geo.LocationClient, ShadowMediaCodec.CodecConfig.Codec {
        public void success(Object o) {
            // A position map is reduced to its latitude, so results compare equal to 52.5.
            add(o instanceof Map ? ((Map<?, ?>) o).get("latitude") : o);
        }

        public void error(String code, String message, Object details) {
            // Joined into one string, so a null details argument shows up as the text null.
            add(code + message + details);
        }

        public void notImplemented() {
        }

        public void stopPositionUpdates() {
            add("stopped");
        }

        public void process(java.nio.ByteBuffer in, java.nio.ByteBuffer out) {
        }

        public void onConfigured(MediaFormat format, Surface surface, android.media.MediaCrypto crypto, int flags) {
            // Refusing colour format 1 makes configuration fail, which the last videoEncoder case
            // relies on.
            if (format.getInteger(MediaFormat.KEY_COLOR_FORMAT) == 1) {
                throw new IllegalArgumentException();
            }
            add(format);
        }
    }

    private final Log log = new Log();

    private final Location location = new Location("gps");

    {
        location.setLatitude(52.5);
    }

    @Test
    public void oneShotPosition() {
        // Runs twice, once with position then error, once with an error first. Only the first
        // event reaches the result, after the client is stopped, and both registrations are gone
        // either way.
        for (int i = 0; i < 2; i++) {
            log.clear();
            var handler = new LocationMethodHandler();
            handler.manager.clients.add(log);
            handler.pendingRequests.put("k", log);
            var task = new ConfigureVideoEncoderTask(handler, new boolean[1], log, "k", log);
            if (i == 1) {
                task.onError(0);
            }
            task.onLocationChanged(location);
            task.onError(1);
            // Code 0 maps to PERMISSION_DENIED, followed by e_2.c(0) and null details.
            assertEquals(List.of("stopped", i == 1 ? "PERMISSION_DENIED" + e_2.c(0) + "null" : 52.5), log);
            assertTrue(handler.manager.clients.isEmpty() && handler.pendingRequests.isEmpty());
        }
    }

    @Test
    public void positionStream() {
        // The stream handler forwards each event without stopping, and code 2 becomes
        // POSITION_UNAVAILABLE.
        var handler = new LocationEventHandler(log, 0);
        handler.onLocationChanged(location);
        handler.onError(2);
        assertEquals(List.of(52.5, "POSITION_UNAVAILABLE" + e_2.c(2) + "null"), log);
    }

    @Test
    public void serviceStatus() {
        var manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class));
        var handler = new LocationStreamHandler();
        // The first onListen, before context is set, records nothing; the second watches provider
        // changes without sending an initial status.
        handler.onListen(null, log);
        handler.context = RuntimeEnvironment.getApplication();
        handler.onListen(null, log);
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                handler.onCancel(null);
            }
            // Provider off then on gives 0 then 1; after onCancel the third change is not
            // reported.
            manager.setProviderEnabled("gps", i == 1);
            // Idling the main looper delivers the change before the next step.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(0, 1), log);
    }

    @Test
    public void resultAdapter() {
        // Code 1 becomes LOCATION_SERVICES_DISABLED; send results and replySuccess values pass
        // straight through.
        var callback = new ResultCallback(2, log);
        callback.onError(1);
        callback.onLocationChanged(location);
        callback.onSendFinish(true);
        callback.onSendFinish(false);
        callback.replySuccess(7);
        assertEquals(List.of("LOCATION_SERVICES_DISABLED" + e_2.c(1) + "null", 52.5, true, false, 7), log);
    }

    private Future<Surface> surface;

    /** The surface, or the class of the failure. */
    private Object surface() throws InterruptedException {
        try {
            return surface.get();
        } catch (ExecutionException e) {
            return e.getCause().getClass();
        }
    }

    private recorder.VideoEncoderSession configure(String mime, int colorFormat) {
        log.clear();
        var completers = new ArrayList<CallbackToFutureAdapter.Completer<Surface>>();
        // getFuture runs the resolver at once, so completers.get(0) exists before the task
        // attaches to it.
        surface = CallbackToFutureAdapter.getFuture(completers::add);
        var codec = new ShadowMediaCodec.CodecConfig(64, 64, log);
        ShadowMediaCodec.addEncoder("video/avc", codec);
        ShadowMediaCodec.addEncoder("video/hevc", codec);
        var session = new recorder.VideoEncoderSession();
        // A direct executor settles the surface future before configure returns.
        session.callbackExecutor = Runnable::run;
        assertEquals("ConfigureVideoEncoderFuture " + session, new ConfigureVideoEncoderTask(session,
                new base.StreamSpec(null, new android.util.Size(1280, 720), new android.util.Range<>(30, 30)),
                null, new profiles.EncoderProfiles(List.of(new camera.VideoProfile("video/avc", 1920, 1080, 9000000, 30, 8))),
                new recorder.MediaSpec(new recorder.VideoSpec(mime, colorFormat))).attachCompleter(completers.get(0)));
        return session;
    }

    @Test
    public void videoEncoder() throws InterruptedException {
        var session = configure(null, 0x7f000789);
        var format = (MediaFormat) log.get(0);
        assertEquals(((encoder.SurfaceInput) session.videoEncoder.input).surface, surface());
        assertEquals(8, format.getInteger(MediaFormat.KEY_PROFILE));
        // 4000000 equals the profile's 9000000 times 1280x720 over 1920x1080 pixels, that is
        // 9000000 times 4/9.
        assertEquals(4000000, format.getInteger(MediaFormat.KEY_BIT_RATE));

        configure("video/hevc", 0x7f000789);
        format = (MediaFormat) log.get(0);
        assertTrue(!format.containsKey(MediaFormat.KEY_PROFILE) && format.getInteger(MediaFormat.KEY_BIT_RATE) == 2764800);
        // This colour format still creates the encoder, but the surface future fails with
        // AssertionError.
        session = configure("video/avc", 0x7f420888);
        assertTrue(session.videoEncoder != null && surface() == AssertionError.class);
        // Log refuses format 1, so no encoder is kept, no format is logged and the future fails
        // with InvalidConfigException.
        session = configure("video/avc", 1);
        assertTrue(session.videoEncoder == null && log.isEmpty() && surface() == encoder.InvalidConfigException.class);
    }
}

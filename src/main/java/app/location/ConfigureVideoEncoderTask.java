/*
 * Serves two unrelated roles through the same five untyped fields, each cast to a different type
 * depending on which interface method runs. As a location callback, session is a
 * LocationMethodHandler, sent a shared one-element boolean flag, request the LocationClient, tag
 * the pending-request key and result the Flutter reply. As a future resolver, the fields are
 * instead the VideoEncoderSession, StreamSpec, Timebase, EncoderProfiles and MediaSpec used to
 * build a video encoder. The constructor must receive objects matching the role that will be used,
 * or the casts throw ClassCastException.
 */
package app.location;

import base.DynamicRange;
import base.Helpers;
import base.StreamSpec;

import camera.Timebase;
import camera.VideoProfile;

import recorder.MediaSpec;
import recorder.SurfaceUpdateListener;
import recorder.VideoEncoderSession;
import recorder.VideoSpec;

import encoder.EncoderConfig;
import encoder.EncoderInput;
import encoder.InvalidConfigException;
import encoder.SurfaceInput;
import encoder.VideoEncoder;

import android.location.Location;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import config.DefaultEncoderConfigSupplier;
import config.MimeInfo;
import config.VideoConfigResolver;

import errors.ErrorCallback;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import geo.LocationClient;
import geo.PositionCallback;

import io.flutter.plugin.common.MethodChannel;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import profiles.EncoderProfiles;

import suppliers.ProfileEncoderConfigSupplier;

import tasks.IndexedRunnable;

public final class ConfigureVideoEncoderTask implements PositionCallback, ErrorCallback, CallbackToFutureAdapter.Resolver<Surface> {

    public ConfigureVideoEncoderTask(Object session, Object sent, Object request, Object tag, Object result) {
        this.session = session;
        this.sent = sent;
        this.request = request;
        this.tag = tag;
        this.result = result;
    }

    public final  Object session;
    public final Object sent;
    public final Object request;
    public final Object tag;
    public final Object result;

    @Override
    public void onError(int errorCode) {
        // The shared flag lets only the first of onError and onLocationChanged reply. It is set
        // before cleanup, so any later callback does nothing. The client is dropped from the
        // manager, stopped and its pending entry removed before the error goes out with two
        // strings derived from errorCode.
        if (!((boolean[]) sent)[0]) {
            ((boolean[]) sent)[0] = true;
            ((LocationMethodHandler) session).manager.clients.remove((LocationClient) request);
            ((LocationClient) request).stopPositionUpdates();
            ((LocationMethodHandler) session).pendingRequests.remove((String) tag);
            ((MethodChannel.Result) result).error(cn.jpush.android.ab.e_2.d(errorCode), cn.jpush.android.ab.e_2.c(errorCode), null);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Mirrors onError: the same one-shot flag and cleanup, then a success reply carrying the
        // location as a map.
        if (!((boolean[]) sent)[0]) {
            ((boolean[]) sent)[0] = true;
            ((LocationMethodHandler) session).manager.clients.remove((LocationClient) request);
            ((LocationClient) request).stopPositionUpdates();
            ((LocationMethodHandler) session).pendingRequests.remove((String) tag);
            ((MethodChannel.Result) result).success(Helpers.toMap(location));
        }
    }

    @Override
    public String attachCompleter(final CallbackToFutureAdapter.Completer<Surface> completer) {
        VideoEncoderSession session = (VideoEncoderSession) this.session;
        StreamSpec streamSpec = (StreamSpec) this.sent;
        Timebase timebase = (Timebase) this.request;
        EncoderProfiles encoderProfiles = (EncoderProfiles) this.tag;
        MediaSpec mediaSpec = (MediaSpec) this.result;

        DynamicRange dynamicRange = streamSpec.dynamicRange;

        // The mime type and optional VideoProfile are resolved from the media spec, dynamic range
        // and encoder profiles.
        MimeInfo mimeInfo = VideoConfigResolver.resolveMimeInfo(mediaSpec, dynamicRange, encoderProfiles);
        VideoSpec videoSpec = mediaSpec.videoSpec;
        Size resolution = streamSpec.resolution;
        Range<Integer> fps = streamSpec.frameRateRange;
        VideoProfile profile = mimeInfo.profile;

        // When a profile was resolved, the profile-based supplier builds the config; otherwise the
        // default supplier builds it from the same inputs minus the profile.
        final EncoderConfig encoderConfig = (profile != null
                ? new ProfileEncoderConfigSupplier(mimeInfo.mimeType, timebase, videoSpec, resolution, profile, dynamicRange, fps)
                : new DefaultEncoderConfigSupplier(mimeInfo.mimeType, timebase, videoSpec, resolution, dynamicRange, fps))
                .get();

        // An InvalidConfigException raised in this block is logged and fails the completer with
        // that same exception.
        try {
            final Executor executor = session.executor;
            VideoEncoder videoEncoder = new VideoEncoder(executor, encoderConfig);
            // The encoder is stored on the session before the input check, so it stays attached
            // even when the completer fails below.
            session.videoEncoder = videoEncoder;
            EncoderInput encoderInput = videoEncoder.input;
            // Only surface input is accepted; any other input type fails the future with an
            // AssertionError.
            if (!(encoderInput instanceof SurfaceInput)) {
                completer.setException(new AssertionError("The EncoderInput of video isn't a SurfaceInput."));
            } else {
                SurfaceInput surfaceInput = (SurfaceInput) encoderInput;
                Executor callbackExecutor = session.callbackExecutor;
                SurfaceUpdateListener listener = new SurfaceUpdateListener(session, completer, streamSpec);

                Surface surface = null;

                // The listener and its executor are set, and the current surface is read, together
                // under the input's lock.
                synchronized (surfaceInput.lock) {
                    surfaceInput.listener = listener;
                    // A null callback executor throws here, after the listener has already been
                    // assigned.
                    Objects.requireNonNull(callbackExecutor);
                    surfaceInput.listenerExecutor = callbackExecutor;
                    surface = surfaceInput.surface;
                }

                // If a surface already exists, the listener is told about it at once on the
                // callback executor; if none exists yet, nothing is posted here.
                if (surface != null) {
                    try {
                        callbackExecutor.execute(new IndexedRunnable(24, listener, surface));
                    } catch (RejectedExecutionException e2) {
                        Helpers.logError(surfaceInput.encoder.tag, "Unable to post to the supplied executor.", e2);
                    }
                }
            }

        } catch (InvalidConfigException e) {
            Helpers.logError("VideoEncoderSession", "Unable to initialize video encoder.", e);
            completer.setException(e);
        }

        // The returned string is the future's debug tag and includes the session's toString.
        return "ConfigureVideoEncoderFuture " + session;
    }
}

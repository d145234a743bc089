/*
 * Link request named wakeup whose result depends on the URI it was given, with a fixed 6-second
 * timeout. Without a URI, it collects an optional key-value pair from a background task on the
 * primary pool and posts it. With a URI, it reads the two path segments after applinks and either
 * returns a decoded value or posts the full URI. Each post is retried once when the first result
 * is not successful.
 */
package app.install;

import android.net.Uri;
import android.util.Pair;

import app.common.TaskRunnable;
import app.core.RequestResult;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import o.M0_2;

public final class WakeupTask extends LinkRequestTask {
    public final Uri uri;

    public WakeupTask(M0_2 context, Uri uri, TaskCallback callback) {
        super(context, callback);
        this.uri = uri;
    }

    @Override
    public final String getName() {
        return "wakeup";
    }

    @Override
    public final TaskResult buildResult() {
        if (uri == null) {
            HashMap extras = new HashMap();
            final LinkedBlockingQueue queue = new LinkedBlockingQueue(1);
            TaskExecutors.primaryExecutor.execute(new TaskRunnable(21, this, queue));

            try {
                // Waits at most 3 seconds for the background task's pair; without it, posts without.
                Pair data = (Pair) queue.poll(3L, TimeUnit.SECONDS);
                if (data != null) extras.put(data.first, data.second);
                // The event is tracked even when no pair arrived; only an interrupt skips it.
                this.events().track("wakeup");
            } catch (InterruptedException e) {
            }

            RequestResult result = remote().post(extras);
            if (!result.success) result = this.remote().post(extras);
            return TaskResult.ofResult(result);
        } else {
            List paths = uri.getPathSegments();
            if (paths != null && paths.size() > 0) {
                int i = paths.indexOf("applinks");
                // Needs two segments after applinks; if applinks is absent, indexOf gives -1, so
                // segments 0 and 1 are used. For example, /x/applinks/c/abc gives i 1, size 4,
                // mode c and value abc.
                if (paths.size() < i + 3) {
                    return new TaskResult(ResultCode.INVALID_DATA);
                } else {
                    String segment;
                    if (((String) paths.get(i + 1)).equalsIgnoreCase("c")) {
                        segment = (String) paths.get(i + 2);

                        try {
                            // Mode c decodes the value as URL-safe Base64 into UTF-8 text; if
                            // decoding fails, the raw segment is returned unchanged.
                            segment = new String(Base64.getUrlDecoder().decode(segment), StandardCharsets.UTF_8);
                        } catch (Exception e) {

                        }
                        return TaskResult.ofData(segment);
                    } else if (((String) paths.get(i + 1)).equalsIgnoreCase("h")) {
                        HashMap extras = new HashMap();
                        // Mode h sends the whole URI string under the wpxk key.
                        extras.put("wpxk", uri.toString());
                        RequestResult response = remote().post(extras);
                        if (!response.success) response = this.remote().post(extras);

                        return TaskResult.ofResult(response);
                    } else {
                        // Any other mode, like an empty path, gives INVALID_DATA.
                        return new TaskResult(ResultCode.INVALID_DATA);
                    }
                }
            } else {
                return new TaskResult(ResultCode.INVALID_DATA);
            }
        }
    }

    @Override
    public final int getTimeout() {
        return 6;
    }
}

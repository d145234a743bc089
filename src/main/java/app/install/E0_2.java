package app.install;

import android.content.Context;

import app.net.TaskHandler;
import app.task.BaseTask;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import o.M0_2;

/**
 * The upload that startUpload runs: posts the upload config that e (kind 26: context and t3.a
 * config) holds to the link service.
 */
public final class E0_2 extends BaseTask {
    public final WeakReference activityReference;
    public TaskHandler e;

    public E0_2(M0_2 core, WeakReference activityReference) {
        super(core, null);
        this.activityReference = activityReference;
    }

    @Override
    public String getName() {
        return "upload";
    }

    @Override
    public TaskResult execute() {
        t3.a config = (t3.a) this.e.state;
        Object[] values = {config.a, config.b, config.c, config.d, config.e, config.f, config.g, config.h, config.i, config.j};
        Map<String, String> params = new HashMap<>();
        params.put(getName(), ((Context) this.e.target).getPackageName());
        for (int i = 0; i < values.length; i++) {
            params.put(String.valueOf((char) ('a' + i)), String.valueOf(values[i]));
        }
        return TaskResult.ofResult(remote().post(params));
    }
}

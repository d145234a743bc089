package app.install;

import app.core.RequestResult;
import app.net.TaskHandler;
import app.task.BaseTask;

import java.util.HashMap;
import java.util.Map;

import o.M0_2;

/**
 * The init: posts to the link service, keeps the install data it answers (FM_init_data) or the
 * error (FM_init_msg and the core's message), and releases the tasks waiting for it.
 */
public final class D0_2 extends BaseTask {
    public final ServiceHosts config;

    public D0_2(M0_2 core, ServiceHosts config) {
        super(core, null);
        this.config = config;
    }

    @Override
    public String getName() {
        return "init";
    }

    @Override
    public TaskResult execute() {
        this.context.b.d = this.config;
        InitState state = initState();
        state.status = InitStatus.RUNNING;
        Map<String, String> params = new HashMap<>();
        params.put(getName(), this.context.a().getPackageName());
        RequestResult result = remote().post(params);
        TaskHandler store = dataStore();
        if (result.success) {
            store.putString("FM_init_data", result.body);
            state.status = InitStatus.SUCCEEDED;
        } else {
            store.putString("FM_init_msg", result.error);
            this.context.e.f = result.error;
            state.status = InitStatus.FAILED;
        }
        state.requests.clear();
        state.latch.countDown();
        return TaskResult.ofResult(result);
    }
}

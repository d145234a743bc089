/*
 * Link request named install that returns the app signature from the data store once
 * initialization succeeds.
 */
package app.install;

import android.content.pm.PackageManager;

import app.net.TaskHandler;

import java.security.NoSuchAlgorithmException;

import o.M0_2;

public final class InstallTask extends LinkRequestTask {
    public int timeoutSeconds;
    public final boolean silent;

    public InstallTask(M0_2 context, boolean silent, TaskHandler handler) {
        super(context, handler);
        this.silent = silent;
    }

    @Override
    public final String getName() {
        return "install";
    }

    @Override
    public final void prepare() {
        // A silent task records its event through trackQuietly instead of track.
        if (this.silent) events().trackQuietly("install");
        else events().track("install");
    }

    @Override
    public final TaskResult buildResult() throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        return TaskResult.ofData(dataStore().getAppSignature());
    }

    @Override
    public final int getTimeout() {
        // A zero or negative value falls back to 10 seconds; the constructor never sets the field,
        // so it stays 0 until assigned.
        if (this.timeoutSeconds <= 0) return 10;
        return this.timeoutSeconds;
    }
}

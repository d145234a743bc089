/*
 * Carries a message, a callback id and action text to MainActivity when run. Only kind 7 acts: it
 * passes all three to the static showToastOnUi.
 */
package tasks;

import com.fentetix.gd.MainActivity;

/**
 * A UI job of MainActivity posted to its thread; kind selects the job.
 */
public final class ToastTask implements Runnable {
    private final MainActivity activity;
    private final String message;
    private final String callbackId;
    private final String actionText;
    private final int kind;

    public ToastTask(MainActivity activity, String message, String callbackId, String actionText, int kind) {
        this.activity = activity;
        this.message = message;
        this.callbackId = callbackId;
        this.actionText = actionText;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 7 falls through to default and does nothing.
        switch (kind) {
            case 7:
                MainActivity.showToastOnUi(activity, message, callbackId, actionText);
                break;
            default:
                break;
        }
    }
}

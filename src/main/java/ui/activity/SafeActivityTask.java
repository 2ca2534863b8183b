package ui.activity;

/**
 * Runs the activity's pending action unless the activity is finishing.
 */
public class SafeActivityTask implements Runnable {
    public final HostActivity activity;

    public SafeActivityTask(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public void run() {
        // Skips the pending action once the activity is finishing, so nothing runs during
        // teardown.
        if (!this.activity.isFinishing()) {
            this.activity.runPendingAction();
        }
    }
}

package gms.signin;

import android.content.Intent;

import host.ActivityHost;

/**
 * Task that starts an activity for a result on its host when an intent is present.
 */
public final class ActivityResultStarter extends ActivityTask {
    public final Intent intent;
    public final ActivityHost host;

    public ActivityResultStarter(Intent intent, ActivityHost host) {
        super();
        this.intent = intent;
        this.host = host;
    }

    @Override
    public final void start() {
        // Does nothing when there is no intent; the host is dereferenced only when an intent is
        // present.
        if (intent != null) {
            // Request code 2 is what the host sees in its result callback for this launch.
            host.startActivityForResult(intent, 2);
        }
    }
}

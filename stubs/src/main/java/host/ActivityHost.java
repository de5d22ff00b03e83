package host;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for the activity host: starts activities for a result on the Activity it holds. */
public class ActivityHost {
    public final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}

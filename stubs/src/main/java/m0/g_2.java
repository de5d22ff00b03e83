package m0;

import android.content.ClipData;
import android.view.ContentInfo;

/** Stand-in for AndroidX ContentInfoCompat's implementation interface. */
public interface g_2 {
    ClipData b();

    int c();

    ContentInfo e();

    int i();
}

package d;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Stand-in for AndroidX InputContentInfoCompat before API 25: keeps the three values. The two
 * numbers (6, 0) select this role in the original shared class and are not kept.
 */
public class d_2 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public d_2(Uri contentUri, ClipDescription description, Uri linkUri, int role, int unused) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}

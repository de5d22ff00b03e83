package q2;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the ad SDK's request configuration: b holds network extras, d test devices. */
public class c2_2 {
    public final Bundle b = new Bundle();
    public final Set<String> d = new HashSet<>();
}

package z;

import android.view.ViewGroup;

/** Stand-in for CoordinatorLayout's layout params: a is the child's behavior, if any. */
public class d_2 extends ViewGroup.LayoutParams {
    public Object a;

    public d_2(int width, int height) {
        super(width, height);
    }
}

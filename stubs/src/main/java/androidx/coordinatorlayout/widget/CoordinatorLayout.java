package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

import m0.b2_2;

/** Stand-in for AndroidX CoordinatorLayout: v holds the last insets, w whether to draw a bar. */
public class CoordinatorLayout extends ViewGroup {
    public b2_2 v;
    public boolean w;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    /** Lays every child over the whole layout. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).layout(0, 0, right - left, bottom - top);
    }
}

package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;

import z.d_2;

/**
 * Stand-in for AndroidX CoordinatorLayout: v holds the last insets, w whether to draw a bar; its
 * children get its own params, d_2.
 */
public class CoordinatorLayout extends ViewGroup {
    public WindowInsetsCompat v;
    public boolean w;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new d_2(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new d_2(params.width, params.height);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof d_2;
    }

    /** Lays every child over the whole layout. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Each child fills the whole layout here, while AndroidX CoordinatorLayout places children
        // by Behavior, anchor or gravity.
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).layout(0, 0, right - left, bottom - top);
    }
}

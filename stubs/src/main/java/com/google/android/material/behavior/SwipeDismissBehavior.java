package com.google.android.material.behavior;

import android.view.View;

/**
 * Stand-in for Material's SwipeDismissBehavior: d is the swipe direction (0 start to end, 1 end to
 * start, 2 either, the default); r(view) tells whether the view may be swiped away (any view may).
 */
public class SwipeDismissBehavior {
    public int d = 2;

    public boolean r(View view) {
        return true;
    }
}

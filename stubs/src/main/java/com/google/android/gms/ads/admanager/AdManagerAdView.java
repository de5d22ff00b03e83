package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import adrequest.AdRequestParams;

/**
 * Stand-in for the ad SDK's banner view (not rebuilt): a request shows a plain banner.
 */
public final class AdManagerAdView extends TextView {

    /**
     * This is a TextView here, while the SDK's AdManagerAdView is a ViewGroup.
     */
    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(AdRequestParams request) {
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(66, 66, 66));
        setTextColor(Color.WHITE);
        setText("Ad");
    }
}

// Stand-in for the ad SDK's AdView: the ad service is not rebuilt here. An empty view that layouts
// can inflate; requestFreshAd() fetches nothing.
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void requestFreshAd() {
    }
}

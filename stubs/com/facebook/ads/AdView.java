/* Stand-in for Facebook Audience Network, not the SDK: only the members this app calls; every load ends in "no fill". */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner of the given height (dp) that stays empty. */
public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight(Math.round(adSize.getHeight() * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
    }
}

/* Stand-in for the Google Mobile Ads SDK, not the SDK: only the members this app calls; every load ends in "no fill". */
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}

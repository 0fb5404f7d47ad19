package com.pellenix.zerosolutions.esports.gaming.logomaker.AdsLib

/**
 * The AdMob ad unit ids of the designer: the sample units that the Google Mobile Ads SDK serves
 * for testing.
 */
object constant_value {
    const val native_admob = "ca-app-pub-3940256099942544/2247696110"
    const val interstitial_admob = "ca-app-pub-3940256099942544/1033173712"
    const val banner_admob = "ca-app-pub-3940256099942544/6300978111"
}

// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
// serves. It shows no real ads and reaches no network: it only lets the app's ad code run.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
    open fun onAdClosed() {}
}

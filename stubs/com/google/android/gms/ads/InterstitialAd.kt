// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
// serves. It shows no real ads and reaches no network: it only lets the app's ad code run.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * A full-screen ad that is "loaded" as soon as it is asked for; show() opens it and the user is
 * taken to have closed it right away, so onAdClosed follows on the main looper.
 */
class InterstitialAd(context: Context) {

    var adListener: AdListener? = null

    var isLoaded = false
        private set

    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Unlike the SDK, no ad unit ID is required.
     */
    fun loadAd(adRequest: AdRequest) {
        isLoaded = true
        mHandler.post { adListener?.onAdLoaded() }
    }

    fun show() {
        if (!isLoaded) return
        isLoaded = false
        adListener?.onAdOpened()
        mHandler.post { adListener?.onAdClosed() }
    }
}

// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
// serves. It shows no real ads and reaches no network: it only lets the app's ad code run.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A banner slot: once an ad is loaded it shows a plain grey placeholder with the word "Ad".
 */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var isLoaded = false
        private set

    private val mPlaceholder = TextView(context).apply {
        text = "Ad"
        gravity = Gravity.CENTER
        setTextColor(Color.DKGRAY)
        setBackgroundColor(Color.LTGRAY)
        visibility = GONE
    }

    init {
        addView(mPlaceholder, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Unlike the SDK, no ad size or unit ID is required.
     */
    fun loadAd(adRequest: AdRequest) {
        isLoaded = true
        mPlaceholder.visibility = VISIBLE
    }

    fun destroy() {
        isLoaded = false
        mPlaceholder.visibility = GONE
    }
}

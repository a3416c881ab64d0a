// Stand-in for Google Play Billing, used because that library is not available here.
// It never sells anything: there is no store behind it.
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

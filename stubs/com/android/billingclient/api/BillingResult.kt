// Stand-in for Google Play Billing, used because that library is not available here.
// It never sells anything: there is no store behind it.
package com.android.billingclient.api

/**
 * Response code (a BillingClient.BillingResponseCode value) and a message for logs.
 */
class BillingResult(val responseCode: Int, val debugMessage: String = "")

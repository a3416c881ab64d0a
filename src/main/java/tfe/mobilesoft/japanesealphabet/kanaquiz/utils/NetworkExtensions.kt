/*
 * Reports whether the device has an active network over Wi-Fi, cellular or Ethernet. On API 23 and
 * later it uses the capabilities API, and below that the older NetworkInfo API; both paths get the
 * ConnectivityManager through the helper at the end.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = this.getConnectivityManager()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // With no active network, or no capabilities for it, the function returns false rather
        // than throwing.
        val network = connectivityManager.activeNetwork ?: return false
        val actNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Checks transport presence only, so a network with one of these transports counts even if
        // it lacks validated internet access.
        return actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    } else {
        val networkInfo = connectivityManager.activeNetworkInfo ?: return false
        return when (networkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> true
            ConnectivityManager.TYPE_MOBILE -> true
            ConnectivityManager.TYPE_ETHERNET -> true
            else -> false
        }
    }
}

/**
 * The cast throws if the service lookup returns null or another type.
 */
fun Context.getConnectivityManager() =
    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

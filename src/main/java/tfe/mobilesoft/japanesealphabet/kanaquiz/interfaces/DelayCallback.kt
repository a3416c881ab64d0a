/*
 * Single-method callback interface whose afterDelay hook takes no arguments and returns nothing.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.interfaces

interface DelayCallback {
    fun afterDelay()
}

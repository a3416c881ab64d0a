/*
 * Callbacks a chart item uses to report taps and long presses to its host.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.reference_chart

interface ILetterAdapter {
    fun onClickItemListener(resIdImage: Int, resIdSound: Int)
    fun onLongClickItemListener(idStringRes: Int)
}

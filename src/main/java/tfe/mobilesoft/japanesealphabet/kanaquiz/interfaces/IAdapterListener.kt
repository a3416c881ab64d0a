/*
 * Listener interface with separate click and long-click hooks, each receiving one int id.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.interfaces

interface IAdapterListener {
    fun onClickItemListener(resIdSound:Int)
    fun onLongClickItemListener(idStringRes:Int)
}

/*
 * A one-row entitlement that may be bought only while not yet owned.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb

import androidx.room.Entity

@Entity(tableName = "gold_status")
data class GoldStatus(val entitled: Boolean) : Entitlement() {
    override fun mayPurchase(): Boolean {
        return !entitled
    }
}

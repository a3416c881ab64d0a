package tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.android.billingclient.api.Purchase

/**
 * A purchase kept in the local cache. The data column holds the string made by
 * PurchaseTypeConverter.
 */
@Entity(tableName = "purchase_table")
class CachedPurchase(val data: Purchase) {
    /**
     * Left at 0 on insert so that Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}

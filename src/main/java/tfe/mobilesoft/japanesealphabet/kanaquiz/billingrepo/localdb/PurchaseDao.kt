/*
 * Room data-access interface for the purchase_table cache of billing Purchase objects. Purchases
 * are wrapped in CachedPurchase rows on insert and read back as a list. Rows can be removed one by
 * one, all at once, or by matching the stored data column.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import com.android.billingclient.api.Purchase

@Dao
interface PurchaseDao {

    /**
     * Running the loop inside one transaction means the whole batch is stored or none of it is.
     */
    @Transaction
    fun insert(vararg purchases: Purchase) {
        purchases.forEach { purchase -> insert(CachedPurchase(purchase)) }
    }

    @Insert
    fun insert(purchase: CachedPurchase)

    @Delete
    fun delete(vararg purchases: CachedPurchase)

    @Query("DELETE FROM purchase_table")
    fun deleteAll()

    @Query("SELECT * FROM purchase_table")
    fun getPurchases(): List<CachedPurchase>

    @Query("DELETE FROM purchase_table WHERE data = :purchase")
    fun delete(purchase: Purchase)
}

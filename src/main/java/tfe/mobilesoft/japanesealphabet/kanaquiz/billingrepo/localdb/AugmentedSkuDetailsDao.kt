package tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.android.billingclient.api.SkuDetails

@Dao
interface AugmentedSkuDetailsDao {

    /**
     * The list type allows null so it matches the view model's fields; Room always gives a list.
     */
    @Query("SELECT * FROM AugmentedSkuDetails WHERE type = :type")
    fun getSkuDetailsLiveDataByType(type: String): LiveData<List<AugmentedSkuDetails>?>

    /**
     * Null when no row exists for sku.
     */
    @Query("SELECT * FROM AugmentedSkuDetails WHERE sku = :sku")
    fun getById(sku: String): AugmentedSkuDetails?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(augmentedSkuDetails: AugmentedSkuDetails)

    /**
     * Changes only canPurchase and touches no row when sku is absent, which insertOrUpdate avoids.
     */
    @Query("UPDATE AugmentedSkuDetails SET canPurchase = :canPurchase WHERE sku = :sku")
    fun update(sku: String, canPurchase: Boolean)

    /**
     * Stores fresh details from the billing client. An existing row keeps its canPurchase; a new
     * row may be bought.
     */
    @Transaction
    fun insertOrUpdate(skuDetails: SkuDetails) {
        // Example: an owned product stored with false keeps false when its details arrive again.
        val canPurchase = getById(skuDetails.sku)?.canPurchase ?: true
        insert(
            AugmentedSkuDetails(
                canPurchase,
                skuDetails.sku,
                skuDetails.type,
                skuDetails.price,
                skuDetails.title,
                skuDetails.description,
                skuDetails.originalJson
            )
        )
    }

    /**
     * Sets canPurchase. When there is no row yet, one is added with the other columns empty;
     * insertOrUpdate(skuDetails) fills them later and keeps this canPurchase.
     */
    @Transaction
    fun insertOrUpdate(sku: String, canPurchase: Boolean) {
        // The read and the write share one transaction, so no other write slips between them.
        if (getById(sku) != null) {
            update(sku, canPurchase)
        } else {
            insert(AugmentedSkuDetails(canPurchase, sku, null, null, null, null, null))
        }
    }
}

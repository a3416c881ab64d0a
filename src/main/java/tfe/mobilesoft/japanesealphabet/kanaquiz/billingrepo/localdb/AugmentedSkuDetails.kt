package tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Product details from the billing client, plus whether the product may be bought now.
 * originalJson is the billing client's JSON, used to rebuild a SkuDetails for a purchase flow.
 */
@Entity
data class AugmentedSkuDetails(
    val canPurchase: Boolean,
    @PrimaryKey val sku: String,
    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?
)

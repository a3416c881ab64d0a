/*
 * Room type converter that stores a Purchase as its original JSON and its signature joined by '|',
 * and rebuilds the Purchase by splitting the string on that character.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb

import androidx.room.TypeConverter

import com.android.billingclient.api.Purchase

class PurchaseTypeConverter {

    @TypeConverter
    fun toPurchase(data: String): Purchase {
        val dataString = data.split('|').toTypedArray()
        // Index 0 is the JSON and index 1 is the signature, matching the order in which toString
        // joins them.
        return Purchase(dataString[0], dataString[1])
    }

    @TypeConverter
    fun toString(purchase: Purchase): String {
        return purchase.originalJson + "|" + purchase.signature
    }
}

package tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb

import androidx.room.PrimaryKey

/**
 * Base of the entitlement tables. Each table holds a single row, so the id is always 1.
 */
abstract class Entitlement {
    /**
     * Fixed at 1, so every REPLACE insert overwrites the one row.
     */
    @PrimaryKey
    var id: Int = 1

    /**
     * Whether the matching product may be bought now.
     */
    abstract fun mayPurchase(): Boolean
}

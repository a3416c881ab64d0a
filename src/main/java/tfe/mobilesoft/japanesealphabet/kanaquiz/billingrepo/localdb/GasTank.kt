package tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb

import androidx.room.Entity

@Entity(tableName = "gas_tank")
class GasTank(var level: Int) : Entitlement() {

    /**
     * Lowers the level, never below empty.
     */
    fun decrement(by: Int = 1) {
        // Example: level 1, decrement(3) gives 1 - 3 = -2, stored as 0.
        level = (level - by).coerceAtLeast(EMPTY)
    }

    /**
     * Buying is offered only while the tank is not full.
     */
    override fun mayPurchase(): Boolean {
        // At level 4 the product is no longer offered.
        return level < FULL
    }

    companion object {
        const val EMPTY = 0
        const val FULL = 4
    }
}

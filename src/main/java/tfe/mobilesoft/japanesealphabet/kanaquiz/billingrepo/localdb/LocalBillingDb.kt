/*
 * Declares the Room database behind BillingRepository: the product, purchase and four entitlement
 * tables, with their DAOs. A single instance is built on the application context.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [
        AugmentedSkuDetails::class,
        CachedPurchase::class,
        GasTank::class,
        PremiumCar::class,
        ProCar::class,
        GoldStatus::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * The converter turns a Purchase into a storable column and back, for CachedPurchase.data.
 */
@TypeConverters(PurchaseTypeConverter::class)
abstract class LocalBillingDb : RoomDatabase() {
    abstract fun purchaseDao(): PurchaseDao
    abstract fun entitlementsDao(): EntitlementsDao
    abstract fun skuDetailsDao(): AugmentedSkuDetailsDao

    companion object {
        private const val DATABASE_NAME = "purchase_db"

        @Volatile
        private var INSTANCE: LocalBillingDb? = null

        /**
         * One database for the whole app, built on the application context.
         */
        fun getInstance(context: Context): LocalBillingDb {
            return INSTANCE ?: synchronized(this) {
                // Using the application context keeps the database from holding on to an activity.
                // The second check inside the lock stops two threads from building two databases.
                INSTANCE ?: buildDatabase(context.applicationContext).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(appContext: Context): LocalBillingDb {
            // When the schema version changes, every table is dropped instead of migrated. The
            // next queryPurchasesAsync then writes the purchases and the pro and premium
            // entitlements again.
            return Room.databaseBuilder(appContext, LocalBillingDb::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}

/*
 * Reads and writes the four single-row entitlement tables. Each insert is an overload chosen by
 * the entity type and replaces the stored row. Each getter returns LiveData that Room refreshes
 * whenever its table changes.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Each entitlement table has one row (id 1), so REPLACE overwrites it.
 */
@Dao
interface EntitlementsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(proCar: ProCar)

    /**
     * Until a row is stored, the emitted value is null. Callers handle this with ?.entitled, so no
     * row reads as not entitled.
     */
    @Query("SELECT * FROM pro_car LIMIT 1")
    fun getProCar(): LiveData<ProCar>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(premiumCar: PremiumCar)

    @Query("SELECT * FROM premium_car LIMIT 1")
    fun getPremiumCar(): LiveData<PremiumCar>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(gasTank: GasTank)

    @Query("SELECT * FROM gas_tank LIMIT 1")
    fun getGasTank(): LiveData<GasTank>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(goldStatus: GoldStatus)

    @Query("SELECT * FROM gold_status LIMIT 1")
    fun getGoldStatus(): LiveData<GoldStatus>
}

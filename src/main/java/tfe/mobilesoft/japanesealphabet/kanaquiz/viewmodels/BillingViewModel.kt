/*
 * Exposes the billing repository's LiveData (gas tank, premium car, pro car, gold status, and
 * subscription and in-app SKU detail lists) to the UI and forwards purchase and query calls to the
 * repository. Construction opens the repository's data source connections before the LiveData
 * references are copied from it. onCleared ends those connections and cancels the scope that gas
 * saves run in. A gas decrement changes the current tank object in place, then writes it through
 * the repository in a coroutine on the main dispatcher.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import android.app.Activity
import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONException

import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.BillingRepository
import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb.AugmentedSkuDetails
import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb.GasTank
import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb.GoldStatus
import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb.PremiumCar
import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb.ProCar

class BillingViewModel(application: Application) : AndroidViewModel(application) {
    private val LOG_TAG = "BillingViewModel"

    /**
     * A private scope with its own Job, so that onCleared can cancel every save launched from this
     * class.
     */
    private val viewModelScope = CoroutineScope(Job() + Dispatchers.Main)

    internal val repository: BillingRepository =
        BillingRepository.getInstance(application)

    val gasTankLiveData: LiveData<GasTank>
    val premiumCarLiveData: LiveData<PremiumCar>
    val proCarLiveData: LiveData<ProCar>
    val goldStatusLiveData: LiveData<GoldStatus>
    val subsSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>?>
    val inappSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>?>

    init {
        repository.startDataSourceConnections()

        gasTankLiveData = repository.gasTankLiveData
        premiumCarLiveData = repository.premiumCarLiveData
        proCarLiveData = repository.proCarLiveData
        goldStatusLiveData = repository.goldStatusLiveData
        subsSkuDetailsListLiveData = repository.subsSkuDetailsListLiveData
        inappSkuDetailsListLiveData = repository.inappSkuDetailsListLiveData
    }

    fun decrementAndSaveGas() {
        // Nothing happens while the tank LiveData has no value yet. The held object is decremented
        // before the save is launched, so it already carries the new level when the write starts.
        gasTankLiveData.value?.let {
            it.decrement()
            viewModelScope.launch {
                repository.updateGasTank(it)
            }
        }
    }

    /**
     * The exception is only declared here; the method passes straight through to the repository's
     * billing flow.
     */
    @Throws(JSONException::class)
    fun makePurchase(activity: Activity,
                     augmentedSkuDetails: AugmentedSkuDetails) {
        repository.launchBillingFlow(activity, augmentedSkuDetails)
    }

    fun queryPurchases() {
        repository.queryPurchasesAsync()
    }

    override fun onCleared() {
        super.onCleared()
        Log.d(LOG_TAG, "onCleared")
        repository.endDataSourceConnections()
        // Cancelling the Job also cancels a gas save that is still pending.
        viewModelScope.coroutineContext.cancel()
    }
}

/*
 * Holds two one-shot events for the flashcard screen: a request to show the exit-confirmation
 * dialog and a signal to remove listeners from child views. Each is a SingleLiveEvent, so the UI
 * handles each posted event once.
 */
@file:JvmName("FlashcardViewModelKt")

package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.SingleLiveEvent

private const val TAG = "FlashcardVM"

class FlashcardViewModel(application: Application): AndroidViewModel(application) {
    /**
     * confirm exit flashcard dialog fragment
     */
    var mDisplayConfirmExitFlashcardDialogFragment = SingleLiveEvent<Unit>()

    /**
     * remove listener live data
     */
    var mRemoveListenerViewChildLiveData = SingleLiveEvent<Unit>()

    init {
        viewModelScope.launch {

        }
    }
}

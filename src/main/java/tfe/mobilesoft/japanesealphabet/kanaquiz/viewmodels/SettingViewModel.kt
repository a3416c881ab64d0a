/*
 * Exposes the stored settings as LiveData for the settings screen. Each value is read once from
 * SessionManager when the ViewModel is created and is not re-read afterwards.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.Logger
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.SessionManager

class SettingViewModel(application: Application) : AndroidViewModel(application) {

    val mSessionManager: SessionManager = SessionManager(application)

    val mShuffleFlashcardLiveData = MutableLiveData<Boolean>()
    val mDifficultyQuizLiveData = MutableLiveData<Long>()
    val mDifficultyFreakingLiveData = MutableLiveData<Long>()
    val mQuizTypeLiveData = MutableLiveData<Int>()
    val mFreakingTypeLiveData = MutableLiveData<Int>()
    val mFontTypeLiveData = MutableLiveData<Int>()
    val mLearningTypeLiveData = MutableLiveData<Int>()

    init {
        Logger.d("TAG:SettingViewModel", "init")

        // Writing value requires the main thread, so this ViewModel must be created there. A
        // setting changed elsewhere after construction appears here only if the matching LiveData
        // is set again.
        mShuffleFlashcardLiveData.value = mSessionManager.isShuffleFlashcard()
        mDifficultyQuizLiveData.value = mSessionManager.getQuizDifficulty()
        mDifficultyFreakingLiveData.value = mSessionManager.getFreakingDifficulty()
        mQuizTypeLiveData.value = mSessionManager.getQuizType()
        mFreakingTypeLiveData.value = mSessionManager.getFreakingType()
        mFontTypeLiveData.value = mSessionManager.getFontType()
        mLearningTypeLiveData.value = mSessionManager.getLearningType()
    }

}

/*
 * Central ViewModel for the main screen. It turns the six kana-group checkbox flags into a
 * learning session and signals the UI through LiveData and event fields. The quiz and freaking
 * entry points launch in viewModelScope and read the chosen type from SessionManager to pick a
 * one-sound or a two-letter path. The flashcard entry point launches without a type check. Each
 * path passes the flags to an extension function. For the two-letter quiz, that function fills
 * mListQuizTwoLetter on an IO thread and then fires a navigation event, or posts a snackbar
 * message when the list is empty. The lists and events are public, so both the extension functions
 * and the screens read and write them.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.AlphabetFlashcard
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.AlphabetFreakingOneSound
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.AlphabetFreakingTwoLetter
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.AlphabetQuizOneSound
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.AlphabetQuizTwoLetter
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.SingleLiveEvent
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.FreakingType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.InterstitialAds
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.QuizType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.SessionManager

private const val TAG = "MainViewModel"

class MainViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * Built from the Application for each ViewModel instance. The quiz and freaking handlers read
     * the chosen type from it every time they run, so a changed setting applies on the next tap.
     */
    val mSessionManager: SessionManager = SessionManager(application)
    /**
     * These fields are var. Reassigning one replaces the LiveData instance, and observers attached
     * to the old instance receive nothing more, so write through .value instead of swapping the
     * field.
     */
    var mPlaySoundLiveData = MutableLiveData<Int>()
    var mPlaySoundAndDisplayInterstitialLiveData = MutableLiveData<Int>()
    var mPlaySoundTrueOrFalseLiveData = MutableLiveData<Boolean>()
    var mShowUpgradeAppBottomSheetFragment = SingleLiveEvent<Unit>()
    /**
     * Carries a string resource id. DoHandleAddQuizTwoLetterLambda sets it to
     * R.string.message_select_at_least_one_item when the two-letter quiz list comes out empty.
     */
    var mSnackBarShortLiveData = SingleLiveEvent<Int>()
    var mSnackBarLongLiveData = SingleLiveEvent<Int>()
    var mToastShortLiveData = SingleLiveEvent<Any>()
    var mShowInterstitialAd = SingleLiveEvent<Unit>()
    /**
     * Holds the most recent ad type requested, starting at AFTER_EXIT_QUIZ.
     * doDisplayInterstitialAds overwrites it before firing mShowInterstitialAd.
     */
    var mTypeInterstitialAd = InterstitialAds.AFTER_EXIT_QUIZ
    val mListFlashCard = ArrayList<AlphabetFlashcard>()

    //Quiz
    val mListQuizOneSound = ArrayList<AlphabetQuizOneSound>()
    /**
     * The lists are val: the reference never changes and only the contents do. A screen holding a
     * reference sees every refill, and mListQuizTwoLetter is read for the empty check right after
     * fill returns.
     */
    val mListQuizTwoLetter = ArrayList<AlphabetQuizTwoLetter>()

    //Freaking
    val mListFreakingGameOneSound = ArrayList<AlphabetFreakingOneSound>()
    val mListFreakingGameTwoLetter = ArrayList<AlphabetFreakingTwoLetter>()

    var mDirectMainScreenToFlashcardScreen = SingleLiveEvent<Unit>()

    var mDirectMainScreenToQuizOneSoundScreen = SingleLiveEvent<Unit>()
    /**
     * Fired by DoHandleAddQuizTwoLetterLambda only when mListQuizTwoLetter is non-empty after
     * filling.
     */
    var mDirectMainScreenToQuizTwoLetterScreen = SingleLiveEvent<Unit>()

    var mDirectMainScreenToFreakingGameOneSoundScreen = SingleLiveEvent<Unit>()
    var mDirectMainScreenToFreakingGameTwoLetterScreen = SingleLiveEvent<Unit>()

    var mDirectIntroduceScreenToMainScreen = SingleLiveEvent<Unit>()

    /**
     * The init log runs in viewModelScope, so it is cancelled with the ViewModel and does not
     * block construction. The lists are filled only when a learning mode is started.
     */
    init {
        viewModelScope.launch {
            logMainViewModelInit()
        }
    }

    /**
     * Entry point for the freaking game. Type 1 takes the one-sound path and types 2 and 3 share
     * the two-letter path. Any other stored value does nothing at all: no list, no navigation and
     * no message.
     */
    fun doHandleFreaking(
        checkBoxHiraBasic: Boolean,
        checkBoxHiraDakuon: Boolean,
        checkBoxHiraYoon: Boolean,
        checkBoxKataBasic: Boolean,
        checkBoxKataDakuon: Boolean,
        checkBoxKataYoon: Boolean,
    ) {
        viewModelScope.launch {
            val freakingType = mSessionManager.getFreakingType()
            // Compares against the enum's value field, so SessionManager must return that raw
            // value for a branch to match.
            if (freakingType == FreakingType.TYPE_1_SOUND_JP_TO_JP_ALPHABET.value) {
                // This helper launches its own coroutine and returns at once, so the outer
                // coroutine ends without waiting for the list to be built.
                doHandleAddFreakingGameOneSound(
                    checkBoxHiraBasic, checkBoxHiraDakuon, checkBoxHiraYoon,
                    checkBoxKataBasic, checkBoxKataDakuon, checkBoxKataYoon
                )

            } else if (freakingType == FreakingType.TYPE_2_JP_ALPHABET_TO_ROMAJI.value
                || freakingType == FreakingType.TYPE_3_ROMAJI_TO_JP_ALPHABET.value
            ) {
                doHandleAddFreakingGameTwoLetter(
                    checkBoxHiraBasic, checkBoxHiraDakuon, checkBoxHiraYoon,
                    checkBoxKataBasic, checkBoxKataDakuon, checkBoxKataYoon
                )
            }
        }
    }

    /**
     * Wraps the suspend extension in a viewModelScope launch so that non-suspending code can call
     * it. The work is cancelled together with the ViewModel.
     */
    private fun doHandleAddFreakingGameOneSound(
        checkBoxHiraBasic: Boolean, checkBoxHiraDakuon: Boolean, checkBoxHiraYoon: Boolean,
        checkBoxKataBasic: Boolean, checkBoxKataDakuon: Boolean, checkBoxKataYoon: Boolean
    ) {
        viewModelScope.launch {
            addFreakingGameOneSoundItems(
                checkBoxHiraBasic, checkBoxHiraDakuon, checkBoxHiraYoon,
                checkBoxKataBasic, checkBoxKataDakuon, checkBoxKataYoon
            )
        }
    }

    private fun doHandleAddFreakingGameTwoLetter(
        checkBoxHiraBasic: Boolean, checkBoxHiraDakuon: Boolean, checkBoxHiraYoon: Boolean,
        checkBoxKataBasic: Boolean, checkBoxKataDakuon: Boolean, checkBoxKataYoon: Boolean
    ) {
        viewModelScope.launch {
            addFreakingGameTwoLetterItems(
                checkBoxHiraBasic, checkBoxHiraDakuon, checkBoxHiraYoon,
                checkBoxKataBasic, checkBoxKataDakuon, checkBoxKataYoon
            )
        }
    }

    /**
     * Works like doHandleFreaking but reads the quiz type and compares it against QuizType values.
     * Any value other than the three listed is ignored silently.
     */
    fun doHandleQuiz(
        checkBoxHiraBasic: Boolean,
        checkBoxHiraDakuon: Boolean,
        checkBoxHiraYoon: Boolean,
        checkBoxKataBasic: Boolean,
        checkBoxKataDakuon: Boolean,
        checkBoxKataYoon: Boolean,
    ) {
        viewModelScope.launch {
            val quizType = mSessionManager.getQuizType()
            if (quizType == QuizType.TYPE_1_SOUND_JP_TO_JP_ALPHABET.value) {
                doHandleAddQuizOneSound(
                    checkBoxHiraBasic, checkBoxHiraDakuon, checkBoxHiraYoon,
                    checkBoxKataBasic, checkBoxKataDakuon, checkBoxKataYoon
                )

            } else if (quizType == QuizType.TYPE_2_JP_ALPHABET_TO_ROMAJI.value
                || quizType == QuizType.TYPE_3_ROMAJI_TO_JP_ALPHABET.value
            ) {
                // Path for a two-letter quiz: doHandleAddQuizTwoLetter, then
                // addQuizTwoLetterItems, then DoHandleAddQuizTwoLetterLambda. That class fills the
                // list on IO and then posts either the snackbar or
                // mDirectMainScreenToQuizTwoLetterScreen.
                doHandleAddQuizTwoLetter(
                    checkBoxHiraBasic, checkBoxHiraDakuon, checkBoxHiraYoon,
                    checkBoxKataBasic, checkBoxKataDakuon, checkBoxKataYoon
                )
            }
        }
    }

    private fun doHandleAddQuizOneSound(
        checkBoxHiraBasic: Boolean, checkBoxHiraDakuon: Boolean, checkBoxHiraYoon: Boolean,
        checkBoxKataBasic: Boolean, checkBoxKataDakuon: Boolean, checkBoxKataYoon: Boolean
    ) {
        viewModelScope.launch {
            addQuizOneSoundItems(
                checkBoxHiraBasic, checkBoxHiraDakuon, checkBoxHiraYoon,
                checkBoxKataBasic, checkBoxKataDakuon, checkBoxKataYoon
            )
        }
    }

    private fun doHandleAddQuizTwoLetter(
        checkBoxHiraBasic: Boolean, checkBoxHiraDakuon: Boolean, checkBoxHiraYoon: Boolean,
        checkBoxKataBasic: Boolean, checkBoxKataDakuon: Boolean, checkBoxKataYoon: Boolean
    ) {
        viewModelScope.launch {
            addQuizTwoLetterItems(
                checkBoxHiraBasic, checkBoxHiraDakuon, checkBoxHiraYoon,
                checkBoxKataBasic, checkBoxKataDakuon, checkBoxKataYoon
            )
        }
    }

    /**
     * Flashcards have no type branch; the six flags go straight to addFlashcardItems.
     */
    fun doHandleAddListFlashcard(
        checkBoxHiraBasic: Boolean,
        checkBoxHiraDakuon: Boolean,
        checkBoxHiraYoon: Boolean,
        checkBoxKataBasic: Boolean,
        checkBoxKataDakuon: Boolean,
        checkBoxKataYoon: Boolean,
    ) {
        viewModelScope.launch {
            addFlashcardItems(
                checkBoxHiraBasic, checkBoxHiraDakuon, checkBoxHiraYoon,
                checkBoxKataBasic, checkBoxKataDakuon, checkBoxKataYoon
            )
        }
    }

    /**
     * Asks SessionManager on every read and caches nothing, so it reflects the session at the
     * moment of access.
     */
    val isLogin: Boolean
        get() = mSessionManager.isLoggedIn()

    fun doClickGOButtonIntroduceScreen() {
        viewModelScope.launch {
            clickGoButtonIntroduceScreen()
        }
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field.
     */
    fun doDisplayInterstitialAds(mTypeInterstitialAd: InterstitialAds) {
        this.mTypeInterstitialAd = mTypeInterstitialAd
        // Must come after the assignment, so that an observer reading mTypeInterstitialAd when
        // this event arrives sees the type of the current request.
        mShowInterstitialAd.call()
    }
}

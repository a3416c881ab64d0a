/*
 * Starts a two-letter quiz from six kana-group flags. The quiz list is filled off the main thread,
 * and then the UI is either warned or sent to the quiz screen. addQuizTwoLetterItems builds a
 * DoHandleAddQuizTwoLetterLambda for one call and invokes it at once. Its invoke runs
 * addListQuizTwoLetter, which hands the same flags to QuizTwoLetterListFiller and calls fill.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tfe.mobilesoft.japanesealphabet.kanaquiz.R

/**
 * A fresh instance is built for every call of addQuizTwoLetterItems, so the flags are never shared
 * between two requests.
 */
internal class DoHandleAddQuizTwoLetterLambda(
    private val model: MainViewModel,
    private val checkBoxHiraBasic: Boolean,
    private val checkBoxHiraDakuon: Boolean,
    private val checkBoxHiraYoon: Boolean,
    private val checkBoxKataBasic: Boolean,
    private val checkBoxKataDakuon: Boolean,
    private val checkBoxKataYoon: Boolean
) {
    // Fills the quiz list on the IO dispatcher, then either warns about an empty selection or opens the quiz screen.
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        model.addListQuizTwoLetter(
            checkBoxHiraBasic,
            checkBoxHiraDakuon,
            checkBoxHiraYoon,
            checkBoxKataBasic,
            checkBoxKataDakuon,
            checkBoxKataYoon
        )
    }.run {
        // Runs after withContext returns, back on the caller's dispatcher. Under viewModelScope
        // that is the main thread, which LiveData value writes need. If the filler left
        // mListQuizTwoLetter empty, the user gets the message and is not sent to the quiz screen.
        if (model.mListQuizTwoLetter.isEmpty()) model.mSnackBarShortLiveData.value =
            R.string.message_select_at_least_one_item
        else model.mDirectMainScreenToQuizTwoLetterScreen.call()
    }

}

internal suspend fun MainViewModel.addQuizTwoLetterItems(
    checkBoxHiraBasic: Boolean,
    checkBoxHiraDakuon: Boolean,
    checkBoxHiraYoon: Boolean,
    checkBoxKataBasic: Boolean,
    checkBoxKataDakuon: Boolean,
    checkBoxKataYoon: Boolean
) = DoHandleAddQuizTwoLetterLambda(
    this, checkBoxHiraBasic, checkBoxHiraDakuon, checkBoxHiraYoon,
    checkBoxKataBasic, checkBoxKataDakuon, checkBoxKataYoon
)()

internal fun MainViewModel.addListQuizTwoLetter(
    checkBoxHiraBasic: Boolean,
    checkBoxHiraDakuon: Boolean,
    checkBoxHiraYoon: Boolean,
    checkBoxKataBasic: Boolean,
    checkBoxKataDakuon: Boolean,
    checkBoxKataYoon: Boolean
) = QuizTwoLetterListFiller(
    this, checkBoxHiraBasic, checkBoxHiraDakuon, checkBoxHiraYoon,
    checkBoxKataBasic, checkBoxKataDakuon, checkBoxKataYoon
).fill()

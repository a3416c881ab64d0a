/*
 * Plugs the two-letter true/false game into the shared quiz parent by supplying its view model,
 * next-question event, question list, child navigation graph, replace action and difficulty.
 * Scoring counts the questions whose answer flag is set, and clearing resets every flag to false.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.freaking_game_two_letter

import androidx.fragment.app.activityViewModels
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.BaseQuizParentFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.FreakingGameTwoLetterViewModel

private const val TAG = "FreakingGameFrag"

/**
 * The true/false game by letters: a kana and a romaji, or the other way round, true or false,
 * against the game time.
 */
class FreakingGameTwoLetterFragment : BaseQuizParentFragment() {

    override val mQuizViewModel: FreakingGameTwoLetterViewModel by activityViewModels()

    override val mGotoNextLiveData get() = mQuizViewModel.mGotoNextFreakingLiveData

    override val mListQuestions get() = mMainViewModel.mListFreakingGameTwoLetter

    override val mChildGraph = R.navigation.mobile_navigation_freaking_game_two_letter

    override val mReplaceChildAction = R.id.action_replace_freaking_game_two_letter_child

    /**
     * Read from the session once per fragment instance, on first access, so a settings change made
     * mid-game does not alter this game.
     */
    override val mDifficulty by lazy { mMainViewModel.mSessionManager.getFreakingDifficulty() }

    override fun countTrueAnswers() = mListQuestions.count { it.isAnswerIsTrueOrFalse }

    override fun clearAnswers() = mListQuestions.forEach { it.isAnswerIsTrueOrFalse = false }
}

/*
 * Plugs the sound true/false game into BaseQuizParentFragment by supplying its ViewModel, advance
 * signal, question list, child navigation graph, replace action and time limit. The base decides
 * when to call countTrueAnswers and clearAnswers, which read and reset each question's
 * isAnswerIsTrueOrFalse flag.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.freaking_game_one_sound

import androidx.fragment.app.activityViewModels
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.BaseQuizParentFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.FreakingGameOneSoundViewModel

private const val TAG = "FreakingGameFrag"

/**
 * The true/false game by sound: hear a kana, say whether the one shown is it, against the game
 * time.
 */
class FreakingGameOneSoundFragment : BaseQuizParentFragment() {

    override val mQuizViewModel: FreakingGameOneSoundViewModel by activityViewModels()

    override val mGotoNextLiveData get() = mQuizViewModel.mGotoNextFreakingLiveData

    override val mListQuestions get() = mMainViewModel.mListFreakingGameOneSound

    override val mChildGraph = R.navigation.mobile_navigation_freaking_game_one_sound

    override val mReplaceChildAction = R.id.action_replace_freaking_game_one_sound_child

    /**
     * Lazy, so the difficulty is read from the session once per fragment instance; a change saved
     * later takes effect only in a new instance.
     */
    override val mDifficulty by lazy { mMainViewModel.mSessionManager.getFreakingDifficulty() }

    override fun countTrueAnswers() = mListQuestions.count { it.isAnswerIsTrueOrFalse }

    override fun clearAnswers() = mListQuestions.forEach { it.isAnswerIsTrueOrFalse = false }
}

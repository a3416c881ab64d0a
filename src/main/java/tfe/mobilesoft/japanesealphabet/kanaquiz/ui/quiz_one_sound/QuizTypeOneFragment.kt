/*
 * Plugs the sound quiz into the shared quiz parent by supplying its view model, next-question
 * event, question list, child graph, replace action and quiz difficulty. Scoring counts flagged
 * questions, and clearing resets every flag to false.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.quiz_one_sound

import androidx.fragment.app.activityViewModels
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.BaseQuizParentFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.QuizOneSoundViewModel

private const val TAG = "QuizTypeOneFrag"

/**
 * The quiz by sound: hear a kana, pick it among four, against the quiz time.
 */
class QuizTypeOneFragment : BaseQuizParentFragment() {

    override val mQuizViewModel: QuizOneSoundViewModel by activityViewModels()

    override val mGotoNextLiveData get() = mQuizViewModel.mGotoNextQuizTypeOneLiveData

    override val mListQuestions get() = mMainViewModel.mListQuizOneSound

    override val mChildGraph = R.navigation.mobile_navigation_quiz_one_sound

    override val mReplaceChildAction = R.id.action_replace_quiz_one_sound_child

    /**
     * Taken from the session once per fragment instance, on first access.
     */
    override val mDifficulty by lazy { mMainViewModel.mSessionManager.getQuizDifficulty() }

    override fun countTrueAnswers() = mListQuestions.count { it.isAnswerIsTrueOrFalse }

    override fun clearAnswers() = mListQuestions.forEach { it.isAnswerIsTrueOrFalse = false }
}

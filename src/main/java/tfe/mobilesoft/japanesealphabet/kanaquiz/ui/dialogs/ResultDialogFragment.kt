/*
 * Shows the end-of-quiz result as correct count over total and as a star rating, with Exit and
 * Retake buttons. newInstance puts both counts in the arguments, onCreate reads them back,
 * onViewCreated fills the score text and rating and starts the button animation, and
 * onActivityCreated attaches this fragment as the click listener once the view exists. onClick
 * forwards to onClickExit or onClickRetake and then dismisses. Because onViewCreated turns off
 * cancelling, those two buttons are the only way the user can close the dialog.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.Logger
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.Utils

class ResultDialogFragment: AppCompatDialogFragment(), View.OnClickListener {

    /**
     * Both callbacks take Unit to fit their (Unit) -> Unit type and default to no-ops. They are
     * not saved in the arguments, so a recreated fragment falls back to the defaults.
     */
    var onClickRetake: (Unit) -> Unit = {}
    var onClickExit: (Unit) -> Unit = {}

    /**
     * One Animation instance drives both buttons.
     */
    private var mAnimBtnGo : Animation? = null
    private var mTrueAnswer : Int = 0
    private var mListSize : Int = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<Button>(R.id.btnExit).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnRetake).setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onClick(v: View?) {
        // Any other id returns early, so dismiss is reached only after one of the two callbacks
        // has run.
        when(v?.id) {
            R.id.btnExit -> onClickExit.invoke(Unit)
            R.id.btnRetake -> onClickRetake.invoke(Unit)
            else -> return
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTrueAnswer = arguments?.getInt(sINTENT_TOTAL_SCORE) ?: 0
        mListSize = arguments?.getInt(sINTENT_TOTAL_ALPHABET) ?: 0
        setStyle(STYLE_NO_TITLE, R.style.ResultDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog window is built here with the ResultDialog theme, and the layout from
        // onCreateView becomes its content.
        return AppCompatDialog(requireContext(), R.style.ResultDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_result, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireView throws when no view is attached; the empty catch lets onDestroy finish in
        // that case.
        try {
            requireView().findViewById<Button>(R.id.btnExit).clearAnimation()
            requireView().findViewById<Button>(R.id.btnRetake).clearAnimation()
            mAnimBtnGo = null
            requireView().findViewById<Button>(R.id.btnExit).setOnClickListener(null)
            requireView().findViewById<Button>(R.id.btnRetake).setOnClickListener(null)
        } catch (exception : Exception) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks back-press and outside-touch dismissal, leaving the buttons as the exits.
        isCancelable = false
        Logger.d("TAG:$TAG", "onViewCreated")
        dialog?.window?.attributes?.windowAnimations = R.style.ResultDialog
        val tvScoreValue = requireView().findViewById<TextView>(R.id.tvScoreValue)
        // For 7 correct out of 10 the text reads 7, then the separator string, then 10.
        tvScoreValue.text = StringBuilder().apply {
            append(mTrueAnswer)
            append(getString(R.string.separator))
            append(mListSize)
        }
        val ratingBar = requireView().findViewById<RatingBar>(R.id.ratingBar)
        // Utils.countRating derives the value from the two counts; the RatingBar shows whatever
        // float it returns.
        val totalRating = Utils.countRating(mTrueAnswer, mListSize)
        ratingBar.rating = totalRating

        mAnimBtnGo = AnimationUtils.loadAnimation(requireContext(), R.anim.result_btn_go_alpha)
        requireView().findViewById<Button>(R.id.btnExit).startAnimation(mAnimBtnGo)
        requireView().findViewById<Button>(R.id.btnRetake).startAnimation(mAnimBtnGo)
    }

    companion object {
        private const val TAG = "ResultDialogFrag"
        private const val sINTENT_TOTAL_SCORE = "totalScore"
        private const val sINTENT_TOTAL_ALPHABET = "totalAlphabet"

        /**
         * trueAnswer is the number of correct answers and listSize is the total, stored under the
         * keys onCreate reads.
         */
        fun newInstance(trueAnswer: Int, listSize: Int) :ResultDialogFragment {
            val dialogFragment = ResultDialogFragment()
            val args = Bundle().apply {
                putInt(sINTENT_TOTAL_SCORE, trueAnswer)
                putInt(sINTENT_TOTAL_ALPHABET, listSize)
            }
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

}

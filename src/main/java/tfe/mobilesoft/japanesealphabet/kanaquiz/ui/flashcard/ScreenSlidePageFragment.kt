/*
 * Shows one flashcard as a page: the kana and romaji text come from the AlphabetFlashcard passed
 * in through the fragment arguments, and taps either flip the card or request its sound. A flip
 * runs two animator sets at once, one turning the visible face out and one turning the hidden face
 * in, while mIsBackVisible records which face is showing. The sound is not played here; its value
 * is posted to the activity-scoped MainViewModel. Click listeners are attached once the view
 * exists, and they are removed, with the animations cancelled, when the view is destroyed or
 * whenever FlashcardViewModel emits on its remove-listener LiveData.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.flashcard

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.AlphabetFlashcard
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.BaseFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.getFontTypeInFontFolder
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.setFontForTextView
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.FlashcardViewModel
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.MainViewModel

/**
 * A simple [Fragment] subclass.
 * Use the [ScreenSlidePageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ScreenSlidePageFragment: BaseFragment(),View.OnClickListener {
    /**
     * Both view models are scoped to the host activity, so every page fragment shares the same
     * instances.
     */
    private val mFlashcardViewModel: FlashcardViewModel by activityViewModels()
    private val mMainViewModel: MainViewModel by activityViewModels()
    private var mAlphabetFlashcard: AlphabetFlashcard? = null
    /**
     * False while the front face shows; flipCard reads it to choose which face animates out, then
     * inverts it.
     */
    private var mIsBackVisible = false
    /**
     * Both sets stay null until onViewCreated loads them, so the safe calls make a flip before
     * that do nothing.
     */
    private var mSetRightOut: AnimatorSet? = null
    private var mSetLeftIn: AnimatorSet? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments, so instances must come from
        // newInstance.
        mAlphabetFlashcard = requireArguments().getParcelable(ARG_PARAM1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_screen_slide_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvNameKata = view.findViewById<TextView>(R.id.tvNameKata)
        // The flashcard holds string resource ids, resolved here; a null card leaves the text
        // null.
        tvNameKata.text = mAlphabetFlashcard?.letterJapanese?.let { getString(it) }

        val tvNameRomaji = view.findViewById<TextView>(R.id.tvNameRomaji)
        tvNameRomaji.text = mAlphabetFlashcard?.letterRomaji?.let { getString(it) }

        // The saved font setting is applied only to the kana text, so the romaji keeps the
        // layout's font.
        val fontType = getFontTypeInFontFolder(mMainViewModel.mSessionManager.getFontType())
        requireContext().setFontForTextView(fontType, tvNameKata)
        loadAnimations()
        changeCameraDistance()
    }

    override fun onDestroyView() {
        // Called before super so requireView still finds the view.
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        super.onDestroyView()

    }

    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow(){
        // requireView throws once the view is gone, and the catch turns such a late call into a
        // no-op.
        try{

            requireView().findViewById<CardView>(R.id.cardBack).clearAnimation()
            requireView().findViewById<CardView>(R.id.cardFront).clearAnimation()

            removeListenToViews(
                requireView().findViewById<CardView>(R.id.cardBack),
                requireView().findViewById<CardView>(R.id.cardFront),
                requireView().findViewById<FrameLayout>(R.id.frameLayoutSound),
            )
            mSetRightOut?.cancel()
            mSetLeftIn?.cancel()

        }catch (ex: Exception){

        }

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed;
        // each emission detaches the listeners and cancels the flips.
        mFlashcardViewModel.mRemoveListenerViewChildLiveData.observe(viewLifecycleOwner, Observer{
            removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        })

        // This fragment listens on both card faces and the sound frame, and onClick tells them
        // apart by view id.
        listenToViews(
            this,
            requireView().findViewById<CardView>(R.id.cardBack),
            requireView().findViewById<CardView>(R.id.cardFront),
            requireView().findViewById<FrameLayout>(R.id.frameLayoutSound),
        )
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }
    companion object {
        /**
         * The fragment argument holding the flashcard shown by this
         * fragment.
         */
        private const val ARG_PARAM1 = "param1"

        /**
         * Returns a new instance of this fragment for the given
         * flashcard.
         */
        fun newInstance(alphabetFlashcard: AlphabetFlashcard): ScreenSlidePageFragment {
            return ScreenSlidePageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1,  alphabetFlashcard)
                }
            }
        }
    }
    private fun loadAnimations() {
        // The casts throw if either animator resource does not inflate to an AnimatorSet.
        mSetRightOut = AnimatorInflater.loadAnimator(context, R.animator.out_animation) as AnimatorSet
        mSetLeftIn = AnimatorInflater.loadAnimator(context, R.animator.in_animation) as AnimatorSet
    }

    private fun changeCameraDistance() {
        // The distance scales with screen density, so on a density-2.0 screen it is 12000 × 2.0 =
        // 24000 pixels, which keeps the perspective of the rotation mild.
        val distance = 12000 * resources.displayMetrics.density
        requireView().findViewById<CardView>(R.id.cardFront).cameraDistance = distance
        requireView().findViewById<CardView>(R.id.cardBack).cameraDistance = distance
    }

    private fun flipCard() {
        // With the back showing, the back turns out and the front turns in; from the initial state
        // the first tap does the reverse and sets the flag to true.
        if (mIsBackVisible) {
            mSetRightOut?.setTarget(requireView().findViewById<CardView>(R.id.cardBack))
            mSetLeftIn?.setTarget(requireView().findViewById<CardView>(R.id.cardFront))
            mSetRightOut?.start()
            mSetLeftIn?.start()
            mIsBackVisible = false
        } else {
            mSetRightOut?.setTarget(requireView().findViewById<CardView>(R.id.cardFront))
            mSetLeftIn?.setTarget(requireView().findViewById<CardView>(R.id.cardBack))
            mSetRightOut?.start()
            mSetLeftIn?.start()
            mIsBackVisible = true
        }
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.cardFront -> flipCard()
            R.id.cardBack ->flipCard()
            R.id.frameLayoutSound ->{
                // ignore repeated taps within 400 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400) return
                // Only accepted taps store their time, so with taps every 300 ms from 1000, taps
                // at 1000 and 1600 play and the tap at 1300 is skipped.
                mLastClickTime = SystemClock.elapsedRealtime()
                mAlphabetFlashcard?.let {
                    // Only the sound value is published here; playing it is left to whatever
                    // observes mPlaySoundLiveData.
                    mMainViewModel.mPlaySoundLiveData.value = it.sound
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}

/*
 * Shows one kana chart as a grid and reacts to taps on its items. The letters come in through
 * newInstance as a parcelable list argument and feed a LetterChartAdapter, which calls back
 * through ILetterAdapter. A tap on an item without an image plays its sound through the main view
 * model, while one with an image opens a detail dialog that can play the same sound. A long press
 * copies the letter to the clipboard and asks for a toast.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.reference_chart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.adapters.LetterChartAdapter
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.LetterChart
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.dialogs.DetailCharacterDialogFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.copyTextToClipboard
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.MainViewModel

class LetterFragment : Fragment(), ILetterAdapter {

    /**
     * Null when no argument was given; the grid then gets no adapter and stays empty.
     */
    private var mListLetters: ArrayList<LetterChart>? = null

    private var mLayoutManager: GridLayoutManager? = null
    private val mMainViewModel: MainViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mListLetters = it.getParcelableArrayList(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_letter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter: LetterChartAdapter? =
            if (mListLetters != null) LetterChartAdapter(mListLetters!!, this) else null
        val recyclerView: RecyclerView = requireView().findViewById(R.id.recyclerView)
        // Fifteen spans divide evenly by both span sizes used below, 3 and 5.
        mLayoutManager = GridLayoutManager(recyclerView.context, 15)
        // First 85 items: five per row; the rest: three per row
        mLayoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position <= 84) 3 else 5
            }
        }
        recyclerView.layoutManager = mLayoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Storing the list in the arguments bundle lets it be read again when the fragment is
         * recreated from saved state.
         */
        fun newInstance(listLetters: ArrayList<LetterChart>): LetterFragment {
            return LetterFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_PARAM1, listLetters)
                }
            }
        }
    }

    /**
     * An image id of 0 means the item has no image, so its sound id is posted straight to the main
     * view model instead of opening the dialog.
     */
    override fun onClickItemListener(resIdImage: Int, resIdSound: Int) {
        if (resIdImage == 0) mMainViewModel.mPlaySoundAndDisplayInterstitialLiveData.value =
            resIdSound
        else showDetailDialog(resIdImage, resIdSound)
    }

    override fun onLongClickItemListener(idStringRes: Int) {
        copyTextToClipboard(requireContext(), getString(idStringRes))
        // The toast text is the copied-message string followed directly by the letter itself, with
        // no separator added here.
        mMainViewModel.mToastShortLiveData.value =
            requireContext().getString(R.string.copied_to_clip_board) + requireContext().getString(
                idStringRes
            )
    }

    /**
     * Any dialog left under the same tag is removed in the same transaction that shows the new
     * one, so only one detail dialog is open at a time; show commits that transaction.
     */
    private fun showDetailDialog(resIdImage: Int, resIdSound: Int) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val tag = DetailCharacterDialogFragment::class.java.name
        val previous = childFragmentManager.findFragmentByTag(tag)
        if (previous != null) fragmentTransaction.remove(previous)
        val dialog = DetailCharacterDialogFragment.newInstance(resIdImage, resIdSound)
        // The button inside the dialog sends the same sound id the dialog was built with.
        dialog.onClickPlaySound = {
            mMainViewModel.mPlaySoundAndDisplayInterstitialLiveData.value = resIdSound
        }
        dialog.show(
            fragmentTransaction,
            DetailCharacterDialogFragment::class.java.name
        )
    }

}

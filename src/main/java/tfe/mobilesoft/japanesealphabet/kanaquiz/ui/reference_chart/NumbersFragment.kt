/*
 * Shows one reference tab as a two-column grid of number entries passed in through the fragment
 * arguments. newInstance stores the list in a Bundle, onCreate reads it back, and onViewCreated
 * wraps it in a NumberChartAdapter that calls this fragment back as its IAdapterListener. A tap
 * forwards a sound resource id and a long press copies the entry's text and requests a toast, both
 * through the activity-scoped MainViewModel, so whatever observes that shared instance does the
 * playing and showing.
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

import java.util.ArrayList

import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.adapters.NumberChartAdapter
import tfe.mobilesoft.japanesealphabet.kanaquiz.interfaces.IAdapterListener
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.NumberChart
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.copyTextToClipboard
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.MainViewModel

class NumbersFragment : Fragment(), IAdapterListener {

    /**
     * Scoped to the host activity, so values set here reach every observer of the same
     * MainViewModel instance outside this fragment.
     */
    private val mMainViewModel by activityViewModels<MainViewModel>()

    /**
     * Null until onCreate reads the arguments, and it stays null if the fragment was created
     * without newInstance, in which case the grid gets no adapter and shows nothing.
     */
    private var mListNumbers: ArrayList<NumberChart>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onClickItemListener(resIdSound: Int) {
        // Only passes the tapped entry's sound resource id on; this fragment does nothing else
        // with it.
        mMainViewModel.mPlaySoundAndDisplayInterstitialLiveData.value = resIdSound
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mListNumbers = it.getParcelableArrayList(ARG_PARAM1)
        }
    }

    /**
     * Reuses the letter layout; only its recyclerView id is looked up below.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_letter, container, false)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onLongClickItemListener(idStringRes: Int) {
        copyTextToClipboard(requireContext(), getString(idStringRes))
        // The toast text is the copied-to-clipboard label followed directly by the copied string,
        // with no separator added here.
        mMainViewModel.mToastShortLiveData.value =
            requireContext().getString(R.string.copied_to_clip_board) +
                    requireContext().getString(idStringRes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val adapter = if (mListNumbers != null) {
            NumberChartAdapter(mListNumbers!!, this)
        } else {
            null
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(this.context, 2)

            // Tells the RecyclerView that adapter content changes never change its own size, so it
            // can skip relayout of itself.
            setHasFixedSize(true)

            this.adapter = adapter
        }

    }

    companion object {
        // argument key for the list of numbers shown in this tab
        private const val ARG_PARAM1 = "param1"
        fun newInstance(listNumbers: ArrayList<NumberChart>): NumbersFragment {
            val fragment =
                NumbersFragment()
            val args = Bundle()
            args.putParcelableArrayList(ARG_PARAM1, listNumbers)
            fragment.arguments = args
            return fragment
        }
    }

}

/*
 * Shows the TimeDateChart entries passed in its arguments through TimeDateChartAdapter, with this
 * fragment as the adapter's listener. Taps and long presses come back as resource ids. A tap
 * forwards the sound id to the activity-scoped MainViewModel, and a long press copies the string
 * and posts a toast message through the same ViewModel.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.reference_chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.adapters.TimeDateChartAdapter
import tfe.mobilesoft.japanesealphabet.kanaquiz.interfaces.IAdapterListener
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.TimeDateChart
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.copyTextToClipboard
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.MainViewModel

/**
 * The date and time tab of the reference chart: the days of the week and the months; taps play a
 * sound and long presses copy the entry's text.
 */
class TimeDateFragment : Fragment(), IAdapterListener {

    private val mMainViewModel by activityViewModels<MainViewModel>()

    /**
     * Null when the fragment was built without arguments; the RecyclerView then gets no adapter
     * and shows nothing.
     */
    private var mListTimeDate: ArrayList<TimeDateChart>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from arguments rather than from a field set by newInstance, so the list comes back
        // when the system recreates the fragment.
        mListTimeDate = arguments?.getParcelableArrayList(ARG_PARAM1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_letter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = mListTimeDate?.let { TimeDateChartAdapter(it, this@TimeDateFragment) }
        }
    }

    override fun onClickItemListener(resIdSound: Int) {
        mMainViewModel.mPlaySoundAndDisplayInterstitialLiveData.value = resIdSound
    }

    override fun onLongClickItemListener(idStringRes: Int) {
        copyTextToClipboard(requireContext(), getString(idStringRes))
        // The toast text is the copied notice followed directly by the entry text, with no
        // separator added here.
        mMainViewModel.mToastShortLiveData.value =
            getString(R.string.copied_to_clip_board) + getString(idStringRes)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        fun newInstance(listTimeDate: ArrayList<TimeDateChart>): TimeDateFragment {
            return TimeDateFragment().apply {
                arguments = Bundle().apply { putParcelableArrayList(ARG_PARAM1, listTimeDate) }
            }
        }
    }
}

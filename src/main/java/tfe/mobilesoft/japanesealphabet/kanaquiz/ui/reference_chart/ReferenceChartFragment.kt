/*
 * Hosts the reference chart screen, which has a toolbar with an up button, a banner ad view and a
 * tabbed pager of four chart lists. The pager is filled only after ReferenceViewModel reports
 * through mInitDataDone that its lists are ready; at that point each list is handed to a child
 * fragment and the tab strip is bound to the pager. Billing state arrives through two LiveData
 * observers, each ending in one of the update methods that show or hide the ad view. All three
 * observers are registered in onActivityCreated against the view lifecycle, so they stop when the
 * view is destroyed.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.reference_chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.adapters.ViewPagerTabAdapter
import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb.PremiumCar
import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb.ProCar
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.LetterChart
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.NumberChart
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.TimeDateChart
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.BaseAdsBannerFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.ReferenceViewModel

private const val TAG = "ReferenceChartFrag"

class ReferenceChartFragment : BaseAdsBannerFragment() {

    /**
     * Scoped to this fragment, unlike the activity-scoped view model used by NumbersFragment.
     */
    private val mReferenceViewModel by viewModels<ReferenceViewModel>()


    private fun setupViewPager(
        viewPager: ViewPager,
        arrayListNumber: ArrayList<NumberChart>,
        arrayListHira: ArrayList<LetterChart>,
        arrayListKata: ArrayList<LetterChart>,
        arrayListTimeDate: ArrayList<TimeDateChart>
    ) {
        // Uses the child fragment manager so the tab fragments are nested inside this fragment and
        // follow its lifecycle.
        val adapter = ViewPagerTabAdapter(childFragmentManager)
        // Tabs are added in display order: hiragana, katakana, numbers, then date and time. Each
        // list reaches its fragment through that fragment's arguments Bundle.
        adapter.addFragment(
            LetterFragment.newInstance(arrayListHira),
            getString(R.string.hiragana)
        )
        adapter.addFragment(
            LetterFragment.newInstance(
                arrayListKata
            ), getString(R.string.katakana)
        )
        adapter.addFragment(
            NumbersFragment.newInstance(
                arrayListNumber
            ), getString(R.string.number)
        )
        adapter.addFragment(
            TimeDateFragment.newInstance(
                arrayListTimeDate
            ), getString(R.string.datetime)
        )
        viewPager.adapter = adapter
    }

    override fun findIdOfAdView(view: View) {
        // Fills the inherited mAdView from this layout; the update methods below do nothing while
        // it is still null.
        mAdView = view.findViewById<AdView>(R.id.adView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A null premium row is treated the same as not entitled, so the ad view can still be
        // shown before billing data exists.
        mBillingViewModel.premiumCarLiveData.observe(
            viewLifecycleOwner,
            object :
                Observer<PremiumCar?> {
                override fun onChanged(premiumCar: PremiumCar?) {
                    if (premiumCar != null) {
                        updateUIForPremiumVersion(premiumCar.entitled)
                    } else {
                        updateUIForPremiumVersion(false)
                    }
                }
            })

        // The pro row follows the same rule: null means not entitled.
        mBillingViewModel.proCarLiveData.observe(viewLifecycleOwner, object :
            Observer<ProCar?> {
            override fun onChanged(proCar: ProCar?) {
                if (proCar != null) {
                    updateUIForProVersion(proCar.entitled)
                } else {
                    updateUIForProVersion(false)
                }
            }
        })

        checkProOrPremiumVersionAndInitBannerAds()

        mReferenceViewModel.mInitDataDone.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(initDataDone: Boolean) {
                // False values are ignored, so the pager stays empty until the lists are ready.
                // Every later true value builds and attaches a fresh adapter.
                if (initDataDone) {
                    setupViewPager(
                        requireView().findViewById(R.id.viewpager),
                        mReferenceViewModel.mListsNumber,
                        mReferenceViewModel.mListsHira,
                        mReferenceViewModel.mListsKata,
                        mReferenceViewModel.mListsTimeDate
                    )
                    // Bound after the adapter is set so the tab strip is built from the four pages
                    // just added.
                    requireView().findViewById<TabLayout>(R.id.tabs)
                        .setupWithViewPager(requireView().findViewById(R.id.viewpager))
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reference_chart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The casts require the host activity to be an AppCompatActivity; any other host throws a
        // ClassCastException here.
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            (activity as AppCompatActivity).setSupportActionBar(this)
            (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.reference_chart)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

            setNavigationOnClickListener {
                // The toolbar's back arrow pops one step in the navigation graph.
                findNavController().navigateUp()
            }
        }

    }

    /**
     * The branch is chosen by the inherited isProOrPremiumOrBothVersion() check, not by the flag
     * passed in. For example, a false premium flag still hides the ad when that check returns
     * true.
     */
    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (isProOrPremiumOrBothVersion()) {
            if (mAdView != null) {
                // Visibility is written only when it differs, so repeated billing updates leave an
                // already correct view untouched.
                if (mAdView!!.visibility != View.GONE) {
                    mAdView!!.visibility = View.GONE
                }
            }
        } else {
            if (mAdView != null) {
                if (mAdView!!.visibility != View.VISIBLE) {
                    mAdView!!.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Mirrors updateUIForPremiumVersion line for line, so either billing update leads to the same
     * ad visibility for the same state of the inherited check.
     */
    override fun updateUIForProVersion(isProVersion: Boolean) {
        if (isProOrPremiumOrBothVersion()) {
            if (mAdView != null) {
                if (mAdView!!.visibility != View.GONE) {
                    mAdView!!.visibility = View.GONE
                }
            }
        } else {
            if (mAdView != null) {
                if (mAdView!!.visibility != View.VISIBLE) {
                    mAdView!!.visibility = View.VISIBLE
                }
            }
        }
    }
}

/*
 * Shows a bottom sheet whose buttons are rebuilt from the activity-scoped BillingViewModel's
 * product details each time that LiveData emits. Tapping an enabled button hands the activity and
 * the product to makePurchase and closes the sheet.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.upgrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.BillingViewModel

/**
 * The upgrade offer: one button per in-app product; a tap starts its purchase flow.
 */
class UpgradeAppBottomSheetFragment : BottomSheetDialogFragment() {

    private val mBillingViewModel: BillingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_upgrade_app, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val llProducts = view.findViewById<LinearLayout>(R.id.llProducts)
        mBillingViewModel.inappSkuDetailsListLiveData.observe(viewLifecycleOwner, { products ->
            llProducts.removeAllViews()
            products?.forEach { product ->
                llProducts.addView(AppCompatButton(requireContext()).apply {
                    text = product.title
                    // An owned product cannot be bought again.
                    isEnabled = product.canPurchase
                    setOnClickListener {
                        // makePurchase gets the host activity, not this fragment; the sheet is
                        // dismissed right after the call returns.
                        mBillingViewModel.makePurchase(requireActivity(), product)
                        dismiss()
                    }
                })
            }
        })
    }
}

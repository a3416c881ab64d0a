/*
 * Asks for confirmation with a message given as a string resource id through newInstance.
 * onCreateDialog builds an AlertDialog whose positive button runs onYesNoDialogFragmentInteraction
 * and then dismisses, while the negative button only dismisses. The window animation style is set
 * in onActivityCreated, after the dialog has been created.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.R

class YesNoDialogFragment : AppCompatDialogFragment() {

    /**
     * Runs only on the positive button; the default does nothing, and a recreated fragment gets
     * the default back.
     */
    var onYesNoDialogFragmentInteraction : (Unit) -> Unit = {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.alert_dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.alert_dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment was made without newInstance; the id stored
        // under "title" is shown as the message.
        val title = requireArguments().getInt("title")
        return AlertDialog.Builder(requireContext(), R.style.alert_dialog)
                .setMessage(title)
                .setPositiveButton(R.string.ok) { _, _ -> onYesNoDialogFragmentInteraction(Unit); dismiss() }
                .setNegativeButton(R.string.cancel) { _, _ -> dismiss() }
                .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        fun newInstance(title: Int): YesNoDialogFragment {
            return YesNoDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("title", title)
                }
            }
        }
    }
}

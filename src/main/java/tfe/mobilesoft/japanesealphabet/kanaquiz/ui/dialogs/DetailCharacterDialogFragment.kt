/*
 * Shows a dialog with a guide image for one character and a tappable sound area. newInstance
 * stores the image and sound resource ids in the arguments, onCreate copies them into fields, and
 * onViewCreated loads the image with Glide and wires the sound frame to pass the sound id to
 * onClickPlaySound. Playing the sound is left to whoever sets that callback.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import com.bumptech.glide.Glide
import tfe.mobilesoft.japanesealphabet.kanaquiz.R

class DetailCharacterDialogFragment : AppCompatDialogFragment() {

    /**
     * Set by the host after newInstance; the default does nothing. It is not kept in the
     * arguments, so a fragment the system recreates starts with the no-op again.
     */
    var onClickPlaySound: (soundId: Int) -> Unit = {}

    private var mResIdImageGuide : Int = 0
    private var mResIdSound : Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle yields 0, so Glide and the callback then receive 0.
        mResIdImageGuide = arguments?.getInt("ResIdImage") ?: 0
        mResIdSound = arguments?.getInt("ResIdSound") ?: 0
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than in the view callbacks.
        setStyle(STYLE_NO_TITLE, R.style.dialog_guide_alphabet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_detail_character, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(requireContext())
            .load(mResIdImageGuide)
            .into(requireView().findViewById<ImageView>(R.id.imgAlphabet))

        // The click passes the id read in onCreate, not a view-derived value.
        requireView().findViewById<FrameLayout>(R.id.frameLayoutSound).setOnClickListener {
            onClickPlaySound(mResIdSound)
        }
    }

    companion object {

        /**
         * The keys written here must match the ones onCreate reads.
         */
        fun newInstance(idImage :Int, idSound : Int) :DetailCharacterDialogFragment {
            val dialogFragment = DetailCharacterDialogFragment()
            val args = Bundle().apply {
                putInt("ResIdImage", idImage)
                putInt("ResIdSound", idSound)
            }
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

}

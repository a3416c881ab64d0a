/*
 * Binds NumberChart entries into a RecyclerView with a single row layout showing the written
 * Japanese, romanization, numeral and written English, each taken from a string resource id. The
 * Japanese text view gets the font type stored in the hosting BaseActivity's session manager. Taps
 * send the entry's sound to the IAdapterListener, and long presses send its writtenJp resource id.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kotlinx.android.synthetic.main.number_chart_item.view.*

import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.activities.BaseActivity
import tfe.mobilesoft.japanesealphabet.kanaquiz.interfaces.IAdapterListener
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.NumberChart
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.getFontTypeInFontFolder
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.setFontForTextView

class NumberChartAdapter(private val mLists: ArrayList<NumberChart>, private val mIAdapter: IAdapterListener) :
    RecyclerView.Adapter<NumberChartAdapter.RecycleViewHolder>() {

    override fun getItemCount(): Int {
        return mLists.size
    }

    override fun onBindViewHolder(holder: RecycleViewHolder, position: Int) {
        holder.bindView(mLists[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleViewHolder {
        return RecycleViewHolder(
                LayoutInflater.from(
                        parent.context
                ).inflate(R.layout.number_chart_item, parent, false)
        )
    }

    inner class RecycleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(numberChart: NumberChart): View = with(itemView) {
            // Each model field is a string resource id; resources.getString throws
            // Resources.NotFoundException for an id that does not exist.
            tvNumberWrittenJp.text = resources.getString(numberChart.writtenJp)
            tvRomanization.text =     resources.getString(numberChart.romanization)
            tvNumberSymbol.text =     resources.getString(numberChart.numeralEng)
            tvWrittenEng.text =       resources.getString(numberChart.writtenEng)

            // The cast expects a BaseActivity context and throws ClassCastException otherwise;
            // only tvNumberWrittenJp gets the chosen font.
            val fontType = (this.context as BaseActivity).mMainViewModel.mSessionManager.getFontType()
            itemView.context.setFontForTextView(getFontTypeInFontFolder(fontType), itemView.tvNumberWrittenJp)

            this.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    // Uses the captured numberChart, so the sound belongs to the item bound last to
                    // this holder.
                    mIAdapter.onClickItemListener(numberChart.sound)
                }
            })
            this.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    // Unlike the tap handler, there is no NO_POSITION check here, and returning
                    // true consumes the long press so no ordinary click follows.
                    mIAdapter.onLongClickItemListener(numberChart.writtenJp)
                    return true
                }

            })

            itemView
        }
    }

}

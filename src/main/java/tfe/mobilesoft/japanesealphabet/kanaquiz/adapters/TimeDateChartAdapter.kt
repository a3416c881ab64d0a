/*
 * Fills a RecyclerView with TimeDateChart rows showing English, Japanese and romanized text from
 * string resources, and applies the session font type, read through the hosting BaseActivity, to
 * the Japanese text. Rows from index 7 onward give the English label a different background from
 * the first seven. Taps pass the entry's sound and long presses pass its writtenJp id to the
 * IAdapterListener.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kotlinx.android.synthetic.main.timedate_chart_item.view.*

import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.activities.BaseActivity
import tfe.mobilesoft.japanesealphabet.kanaquiz.interfaces.IAdapterListener
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.TimeDateChart
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.getFontTypeInFontFolder
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.setFontForTextView

class TimeDateChartAdapter(
        private val mLists: ArrayList<TimeDateChart>,
        private val mIAdapter: IAdapterListener) :
        RecyclerView.Adapter<TimeDateChartAdapter.RecycleViewHolder>() {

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
                ).inflate(R.layout.timedate_chart_item, parent, false)
        )
    }

    inner class RecycleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(timeDateChart: TimeDateChart): View = with(itemView) {
            tvTimeDateEng.text =          resources.getString(timeDateChart.writtenEng)
            tvTimeDateWrittenJapanese.text = resources.getString(timeDateChart.writtenJp)
            tvTimeDateRomanization.text = resources.getString(timeDateChart.romanization)

            // The cast expects a BaseActivity context and throws ClassCastException otherwise.
            this.context.setFontForTextView(
                getFontTypeInFontFolder(
                    (context as BaseActivity).mMainViewModel.mSessionManager.getFontType()),
                itemView.tvTimeDateWrittenJapanese
            )

            // For example, position 6 gets bg_class_2 and position 7 gets bg_class_3; NO_POSITION
            // (-1) falls to bg_class_2. Both branches set a background, so a recycled holder never
            // keeps the previous row's color.
            when (adapterPosition){
                in 7 until mLists.size  -> tvTimeDateEng.setBackgroundResource(R.drawable.bg_class_3)
                else                    -> tvTimeDateEng.setBackgroundResource(R.drawable.bg_class_2)
            }

            this.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    // Uses the captured timeDateChart, so the sound belongs to the entry last
                    // bound to this holder.
                    mIAdapter.onClickItemListener(timeDateChart.sound)
                }
            })

            this.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    // No position check here, and returning true consumes the long press.
                    mIAdapter.onLongClickItemListener(timeDateChart.writtenJp)
                    return true
                }
            })

            itemView
        }
    }

}

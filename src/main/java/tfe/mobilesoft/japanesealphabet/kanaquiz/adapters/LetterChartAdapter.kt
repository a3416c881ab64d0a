/*
 * Feeds a RecyclerView chart grid from a list of LetterChart entries and turns a fixed set of
 * positions into blank cells through a second view type. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only the letter
 * cells. A filled cell shows Japanese and romaji text, applies the font type stored in the hosting
 * BaseActivity's session manager, and forwards taps and long presses to the ILetterAdapter. Blank
 * positions are still indices into mLists, so their entries are counted by getItemCount but never
 * shown.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kotlinx.android.synthetic.main.letter_chart_item.view.*

import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.activities.BaseActivity
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.LetterChart
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.reference_chart.ILetterAdapter
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.getFontTypeInFontFolder
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.setFontForTextView

class LetterChartAdapter(private val mLists: ArrayList<LetterChart>, private val mIAdapter: ILetterAdapter) :
    RecyclerView.Adapter<LetterChartAdapter.RecycleViewHolder>() {

    override fun getItemCount(): Int {
        return mLists.size
    }

    // Positions shown as empty cells in the chart grid
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // For example, position 36 inflates items_null and mLists[36] is never read, while
            // position 37 gets letter_chart_item and is bound normally.
            36, 38, 46, 47, 48, 51, 52, 53, 54, 80, 81, 82, 83, 84 -> TYPE_NULL
            else -> TYPE_ALPHABET
        }
    }

    override fun onBindViewHolder(holder: RecycleViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Blank holders are never bound, so they get no click listeners and taps on them do
            // nothing; holders are recycled per view type, so a blank holder never receives a
            // letter.
            TYPE_NULL -> {
            }
            else -> {
                holder.bindView(mLists[position])
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleViewHolder {
        return when (viewType) {
            TYPE_NULL -> {
                RecycleViewHolder(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.items_null, parent, false)
                )
            }
            else -> {
                RecycleViewHolder(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.letter_chart_item, parent, false)
                )
            }
        }
    }

    companion object {
        private const val TYPE_ALPHABET = 0
        private const val TYPE_NULL = 1
    }

    inner class RecycleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(letterChart: LetterChart): View = with(itemView) {
            tvNameJapan.text = resources.getString(letterChart.nameJapan)

            tvNameRomaji.text = resources.getString(letterChart.nameRomaji)

            // The cast expects the RecyclerView to live in a BaseActivity context; any other
            // context throws ClassCastException. Only tvNameJapan gets the chosen font.
            val fontType = (this.context as BaseActivity).mMainViewModel.mSessionManager.getFontType()

            this.context.setFontForTextView(getFontTypeInFontFolder(fontType), tvNameJapan)
            // Listeners are replaced on every bind, so a recycled holder keeps one pair, not one
            // per bind.
            this.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    // Reads mLists at click time rather than using letterChart, so the sound and
                    // image follow the item now at this position.
                    mIAdapter.onClickItemListener(
                            mLists[adapterPosition].resIdGuideImage,
                            mLists[adapterPosition].resIdSound
                    )
                }
            })
            this.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    // Sends the nameJapan string resource id, and returns true so the press is
                    // consumed even when the position is gone and nothing is reported.
                    if (adapterPosition != RecyclerView.NO_POSITION) mIAdapter.onLongClickItemListener(mLists[adapterPosition].nameJapan)
                    return true
                }

            })

            itemView
        }
    }

}

/*
 * Shows the first item of an EventEntity as a row with a mall tag, a title and a date, and opens
 * that item's link in a web view when the row is clicked. bindView stores the entity and fills the
 * views. onClick reads the same stored entity, so a click before any successful bind does nothing.
 * The Creator inflates the binding and builds the holder. The item's mall number picks the tag's
 * text color and background drawable, with defaults when the number is unknown.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhEventTextBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.MallColorUtil
import javax.inject.Inject

class EventTextViewHolder(
    itemView: View,
    val viewBinding: VhEventTextBinding
): BaseViewHolder(itemView) {

    /**
     * Only bindView sets this, and onClick reads it, so it must stay in step with what is shown.
     */
    private var dataSet: EventEntity? = null

    // Mall number to tag background drawable
    private val mallTagColorInfo = mapOf(
        "1" to R.drawable.shape_stroke_primary1_1dp_corner_2dp,
        "2" to R.drawable.shape_stroke_black_1dp_corner_2dp,
        "3" to R.drawable.shape_stroke_black_1dp_corner_2dp,
        "4" to R.drawable.shape_stroke_mart_1dp_corner_2dp,
        "5" to R.drawable.shape_stroke_super_1dp_corner_2dp,
        "9" to R.drawable.shape_stroke_toy_1dp_corner_2dp,
        "7" to R.drawable.shape_stroke_lobs_1dp_corenr_2dp
    )

    override fun bindView(data: Any?, position: Int): Boolean {
        // Data that is not an EventEntity is rejected with false, and the earlier dataSet and
        // views stay as they were.
        if (data !is EventEntity) {
            return false
        }
        this.dataSet = data
        setData()
        return true
    }

    private fun setData() {
        // Only the first item is shown. A null or empty items list leaves the views untouched, so
        // a reused row keeps its old text.
        dataSet?.items?.getOrNull(0)?.let { item ->
            viewBinding.run {
                tvMallEventText.text = item.mallNm ?: ""
                tvMallEventText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        MallColorUtil.mallTxtMainColor[item.mallNo] ?: R.color.black1
                    )
                )

                // An unknown or null mall number, such as "6", falls back to the primary1 stroke
                // drawable, just as the text color falls back to black1.
                tvMallEventText.setBackgroundResource(mallTagColorInfo[item.mallNo] ?: R.drawable.shape_stroke_primary1_1dp_corner_2dp)
                tvTitleEventText.text = item.title ?: ""
                tvDateEventText.text = item.date ?: ""
            }
        }
    }
    class Creator @Inject constructor(): HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhEventTextBinding.inflate(inflater, parent, false)
            return EventTextViewHolder(binding.root, binding)
        }
    }

    override fun onClick(v: View) {
        dataSet?.items?.getOrNull(0)?.let {
            it.linkUrl?.let { url ->
                moveToDetail(url)
            }
        }
    }

    private fun moveToDetail(url: String) {
        // An empty url sends no analytics event and opens nothing. Otherwise the event is sent
        // first, then the web view opens.
        if (url.isNotEmpty()){
            LotteScreenFA.Builder().run {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId("seltDEvent01")
                setCreativeSlot("1/1")
                build().sendFirebaseEvent()
            }
            Mover.move(
                params = Mover.Params(
                    itemView.context,
                    LandingType.WEBVIEW
                ).apply {
                    webUrl = url
                }
            )
        }
    }

    /**
     * Returns false, so long presses are not consumed here.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }

}

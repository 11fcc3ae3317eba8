/*
 * Builds the pages of a timeline theme carousel, one per item of dataSet, and handles taps on
 * them. instantiateView inflates a page, and setData fills in its image, date and texts, registers
 * its date view in dateTextViewList and sets the click handler. setDateTextColor later walks that
 * list and greys out dates that start after today. The same day-level check in isFutureDate
 * decides whether a tap shows an alert or opens the item's link in a web view. startDateMills must
 * already be set on the items, as TimelineThemeViewHolder.sortData does before building this
 * adapter.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewTimelineThemeBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import app.util.convertPattern
import com.renlavel.on.util.getDateMills
import com.renlavel.on.util.getToday

class TimelineThemePagerAdapter(
    dataSet: List<TimelineThemeItem>?,
    private var moduleID : String?
) : SlidePagerAdapter<TimelineThemeItem>(dataSet) {

    /**
     * Date views of created pages, each tagged with its position; setDateTextColor pairs each
     * entry with the dataSet item at that position.
     */
    private val dateTextViewList = mutableListOf<TextView>()
    /**
     * Index 0 is the icon for pages that have not started yet; index 1 is for pages already
     * started.
     */
    private val dateTextDrawable = listOf(
        R.drawable.banner_timeline_icon_time_default,
        R.drawable.banner_timeline_icon_time
    )
    private val defaultImage = R.color.defaultImageColor

    override fun instantiateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        position: Int
    ): View {
        val view = inflater.inflate(R.layout.view_timeline_theme, viewGroup, false)
        view?.also {
            setData(it.context, it, position)
        }
        return view
    }

    private fun setData(
        context: Context,
        view: View,
        position: Int
    ) {
        val binding = ViewTimelineThemeBinding.bind(view)

        val ivImg = binding.ivTimelineTheme
        val tvDate = binding.tvDateTimelineTheme
        val tvMain = binding.tvMainTimelineTheme
        val tvSub = binding.tvSubTimelineTheme

        /** 이미지 */
        val imgUrl = dataSet?.getOrNull(position)?.imgUrl
        setItemImage(context, ivImg, imgUrl)

        /** 일자 */
        tvDate.tag = position
        // A page can be created again for the same position, so its old view is removed first to
        // keep one entry per position.
        dateTextViewList.removeAll { it.tag == position }
        // The view is added only while the list has no more entries than dataSet has items; with a
        // null dataSet the bound is -1, so nothing is added.
        if (dateTextViewList.size <= (dataSet?.size ?: -1)) {
            dateTextViewList.add(tvDate)
        }
        // startDate is a full timestamp reformatted to month, day and weekday; a null startDate
        // leaves the text null.
        tvDate.text = dataSet?.get(position)?.startDate?.let {
            convertPattern(
                "yyyy-MM-dd'T'HH:mm:ss.SSSzzzz",
                "MM월 dd일 EEE요일",
                it
            )
        }

        /** 메인 텍스트 */
        tvMain.text = dataSet?.get(position)?.mainText.orEmpty()

        /** 서브 텍스트 */
        tvSub.text = dataSet?.get(position)?.subText.orEmpty()

        binding.rootTimelineTheme.apply {
            // The position is stored as a tag and read back by moveToDetail when the page is
            // clicked.
            tag = position
            setOnClickListener {
                val builder = LotteScreenFA.Builder()
                builder.setContextForBuilder(it.context)
                builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                builder.setPromotionId(moduleID)
                // The slot is one-based over the item count, so the third of five pages reports
                // "3/5".
                builder.setCreativeSlot("${position + 1}/${dataSet?.size ?: 1}")
                builder.build().sendFirebaseEvent()

                // The analytics event is sent first, whether or not the move is then allowed.
                moveToDetail(context, it.tag as Int?)
            }
        }
    }

    fun setDateTextColor(context: Context, curPosition: Int) {
        val size = dateTextViewList.size
        // curPosition only decides whether the method runs at all; once it is in range, every
        // registered view is recoloured, not just the current one.
        if (curPosition >= 0 && size > curPosition) {
            dateTextViewList.forEachIndexed { index, textView ->
                val startDateMills = dataSet?.getOrNull(textView.tag as? Int ?: index)?.startDateMills ?: 0L
                if (isFutureDate(startDateMills)) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.gray2))
                    textView.setCompoundDrawablesWithIntrinsicBounds(dateTextDrawable[0], 0, 0, 0)
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.black1))
                    textView.setCompoundDrawablesWithIntrinsicBounds(dateTextDrawable[1], 0, 0, 0)
                }
            }
        }
    }

    private fun isFutureDate(startDateMills: Long): Boolean {
        // Today is reduced to the same day-level pattern that sortData uses for startDateMills, so
        // an item starting today compares equal and is not treated as future.
        val today = "yyyy년 MM월 dd일".getDateMills(getToday("yyyy년 MM월 dd일"))
        return today < startDateMills
    }

    private fun setItemImage(
        context: Context,
        imageView: ImageView,
        imageUrl: String?
    ) {
        // With a null URL nothing is loaded, and the view keeps whatever it showed before.
        imageUrl?.also { url ->
            GlideApp.with(context)
                .applyDefaultRequestOptions(
                    RequestOptions().placeholder(defaultImage).error(defaultImage)
                )
                .load(url)
                .centerCrop()
                .into(imageView)
        }
    }

    private fun moveToDetail(context: Context, position: Int?) {
        // A click on a view with no Int tag does nothing.
        position ?: return

        // An item that has not started yet only shows its start date in a dialog and never opens
        // its link.
        if (isFutureDate(dataSet?.getOrNull(position)?.startDateMills ?: 0L)) {
            val formattedDate = dataSet?.get(position)?.startDate?.let {
                convertPattern(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSzzzz",
                    "yyyy-MM-dd",
                    it
                )
            }
            // If the item has no startDate, no dialog is shown.
            formattedDate?.also {
                showAlert(context, it)
            }
            return
        }

        val url = dataSet?.get(position)?.linkUrl
        // A null or empty link makes the tap do nothing.
        if (url?.isNotEmpty() == true) {
            Mover.Params(context, LandingType.WEBVIEW).apply {
                setWebUrl(url)
            }.also {
                Mover.move(it)
            }
        }
    }

    private fun showAlert(context: Context, date: String) {
        AlertDialog.Builder(context).also { builder ->
            builder.setMessage(date + context.getString(R.string.txt_005))
            builder.setPositiveButton(context.getString(R.string.common_001)) { _, _ ->
            }
            builder.show()
        }
    }
}

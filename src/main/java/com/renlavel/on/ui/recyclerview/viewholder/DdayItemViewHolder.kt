/*
 * Renders a D-day promotion banner in a RecyclerView list from the first item of a DDayEntity. It
 * loads the banner image, shows a shortened caption and runs a one-second countdown toward the
 * item's display end time. The countdown is rebuilt on every bind and every onAppear and cancelled
 * on onDisappear, so the holder has at most one live timer. A banner click first logs a Firebase
 * select-promotion event. It then lands on a main tab, a mall main page, or a web or detail page
 * chosen by the link and the item's output target code.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhDdayItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ModuleItemInfo
import app.timer.CallbackCountDownTimer as LiveCountDownTimer
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.util.convertPattern
import com.renlavel.on.util.getDateMills
import util.isNumeric

class DdayItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private var binding: VhDdayItemBinding = VhDdayItemBinding.bind(itemView)

    private var endTime: Long = 0
    private var countDownTimer: LiveCountDownTimer? = null

    override fun bindView(data: Any?, position: Int): Boolean {
        // A DDayEntity with null or empty items still returns true, but no view is updated.
        if (data is DDayEntity) {
            data.items?.getOrNull(0)?.let {
                initDdayView(it, data.moduleId)
            }
            return true
        }
        return false
    }

    private fun initDdayView(item: ModuleItemInfo, moduleId:String?) {
        binding.apply {
            if (item.imageUrl.isEmpty()) {
                imageBG.setImageResource(R.drawable.bg_dday_default)
            } else {
                GlideApp.with(itemView)
                    .applyDefaultRequestOptions(RequestOptions())
                    .load(item.imageUrl)
                    .centerCrop()
                    .into(imageBG)
            }
            val txtCnts = item.txt?.getOrNull(0)?.txtCnts
            if (txtCnts.isNullOrEmpty()) {
                tvTime.visibility = View.GONE
            } else {
                // Captions longer than 10 characters keep their first 10 characters plus an
                // ellipsis, so a 14-character caption shows as 11 characters.
                tvTime.text =
                    if (txtCnts.length > 10) {
                        txtCnts.substring(0, 10) + "\u2026"
                    } else {
                        txtCnts
                    }
                tvTime.visibility = View.VISIBLE
            }

            // The ISO end date, with milliseconds and zone, is reformatted and parsed to epoch
            // milliseconds. The timer callbacks read this field on every tick, so it must be set
            // before initCountDown runs.
            endTime = "yyyy-MM-dd HH:mm:ss".getDateMills(
                convertPattern("yyyy-MM-dd'T'HH:mm:ss.SSSzzzz", "yyyy-MM-dd HH:mm:ss", item.dpEndDttm.toString())
            )

            // Cancelling first stops the timer left from an earlier bind of this recycled holder
            // from writing into views that now show another item.
            countDownTimer?.cancel()
            initCountDown()

            imageBG?.setOnClickListener {
                val imageBannerLinkUrl = item.imageBannerLinkUrl
                val uri: Uri = Uri.parse(imageBannerLinkUrl)
                val dpShop = uri.getQueryParameter("dpShop")

                LotteScreenFA.Builder()
                    .setContextForBuilder(itemView.context)
                    .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    .setPromotionId(moduleId)
                    .setCreativeName(item.imgAltCnts ?: txtCnts)
                    .setCreativeSlot("1/1")
                    .build()
                    .sendFirebaseEvent()

                if (imageBannerLinkUrl.startsWith(moveMainTabPrefix)) {
                    val splitPrefix = imageBannerLinkUrl.subSequence(
                        imageBannerLinkUrl.indexOf("=") + 1,
                        imageBannerLinkUrl.length
                    ).toString()

                    if (splitPrefix.isNumeric()) {
                        moveToMain(splitPrefix)
                    }
                } else if (checkMallMoveLanding(imageBannerLinkUrl)) { // mall 이동
                    val mallNo = extractMallNo(imageBannerLinkUrl)
                    // Only a numeric dpShop query value is passed on; otherwise the mall opens
                    // with an empty shop number.
                    val moveDSHopNo = if (dpShop != null && dpShop.isNumeric()) dpShop else ""
                    moveToMain(moveDSHopNo, mallNo)
                } else
                    imageBannerLinkUrl?.let { imageLinkUrl ->
                        moveToDetail(itemView.context, imageLinkUrl, item.oputTgtCd)
                    }
            }
        }
    }

    /**
     * Restarting recomputes the remaining time from the current clock, so the display is correct
     * after the holder was off screen.
     */
    override fun onAppear() {
        super.onAppear()

        countDownTimer?.cancel()
        initCountDown()
    }

    /**
     * The timer is cancelled before super runs, so no tick updates the views while the holder is
     * hidden.
     */
    override fun onDisappear() {
        countDownTimer?.cancel()

        super.onDisappear()
    }

    private fun initCountDown() {
        // day and hour come from the remaining time at each tick
        val conversionTime = endTime - System.currentTimeMillis()
        countDownTimer = LiveCountDownTimer(conversionTime, 1000,
            { _, minute, second ->
                val remainingTime = endTime - System.currentTimeMillis()
                // Day and hour come from the holder's own clock math, while minute and second come
                // from the timer. For example, 90,000,000 ms left is 25 hours, which gives rdDay 1
                // and rdHour 1.
                val rdDay = ((remainingTime / (1000 * 60 * 60)) / 24).toInt()
                val rdHour = (remainingTime / (1000 * 60 * 60) % 24).toInt()
                // When less than a full day remains, the plain dday_day text is shown instead of a
                // day count.
                val rdDayStr = if (rdDay > 0)
                    itemView.context.getString(R.string.dday_day_format, rdDay.toString() )
                else itemView.context.getString(R.string.dday_day)

                binding.tvDday.text = rdDayStr

                // A tick that arrives after the end time shows the default text instead of a
                // negative time.
                if(endTime <= System.currentTimeMillis()) {
                    binding.tvRemainingTime.text = itemView.context.getString(
                        R.string.dday_day_default
                    )
                } else {
                    binding.tvRemainingTime.text = itemView.context.getString(
                        R.string.dday_time_format, rdHour, minute, second
                    )
                }
            }, {
                // On finish, both text views are set to the same end-state strings as a late tick.
                binding.tvDday.text = itemView.context.getString(R.string.dday_day)
                binding.tvRemainingTime.text = itemView.context.getString(
                    R.string.dday_day_default
                )
            })

        countDownTimer?.start()
    }

    fun moveToMain(dShopNo: String, mallNo: String? = null) {
        // If the application is not a LotteOnApplication, curMallNo is null.
        val mainProperty = (itemView.context.applicationContext as? LotteOnApplication)?.mainProperty
        val curMallNo = mainProperty?.curMallType?.mallNo
        Mover.Params(
            itemView.context, LandingType.HOME
        ).apply {
            this.mallNo = mallNo ?: ""
            this.dshopNo = dShopNo
            // Both flags are true only when the target mall equals the current mall. On the
            // tab-prefix path mallNo is null, so they are true only when curMallNo is also null.
            onlyMoveTabPosition = curMallNo == mallNo
            onlyRefreshMain = curMallNo == mallNo
        }.let {
            Mover.move(it)
        }
    }

    fun checkMallMoveLanding(linkUrl: String): Boolean {
        // These five paths must stay in step with the patterns that extractMallNo checks.
        return linkUrl.contains("display/main/lotteon")
                || linkUrl.contains("display/main/ellotte")
                || linkUrl.contains("display/main/lottemart")
                || linkUrl.contains("display/main/lottefresh")
                || linkUrl.contains("display/main/lottelohbs")
    }

    fun extractMallNo(linkUrl: String): String {
        // Checks run in order by substring, and any link matching none of them gets "1", the same
        // value as the lotteon path.
        return if (linkUrl.contains("main/lotteon")) {
            "1"
        } else if (linkUrl.contains("main/ellotte")) {
            "2"
        } else if (linkUrl.contains("main/lottemart")) {
            "4"
        } else if (linkUrl.contains("main/lottelohbs")) {
            "7"
        } else if (linkUrl.contains("main/lottefresh")) {
            "5"
        } else {
            "1"
        }
    }

    fun moveToDetail(context: Context, linkUrl: String?, oputTgtCd:String) {
        // Null or empty links are ignored without navigating.
        if (linkUrl.isNullOrEmpty()) return

        // Code "01" opens the in-app web view, "02" opens the ETC web view, and any other code
        // hands the URI to the system with ACTION_VIEW.
        when(oputTgtCd) {
            "01" -> Mover.Params(
                context, LandingType.WEBVIEW
            ).apply {
                webUrl = linkUrl
            }.let {
                Mover.move(it)
            }
            "02" -> Mover.Params(
                context, LandingType.ETC_WEBVIEW
            ).apply {
                webUrl = linkUrl
            }.let {
                Mover.move(it)
            }
            else -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)))
        }
    }

    /**
     * Banner clicks are handled by the listener set on imageBG in initDdayView.
     */
    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Matched with a case-sensitive startsWith against the whole banner link.
     */
    val moveMainTabPrefix = "http://dShopNo="

    class Creator : HolderCreator {
        /**
         * The layout is inflated without attaching it to the parent, which RecyclerView adds
         * itself.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            return DdayItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_dday_item, parent, false)
            )
        }
    }
}

/*
 * Shows a D-day promotion tile: a rounded banner image, a shortened shop title and a live
 * countdown to the entity's display end time. bindDday fills the views, parses the end date into
 * endTime, restarts a one-second countdown timer and installs a click handler. The handler logs a
 * promotion event and routes the banner link to a home tab or a web view. endTime is shared state
 * that every tick reads, so the timer counts toward the latest bind. savePage restarts the timer
 * and onHolderDetached cancels it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import transform.RoundedCornersTransform
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.list.load
import params.ViewHolderParams
import app.timer.CallbackCountDownTimer
import app.ui.binding.VhDdayItemBinding
import app.util.DateUtils
import util.isNumeric
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity

class DdayViewHolder(itemView: View) : BaseViewHolder(itemView) {

  private var binding: VhDdayItemBinding
  private var countDownTimer: CallbackCountDownTimer? = null
  private var endTime: Long = 0L
  private val dshopPrefix = "http://dShopNo="

  init {
    binding = VhDdayItemBinding.bind(itemView)
  }

  override fun onBindItem(data: Any?, position: Int): Boolean {
    if (data !is CompositeDataEntity) return false
    bindDday(data, data.moduleId)
    return true
  }

  fun bindDday(entity: CompositeDataEntity, promotionId: String?) {
    val binding = binding
    // An empty CompositeData stands in for missing data, so the field reads below need no null
    // branch on the entity.
    val compositeData = entity.compositeData ?: CompositeData()

    // The corner radius is 6 dp converted with the system density; for example, density 3 gives 18
    // px.
    binding.imageBG.apply {
      load(
        imageUrl = compositeData.imageUrl,
        placeholder = R.drawable.bg_dday_default,
        error = R.drawable.bg_dday_default,
        transformations = listOf(
          RoundedCornersTransform(
            (6 * Resources.getSystem().displayMetrics.density).toInt()
          )
        )
      )
    }

    val dpShopName = compositeData.txt?.getOrNull(0)?.txtCnts
    if (dpShopName.isNullOrEmpty()) {
      binding.textTitle.visibility = View.GONE
    } else {
      // A 12-character title shows its first 10 characters plus an ellipsis. Titles of 10 or fewer
      // characters are shown as they are.
      val finalText =
        if (dpShopName.length > 10) dpShopName.substring(0, 10) + "\u2026"
        else dpShopName
      binding.textTitle.text = finalText
      binding.textTitle.visibility = View.VISIBLE
    }

    // The end date is first reformatted from the pattern with milliseconds and zone to the plain
    // pattern, then parsed to epoch milliseconds.
    endTime = DateUtils.parseTimeMillis(
      "yyyy-MM-dd HH:mm:ss",
      DateUtils.convertPattern(
        "yyyy-MM-dd'T'HH:mm:ss.SSSzzzz",
        "yyyy-MM-dd HH:mm:ss",
        entity.dpEndDttm
      )
    )

    // Cancelling first means a rebound holder never runs two timers writing the same views.
    countDownTimer?.cancel()
    startCountDown()

    // The listener is replaced on each bind, so it captures this bind's compositeData, dpShopName
    // and promotionId.
    binding.imageBG.setOnClickListener {
      val linkUrl = compositeData.imageBannerLinkUrl
      // The dpShop query value is used only in the display-main branch below.
      val dpShopNo = Uri.parse(linkUrl).getQueryParameter("dpShop")

      val builder = LotteScreenFA.Builder()
      builder.setContextForBuilder(itemView.context)
      builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
      builder.setPromotionId(promotionId)
      builder.setCreativeName(compositeData.imgAltCnts ?: dpShopName)
      builder.setCreativeSlot("1/1")
      builder.build().sendFirebaseEvent()

      if (linkUrl.startsWith(dshopPrefix)) {
        val dshopNo =
          linkUrl.substring(linkUrl.indexOf("=") + 1, linkUrl.length)
        if (dshopNo.isNumeric()) {
          openHome(dshopNo)
        }
      } else {
        if (isDisplayMainUrl(linkUrl)) {
          // Falls back to "" when the dpShop query value is missing or not numeric.
          val dshopNo =
            dpShopNo?.takeIf { it.isNumeric() } ?: ""
          val mallNo = resolveMallNumber(linkUrl)
          openHome(dshopNo, mallNo)
        } else {
          openWebView(itemView.context, linkUrl, compositeData.oputTgtCd)
        }
      }
    }
  }

  private fun startCountDown() {
    // Measured once to size the timer. Each tick recomputes the time left from endTime instead.
    val remainingTime = endTime - System.currentTimeMillis()
    countDownTimer = CallbackCountDownTimer(
      millisInFuture = remainingTime,
      countDownInterval = 1000,
      onTick = { _, minutes, seconds ->
        // days and hours are taken from the time remaining at each tick
        val timeLeft = endTime - System.currentTimeMillis()
        val dayValue = ((timeLeft / (1000 * 60 * 60)) / 24).toInt()
        val hours = (timeLeft / (1000 * 60 * 60) % 24).toInt()
        val dayText =
          if (dayValue > 0) {
            // For example, 90,000,000 ms left is 25 hours, which gives a day value of 1 and hours
            // of 1. A day value of 0 shows the plain day string instead.
            itemView.context.getString(R.string.dday_day_format, dayValue.toString())
          } else itemView.context.getString(R.string.dday_day)
        binding.textDday.text = dayText

        val ddayText =
          if (endTime <= System.currentTimeMillis()) {
            itemView.context.getString(R.string.dday_day_default)
          } else {
            itemView.context.getString(R.string.dday_time_format, hours, minutes, seconds)
          }
        binding.textTime.text = ddayText
      },
      onFinish = {
        binding.textDday.text = itemView.context.getString(R.string.dday_day)
        binding.textTime.text = itemView.context.getString(R.string.dday_day_default)
      }
    )
    countDownTimer?.start()
  }

  /**
   * Restarts from the current endTime, so the display resumes with the time left now.
   */
  override fun savePage() {
    super.savePage()
    countDownTimer?.cancel()
    startCountDown()
  }

  override fun onHolderDetached() {
    // Stops ticks from updating the views once the holder is detached.
    countDownTimer?.cancel()
    super.onHolderDetached()
  }

  fun isDisplayMainUrl(url: String): Boolean =
    url.contains("display/main/lotteon") ||
      url.contains("display/main/ellotte") ||
      url.contains("display/main/lottemart")

  /**
   * The first matching path fragment wins, and any other URL maps to "1". It is called only after
   * isDisplayMainUrl has returned true.
   */
  fun resolveMallNumber(url: String): String =
    when {
      url.contains("main/lotteon") -> "1"
      url.contains("main/ellotte") -> "2"
      url.contains("main/lottemart") -> "4"
      else -> "1"
    }

  private fun openHome(dshopNo: String?, mallNo: String? = null) {
    val mainAppCtx =
      itemView.context.applicationContext as? LotteOnApplication
    val mineMallNo =
      mainAppCtx?.mainProperty?.mall?.mallNo
    // True when the application's current mall number equals mallNo. From the prefix branch mallNo
    // is null, so it is true only when the current mall number is also null or the application
    // context is not a LotteOnApplication.
    val mover = mineMallNo == mallNo

    val params = Mover.Params(itemView.context, LinkType.HOME).apply {
      // A null mall number or shop number becomes an empty string.
      this.mallNo = mallNo ?: ""
      this.dshopNo = dshopNo.orEmpty()
      onlyMoveTabPosition = mover
      onlyRefreshMain = true
    }
    Mover.openLanding(params)
  }

  fun openWebView(context: Context, linkUrl: String?, oputTgtCd: String?) {
    // A null or empty link opens nothing.
    if (linkUrl.isNullOrEmpty()) return

    val params = Mover.Params(context, LinkType.WEBVIEW).apply {
      webUrl = linkUrl
      targetLinkType = oputTgtCd
    }
    Mover.openLanding(params)
  }

  class DdayViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
      // The layout is inflated without attaching it to the parent, and the holder binds the views
      // itself.
      val view = VhDdayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
      return DdayViewHolder(view)
    }
  }
}

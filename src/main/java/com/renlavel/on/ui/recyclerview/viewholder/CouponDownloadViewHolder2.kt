/*
 * Shows one downloadable coupon card in a list and lets a logged-in user download it with one tap.
 * bindEntity copies the entity's mall number, first text, coupon number and module id into fields,
 * and onBindItem then draws the card through the current state object: either the default look
 * tinted per mall or the completed look. A tap downloads through the view model when logged in and
 * opens the login landing otherwise, then logs a promotion event in both cases. The download
 * callback swaps the state and redraws only if the holder still shows the same coupon.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.inject.presenter.CouponDownloadViewModel
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import link.LinkType
import params.ViewHolderParams
import app.ui.binding.CouponDownloadBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.TxtData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity

class CouponDownloadViewHolder2(
  itemView: View,
  params: ViewHolderParams?,
  private val binding: CouponDownloadBinding
) : ViewModelOwnerViewHolder(itemView) {

  private var couponText: TxtData? = null
  private var couponNo: String? = null
  private var promotionId: String? = null
  private var mallNumber: String = "1"

  /**
   * Scoped to the holder's own store, with params as the factory. It is null when params is null,
   * and then isLoggedIn is false, so a tap leads to login.
   */
  val viewModel: CouponDownloadViewModel? =
    params?.let {
      ViewModelProvider(viewModelStore, it)
        .get(CouponDownloadViewModel::class.java)
    }

  /**
   * Read on each click, so a login made after an earlier click is seen. It
   * is false when the view model or session is missing.
   */
  private val isLoggedIn: Boolean
    get() = viewModel?.userSession?.sessionState?.isLogin ?: false

  /**
   * Starts in the default look. It is replaced when a different coupon is bound or when a download
   * result arrives, and applyState redraws from it.
   */
  private var state: Reloadable = DefaultCouponState()

  // mall number -> (accent color, download icon)
  private val mallStyles = mapOf(
    "1" to (R.color.mall_lotte_on to R.drawable.common_icon_coupon_download_lotteon),
    "2" to (R.color.mall_el_lotte to R.drawable.common_icon_coupon_download_ellotte),
    "4" to (R.color.mall_lotte_mart to R.drawable.common_icon_coupon_download_lotteon),
    "9" to (R.color.mall_lotte_toy to R.drawable.common_icon_coupon_download_toysrus),
  )

  init {
    binding.buttonDownload.setOnClickListener {
      // With no coupon number bound, a tap does nothing at all, and no analytics event is sent.
      couponNo?.let { couponNo ->
        if (isLoggedIn) {
          viewModel?.downloadGroupCouponDetail(itemView.context, couponNo)
          { _, code ->
            if (couponNo.isNotEmpty() && couponNo == this@CouponDownloadViewHolder2.couponNo) {
              // Only code "200" shows the completed look. Any other code resets to the default
              // look, so a failed retry reverts the card.
              state = when (code) {
                "200" -> {
                  CompletedCouponState()
                }
                else -> {
                  DefaultCouponState()
                }
              }
              applyState()
            }
          }
        } else if (!isLoggedIn) {
          Mover.openLanding(
            Mover.Params(
              itemView.context,
              LinkType.LOGIN_WEBVIEW
            )
          )
        }

        // Runs after both the download and the login branch.
        logPromotionClick()
      }
    }
  }

  fun logPromotionClick() {
    val builder = LotteScreenFA.Builder()
    builder.setContextForBuilder(itemView.context)
    builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
    builder.setPromotionId(promotionId)
    builder.setCreativeName(couponText?.txtCnts)
    builder.setCreativeSlot("1/1")
    builder.build().sendFirebaseEvent()
  }

  /**
   * A missing mall number falls back to "1". A missing list or text leaves couponText or couponNo
   * null, and a null couponNo disables the tap.
   */
  fun bindEntity(entity: CompositeDataListEntity) {
    mallNumber = entity.mallNumber ?: "1"
    couponText = entity.compositeDataList?.getOrNull(0)?.txt?.getOrNull(0)
    couponNo = entity.compositeDataList?.getOrNull(0)?.getCouponNo()
    promotionId = entity.moduleId
  }

  inner class DefaultCouponState : Reloadable {
    override fun reload() {
      val textColor = ContextCompat.getColor(
        itemView.context,
        mallStyles[mallNumber]?.first ?: R.color.mall_lotte_on,
      )

      // rmksCnts is used as a color string and must be one Color.parseColor accepts, such as
      // "#RRGGBB". Null or empty gives white.
      val backgroundColor =
        couponText?.rmksCnts?.takeIf { it.isNotEmpty() } ?: "#ffffff"

      binding.textCoupon.apply {
        text = couponText?.txtCnts
        setTextColor(textColor)
      }

      binding.cardCoupon.setStrokeColor(textColor)
      binding.buttonDownload.setBackgroundColor(Color.parseColor(backgroundColor))

      // For a mall number not in mallStyles, the text falls back to the color for "1" and the icon
      // keeps whatever it showed before.
      mallStyles[mallNumber]?.second?.let {
        binding.imageCouponIcon.setImageResource(it)
      }
    }
  }

  inner class CompletedCouponState : Reloadable {
    override fun reload() {
      val completeColor = ContextCompat.getColor(itemView.context, R.color.white1)

      binding.textCoupon.apply {
        text = itemView.context.getString(R.string.coupon_download_complete)
        setTextColor(completeColor)
      }
      binding.cardCoupon.setStrokeColor(
        ContextCompat.getColor(
          itemView.context,
          R.color.gray4
        )
      )
      binding.buttonDownload.setBackgroundColor(
        ContextCompat.getColor(
          itemView.context,
          R.color.gray4
        )
      )
      binding.imageCouponIcon.setImageResource(R.drawable.common_icon_coupon_download)
    }
  }

  override fun onBindItem(data: Any?, position: Int): Boolean {
    if (data !is CompositeDataListEntity) return false
    // Captured before bindEntity overwrites couponNo, so a change of coupon can be detected.
    val previousCouponNo = couponNo
    bindEntity(data)
    // A different coupon starts from the default look; rebinding the same coupon keeps its state.
    if (couponNo != previousCouponNo) state = DefaultCouponState()
    applyState()
    return true
  }

  private fun applyState() {
    state.reload()
  }

  class CouponViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
      val binding =
        CouponDownloadBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      return CouponDownloadViewHolder2(binding.root, params, binding)
    }
  }
}

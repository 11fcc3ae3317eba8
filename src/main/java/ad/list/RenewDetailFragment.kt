/*
 * Restyles the offerwall detail screen. It inflates its own layout, puts a custom toolbar into the
 * host activity's action bar, keeps the detail image's height tied to its width, and recolours the
 * call-to-action button by its enabled state. bindActionButton and bindAd find their views through
 * mainView, which onCreateView assigns. bindAd shows or hides the event header from the ad's event
 * notice image. showParticipateError turns four ParticipateError values into fixed alert texts and
 * stays silent for the rest.
 */
package ad.list

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import text.StringUtils2
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.ViewItemsInfo
import app.util2.RewardRegistry
import offerwall.core.ColorRes2
import offerwall.core.DrawableRes2
import offerwall.core.IconTextMode
import app.res.IdRes
import app.res.LayoutRes
import offerwall.core.OfferWallSdk
import offerwall.detail.OfwDetailFragment
import offerwall.participate.ParticipateError

open class RenewDetailFragment: OfwDetailFragment() {

    override fun bindActionButton(ad: Ad, viewItemsInfo: ViewItemsInfo) {
        // The parent binding runs first, so the background and text colour set below are the last
        // ones applied to the button.
        super.bindActionButton(ad, viewItemsInfo)
        val btn = mainView.findViewById<Button>(IdRes.btn_call_to_action)

        // Each state gets a matched drawable and text colour, chosen only from
        // callToActionEnabled.
        if(!viewItemsInfo.callToActionEnabled){
            btn.setBackgroundResource(DrawableRes2.renew_call_to_action_button_disable)
            btn.setTextColor(resources.getColor(ColorRes2.colorVellezoButtonDisableText))
        }else{
            btn.setBackgroundResource(DrawableRes2.renew_call_to_action_button_enable)
            btn.setTextColor(resources.getColor(ColorRes2.colorVellezoButtonEnableText))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val frag = inflater.inflate(LayoutRes.vellezo_ofw_renew_fragment_detail, container, false)
        (frag as ViewGroup).let { view ->
            val activity = requireActivity()
            // Only an AppCompatActivity exposes supportActionBar; for any other host no toolbar is
            // inflated.
            if (activity is AppCompatActivity) {
                val toolbar: View =
                    layoutInflater.inflate(LayoutRes.renew_ofw_layout_toolbar, null)
                toolbar.findViewById<ImageButton>(IdRes.btn_back).setOnClickListener {
                    // Back finishes the whole hosting activity, not just this fragment.
                    activity.finish()
                }
                // The safe call skips this block when the toolbar layout has no btn_help.
                toolbar.findViewById<Button>(IdRes.btn_help)?.run {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        helpClickSubject.onNext(System.currentTimeMillis())
                    }
                    // In text mode the icons are cleared and a fixed label is shown instead.
                    if (OfferWallSdk.userInfo.buttonType == IconTextMode.Text) {
                        setCompoundDrawables(null, null, null, null)
                        setText("이용문의")
                    }
                }
                // When the support action bar is null, the inflated toolbar is dropped.
                activity.supportActionBar?.let {
                    // The custom toolbar fills the action bar in both directions.
                    it.setCustomView(toolbar, ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
                }
            }

            // Keeps the detail image at a 12:13 width-to-height ratio
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                // Any failure while resizing is printed and swallowed instead of leaving the
                // layout callback.
                try {
                    val imageView = view.findViewById<ImageView>(IdRes.image_detail)
                    val params = imageView.layoutParams
                    // Integer division truncates before the multiply: a width of 125 gives 125 /
                    // 12 = 10, then 10 * 13 = 130. A width of 0 before the first layout gives a
                    // height of 0. Set only when it changes: new layout params ask for another
                    // layout pass, which would call this listener again without end.
                    val height = imageView.width / 12 * 13
                    if (params.height != height) {
                        params.height = height
                        imageView.layoutParams = params
                    }
                } catch(e:Exception) {
                    e.printStackTrace()
                }
            }

            // The layout listener is added on each attach and removed on each detach, so it never
            // stays registered on a window's observer after the view leaves it.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.viewTreeObserver.addOnGlobalLayoutListener(listener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            })
            // bindActionButton and bindAd call findViewById on mainView, so they need this
            // assignment first.
            mainView = view
        }

        return frag
    }

    override fun bindAd(ad: Ad) {
        super.bindAd(ad)
        // This reads this.ad after super.bindAd rather than the parameter. If ad or its
        // viewItemsInfo is null, the header's visibility is left unchanged.
        this.ad?.viewItemsInfo?.let { viewItemsInfo ->
            val eventNoticeImage = viewItemsInfo.eventNoticeImage
            // A null or empty image text hides event_head with GONE, so it takes no space.
            // Anything else shows it.
            if(eventNoticeImage == null || StringUtils2.isEmptyText(eventNoticeImage)){
                mainView.findViewById<View>(IdRes.event_head).visibility = View.GONE
            }else{
                mainView.findViewById<View>(IdRes.event_head).visibility = View.VISIBLE
            }
        }

    }

    override fun showParticipateError(type: ParticipateError) {
        // It starts empty, and an empty text at the end means no dialog.
        var alertText = ""
        val rewardUnitText =
            ad?.let { RewardRegistry.findRewardTypeById(it.rewardTypeId)?.name } ?: "리워드"

        when(type){
            ParticipateError.ALREADY_DONE -> {
                alertText = "이미 참여한 이벤트입니다."
            }

            ParticipateError.ALREADY_INSTALLED -> {
                alertText = "앱이 이미 설치되어 있습니다."
            }

            ParticipateError.NOT_FOUND_PLAYSTORE -> {
                alertText = "최신버전의 google play가 설치되어 있어야 참여가 가능합니다."
            }

            ParticipateError.EXCEED_TIME_CAP -> {
                // Only this message uses rewardUnitText, and it is split over three lines by \n.
                alertText = "준비된 수량이 모두 소진되었습니다.\n$rewardUnitText 준비가 완료되면\n다시 참여 하실 수 있습니다."
            }
            else -> {

            }

        }
        // Error types not listed above keep alertText empty, so nothing is shown for them.
        if(alertText.isNotEmpty())
            showAlertDialog(alertText)
    }


}

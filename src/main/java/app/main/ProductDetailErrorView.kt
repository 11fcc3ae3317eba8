/*
 * Fills the product detail error screen from a message string. A message holding the
 * store-not-handled phrase, one holding "END_SALE", and any other message each get their own text,
 * icon and button labels. show sets the texts, reset sets the icon, and dispose sets up the two
 * buttons and their click handlers, each working on mLayout from ErrorView. The click handlers
 * leave the screen through a web view, the home landing, or by finishing the activity.
 */
package app.main

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.di2.AppLaunchState
import app.header.MallType
import link.LinkType
import app.util.AppHelpers
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.activity.ProductDetailActivity

class ProductDetailErrorView(context: Context, private val message: String?): ErrorView(context) {

    private val context5: Context = context
    /**
     * Null when the application is not a LotteOnApplication; the home button then falls back to
     * the LOTTE_ON mall number.
     */
    private var mallSession: AppLaunchState? = (context.applicationContext as? LotteOnApplication)?.mainProperty
    private val storeErrorMessage = "해당점포에서 취급하지 않는 상품입니다"

    private fun onPrimaryActionClick(v: View) {
        // A message containing "END_SALE" opens the customer main web page, and any other message
        // goes through moveToHomeIfMain. Either way the screen is finished only when the context
        // is a ProductDetailActivity; otherwise nothing is finished, and moveToHomeIfMain receives
        // a null count and class name.
        if (message?.contains("END_SALE") == true) {
            Mover.Params(context, LinkType.WEBVIEW).apply {
                setWebUrl(WebUrls.customerMainUrl)
            }.also {
                Mover.openLanding(it)
            }
            (context5 as? ProductDetailActivity)?.finish()
        } else {
            AppHelpers.moveToHomeIfMain(context5, (context5 as? ProductDetailActivity)?.getActivityCount(), (context5 as? ProductDetailActivity)?.activityClassName)
            (context5 as? ProductDetailActivity)?.finish()
        }
    }

    private fun onHomeActionClick(v: View) {
        // 홈으로 이동
        Mover.openLanding(
            Mover.Params(context5, LinkType.HOME).apply {
                setMallNo(mallSession?.mall?.mallNo ?: MallType.LOTTE_ON.mallNo)
            }
        )
    }

    /**
     * 에러 문구를 설정하는 함수
     */
    override fun show() {
        with (mLayout) {
            val tvNetworkErrorTextMain = findViewById<TextView>(R.id.network_error_text_main)
            val tvNetworkErrorTextSub = findViewById<TextView>(R.id.network_error_text_sub)

            // The store phrase is tested first, so a message holding both it and "END_SALE" shows
            // the raw message with no sub text. A null message takes the else branch.
            when {
                message?.contains(storeErrorMessage) == true -> {
                    tvNetworkErrorTextMain.text = message
                    tvNetworkErrorTextSub.visibility = View.GONE
                }
                message?.contains("END_SALE") == true -> {
                    // The qualifier reads this view's context rather than any context member
                    // reachable through mLayout inside with.
                    tvNetworkErrorTextMain.text = this@ProductDetailErrorView.context.getString(R.string.network_error_pd_main_end_sale)
                    tvNetworkErrorTextSub.text = this@ProductDetailErrorView.context.getString(R.string.pd_error_product_end_sale_desc)
                    tvNetworkErrorTextSub.visibility = View.VISIBLE
                }
                else -> {
                    tvNetworkErrorTextMain.text = this@ProductDetailErrorView.context.getString(R.string.network_error_pd_main)
                    tvNetworkErrorTextSub.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 에러 아이콘을 설정하는 함수
     */
    override fun reset() {
        with (mLayout) {
            val ivIcon = findViewById<ImageView>(R.id.network_error_icon)

            ivIcon.setImageResource(
                when {
                    // Only the store message gets the box icon; "END_SALE" and every other message
                    // share the product icon.
                    message?.contains(storeErrorMessage) == true -> R.drawable.ic_empty_box
                    else -> R.drawable.ic_empty_product
                }
            )
        }
    }

    /**
     * 버튼 문구와 클릭 동작을 설정하는 함수
     */
    override fun dispose() {
        with (mLayout) {
            val btnAction1 = findViewById<RelativeLayout>(R.id.network_error_action1)
            btnAction1.setOnClickListener(::onPrimaryActionClick)
            val btnAction1Text = findViewById<TextView>(R.id.network_error_action1_text)
            // The label uses the same "END_SALE" test as onPrimaryActionClick, so the label
            // matches what the tap does.
            if (message?.contains("END_SALE") == true) {
                btnAction1Text.text = this@ProductDetailErrorView.context.getString(R.string.network_error_404_action2_button)
            } else {
                btnAction1Text.text = this@ProductDetailErrorView.context.getString(R.string.network_error_pd_400_action1_button)
            }

            val btnAction2 = findViewById<RelativeLayout>(R.id.network_error_action2)
            btnAction2.setOnClickListener(::onHomeActionClick)
            val btnAction2Text = findViewById<TextView>(R.id.network_error_action2_text)
            btnAction2Text.text = this@ProductDetailErrorView.context.getString(R.string.network_error_pd_400_action2_button)

            btnAction1.visibility = View.VISIBLE
            btnAction2.visibility = View.VISIBLE
        }
    }
}

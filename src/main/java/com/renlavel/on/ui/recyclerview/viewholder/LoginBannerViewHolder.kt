/*
 * Binds a login prompt banner: the title gets a coloured span, the login text gets a bold part,
 * and the user's current login state decides which views show. Tapping the login text sends a
 * select-promotion Firebase event with the last bound item's analytics JSON, then opens the
 * LOGIN_WEBVIEW landing through Mover. The factory inflates the binding unattached and wraps it in
 * a holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.setRoleDescription
import link.LinkType
import app.ui.binding.LoginBannerTextBinding
import app.util.boldDiff
import util.span
import params.ViewHolderParams
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.async.BannerLoginTextResponse

class LoginBannerViewHolder(
    private val binding: LoginBannerTextBinding
) : BaseViewHolder(binding.root) {

    /**
     * Set by bind and read by the click listener at tap time, so analytics always use the latest
     * bound item; before any bind, both JSON values passed to the builder are null.
     */
    var loginData: BannerLoginTextResponse.Data? = null

    init {
        binding.textLogin.setRoleDescription()
        binding.textLogin.setOnClickListener {
            val analyticsData = LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(loginData?.moduleAnalysisJsonData)
                setContentJsonObj(loginData?.moduleContentAnalysisJsonData)
            }.build()
            analyticsData.sendFirebaseEvent()

            Mover.openLanding(
                Mover.Params(itemView.context, LinkType.LOGIN_WEBVIEW)
            )
        }
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // Any other item type returns false and leaves the views untouched.
        return when (item) {
            is BannerLoginTextResponse.Data -> {
                loginData = item

                // The span colour comes from txtClrVal; if parsing throws, for example on a
                // malformed value, the title's current text colour is used instead.
                binding.title.text = item.txtCnts.orEmpty().let { title ->
                    title.span(
                        item.rmksCnts.orEmpty(),
                        runCatching { Color.parseColor(item.txtClrVal) }.getOrDefault(binding.title.currentTextColor)
                    )
                }
                binding.textLogin.text = item.loginText.orEmpty().boldDiff(
                    item.loginBoldText.orEmpty()
                )

                // Login state is read once per bind and not observed, so the views change only
                // when the item is bound again.
                val isLogin = (itemView.context.applicationContext as LotteOnApplication).userSession.loginInfo().isLogin

                // Logged in shows the divider and hides the login text; logged out does the
                // reverse.
                binding.divider.visibility = if (isLogin) View.VISIBLE else View.GONE
                binding.textLogin.visibility = if (isLogin) View.GONE else View.VISIBLE

                // The subtitle shows only when logged in and the trimmed text is non-empty, so a
                // value made only of spaces hides it.
                item.subTxtCnts?.trim().takeIf {
                    isLogin && !it.isNullOrEmpty()
                }?.let {
                    binding.subTitle.visibility = View.VISIBLE
                    binding.subTitle.text = it
                } ?: kotlin.run {
                    binding.subTitle.visibility = View.GONE
                }

                true
            }
            else -> false
        }
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val binding = LoginBannerTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return LoginBannerViewHolder(binding)
        }
    }
}

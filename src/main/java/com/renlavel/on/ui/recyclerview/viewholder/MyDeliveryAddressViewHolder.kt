/*
 * Shows a delivery-address module in one of three states. A logged-in user with base delivery info
 * sees zipAddr in the address container. A logged-in user without it sees a setup prompt, and a
 * logged-out user sees a login prompt; both prompts use the setting container. The two button
 * listeners set in init read dataSet when clicked. changeBtn opens the web domain joined to
 * linkUrl. settingBtn opens the login webview for logged-out users, or the same joined URL for
 * logged-in users without base info. Each navigation is preceded by a select-promotion event.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.config.DomainInfo
import com.renlavel.on.databinding.VhMyDeliveryAddressBinding
import com.renlavel.on.ext.available
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.entity.DMyAddressEntity
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

class MyDeliveryAddressViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {
    /**
     * Binds to the already inflated itemView, which is why Creator inflates by layout id rather
     * than through the binding.
     */
    private val binding: VhMyDeliveryAddressBinding = VhMyDeliveryAddressBinding.bind(itemView)
    private var dataSet: DMyAddressEntity? = null

    override fun bindView(data: Any?, position: Int): Boolean {
        // Null data fails the type check and returns false.
        return data.let {
            if(it is DMyAddressEntity) {
                dataSet = it

                // A null isLoggedIn is handled the same as logged out.
                if(it.isLoggedIn == true) {
                    if(dataSet?.hasBaseDvpInfo == true) {
                        binding.addressContainer.visibility = View.VISIBLE
                        binding.settingContainer.visibility = View.GONE

                        // A null zipAddr writes an empty string, so a recycled holder doesn't keep
                        // the previous address.
                        binding.addressTextView.text = dataSet?.zipAddr ?: ""
                    } else {
                        binding.addressContainer.visibility = View.GONE
                        binding.settingContainer.visibility = View.VISIBLE

                        binding.infoTextView.text = itemView.context.getString(R.string.my_delivery_address_setting_title)
                        binding.btnTextView.text = itemView.context.getString(R.string.my_delivery_address_setting_btn)
                    }
                } else {
                    binding.addressContainer.visibility = View.GONE
                    binding.settingContainer.visibility = View.VISIBLE

                    binding.infoTextView.text = itemView.context.getString(R.string.my_delivery_address_login_title)
                    binding.btnTextView.text = itemView.context.getString(R.string.my_delivery_address_login_btn)
                }

                true
            } else {
                false
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    init {
        binding.changeBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When available() yields null, the handler returns before logging any event.
                val linkUrl = dataSet?.linkUrl.available() ?: return

                sendEventSelectPromotion()

                // linkUrl is appended to the web domain as is, with no separator added.
                Mover.move(Mover.Params(itemView.context, LandingType.WEBVIEW).also { param ->
                    param.webUrl = DomainInfo.getWebDomain() + linkUrl
                })
            }
        })

        binding.settingBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Null or false login state both take the login path, which needs no linkUrl.
                if(dataSet?.isLoggedIn != true) {
                    sendEventSelectPromotion()

                    Mover.move(Mover.Params(itemView.context, LandingType.LOGIN_WEBVIEW))
                } else {
                    // A logged-in user with base info gets no action here; bindView hides the
                    // setting container in that state.
                    if((dataSet?.hasBaseDvpInfo == true)) {
                        return
                    }

                    val linkUrl = dataSet?.linkUrl.available() ?: return

                    sendEventSelectPromotion()

                    Mover.move(Mover.Params(itemView.context, LandingType.WEBVIEW).also { param ->
                        param.webUrl = DomainInfo.getWebDomain() + linkUrl
                    })
                }
            }
        })
    }

    /**
     * Sends moduleId as the promotion id and areaId as the promotion name; either is null if
     * nothing was bound.
     */
    private fun sendEventSelectPromotion() {
        LotteScreenFA.Builder().run {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(dataSet?.moduleId)
            setPromotionName(dataSet?.areaId)
            setCreativeSlot("1/1")
            setContentGroup("메인")
            build().sendFirebaseEvent()
        }
    }

    /**
     * Inflates the layout unattached and wraps it in a new holder.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder = LayoutInflater.from(parent.context).inflate(
                R.layout.vh_my_delivery_address,
                parent,
                false
            ).run { MyDeliveryAddressViewHolder(this) }
        }
    }

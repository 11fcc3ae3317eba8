/*
 * Shows a store welcome card in a list. The injected Creator inflates the layout and gives the
 * binding to the new holder, so bindView can use it. bindView reads an O4ODataEntity: its dataAny
 * supplies the store type, name, affiliate code and phone number, and its member supplies the
 * user's name and flag. From these it fills the greeting, the bold store line, the logo and the
 * gradient background. Tapping the store-info row opens the dialer with the store's number, or
 * shows a toast when there is none.
 */
package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.renlavel.on.R
import com.renlavel.on.databinding.VhStoreInfoCase1Binding
import com.renlavel.on.ext.startActivityOrNothing
import app.injection.ViewModelFactory
import com.renlavel.on.lotteplus.retrofit.model.O4ODataEntity
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule01Dt
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getO4OStoreInfoLogo
import com.renlavel.on.util.getSpannedBoldText
import javax.inject.Inject

class StoreInfoCase1ViewHolder(itemView: View)
    : BaseViewHolder(itemView) {

    /**
     * The holder is created first and its binding is set right after. binding is lateinit, so
     * binding a holder that skipped setO4OViewBinding would throw
     * UninitializedPropertyAccessException.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhStoreInfoCase1Binding.inflate(LayoutInflater.from(parent.context), parent, false)

            return StoreInfoCase1ViewHolder(binding.root).apply {
                setO4OViewBinding(binding)
            }
        }
    }

    private lateinit var binding: VhStoreInfoCase1Binding

    private fun setO4OViewBinding(viewbind: VhStoreInfoCase1Binding) {
        binding = viewbind
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(data: Any?, position: Int): Boolean {
        // Any other type is rejected with false before any view is touched.
        if (data !is O4ODataEntity) return false

        (data).let { entityData ->
            val dData = entityData.dataAny as? O4Omodule01Dt ?: null
            val mbData = entityData.member ?: null

            // The prefix is added only when chrgMbYn is exactly "Y". A null member gives the
            // default name with no prefix.
            var isLogined = (mbData?.chrgMbYn == "Y")
            var resKorean = mbData?.mbNm ?: "고객"
            resKorean = if(isLogined) "롯데오너스 ${resKorean}" else resKorean

            var strStoreTypeName = dData?.strKndCdText ?: ""
            var strStoreName = dData?.strNm ?: ""

            val strWelcomeText = "반갑습니다! ${resKorean}님"
            // For example, type "A" and name "B" give strStoreInfo "A B" and strStoreText "A
            // B입니다.". The full sentence and its "A B" part are then passed to getSpannedBoldText.
            val strStoreInfo = "${strStoreTypeName} ${strStoreName}"
            val strStoreText = "${strStoreInfo}입니다."

            binding.tvCase1WelcomeUser.text   = strWelcomeText
            binding.tvCase1WelcomeStore.text = strStoreText
            binding.tvCase1WelcomeStore.text = getSpannedBoldText(strStoreText, strStoreInfo)

            //oflnAfflCd
            binding.ivStoreIcon.setImageResource(getO4OStoreInfoLogo(dData?.oflnAfflCd))
            // LTMT and LTEC share the mart gradient. A null or unlisted code maps to 0, which
            // makes setBackgroundResource remove the background.
            binding.llCase1Welcom.setBackgroundResource(
                when(dData?.oflnAfflCd){
                        "LTHM" -> R.drawable.bg_gradient_back_color_himart
                        "ELLT" -> R.drawable.bg_gradient_back_color_department
                        "LTMT" -> R.drawable.bg_gradient_back_color_mart
                        "LTFS" -> R.drawable.bg_gradient_back_color_fresh
                        "LOHB" -> R.drawable.bg_gradient_back_color_lohbs
                        "GRS"  -> R.drawable.bg_gradient_back_color_baro_on
                        "LTEC" -> R.drawable.bg_gradient_back_color_mart
                    else -> 0
                }
            )

            binding.ivInfoIcon.setImageResource(R.drawable.common_omni_btn_call_black)
            binding.tvInfoText.setText(R.string.contact_us)

            //click event btn

            binding.llStoreInfo.setOnClickListener {
                // The lambda reads the dData captured at bind time. Each rebind sets a new
                // listener that replaces the old one.
                var phoneNo = dData?.rprtTelNo
                if(phoneNo.isNullOrEmpty()){
                    Toast.makeText(itemView.context, "전화번호 정보가 없습니다.", Toast.LENGTH_SHORT).show()
                }else{
                    val telephoneNo = "tel:" + phoneNo
                    // ACTION_DIAL only opens the dialer with the number filled in. It does not
                    // place the call.
                    val startCallIntent = Intent(Intent.ACTION_DIAL, Uri.parse(telephoneNo))

                    itemView.context.startActivityOrNothing(startCallIntent)
                }
            }
        }

        return true
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}

/*
 * Shows the card for users who are not logged in. It has a description with two phrases in bold, a
 * pager of three fixed drawables with an indicator, and a button that opens the login screen. The
 * pager is sized once in init, while bindView ignores its data and position and rebuilds the text
 * and pager on every bind.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renlavel.on.R
import com.renlavel.on.databinding.VhMyInfoNonLoginBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.extension.setResponsiveHeight
import com.renlavel.on.ui.extension.setResponsiveWidth
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSpannedBoldText

class MyInfoNonLoginViewHolder(
    itemView: View,
    private val viewBinding: VhMyInfoNonLoginBinding
) : BaseViewHolder(itemView) {

    init {
        // Sized once at construction rather than on each bind.
        viewBinding.imageViewPager.setResponsiveWidth(itemView.context,360)
        viewBinding.imageViewPager.setResponsiveHeight(itemView.context, 328)
        // Opens the login screen
        viewBinding.tvLoginBtn.setOnClickListener {
            Mover.move(Mover.Params(itemView.context, LandingType.LOGIN))
        }
    }
    override fun bindView(data: Any?, position: Int): Boolean {
        // Each listed phrase appears word for word in the sentence, so both are found and made
        // bold.
        viewBinding.tvDesc.setText(("로그인 후 주문 상품의 배송 정보와 찜한 브랜드의 신상품 소식 등을 실시간으로 만나보세요!").getSpannedBoldText(
            listOf("주문 상품의 배송 정보", "찜한 브랜드의 신상품")
        ), TextView.BufferType.NORMAL)

        val dummyList = listOf(
            R.drawable.dummy_img_my_01_tiny,
            R.drawable.dummy_img_my_02_tiny,
            R.drawable.dummy_img_my_03
        )

        // A new adapter replaces any earlier one on each bind. The indicator is attached after
        // this, so it sees the current adapter.
        viewBinding.imageViewPager.apply { adapter = ImageViewPagerAdapter(dummyList) }

        viewBinding.imageIndicator.attachTo(viewBinding.imageViewPager)

        return true
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Inflates the binding without attaching it to parent and builds the holder from its root.
     */
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val viewBinding = VhMyInfoNonLoginBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyInfoNonLoginViewHolder(viewBinding.root, viewBinding)
        }
    }
}

/*
 * Shows up to three products from a PdListEntity, each as an image with a price label. Listeners
 * are attached once in init and read dataSet only when clicked, so they always act on the entity
 * from the latest bindView. A tap fires the entity's ad-click callback and then opens product
 * detail, and a long press opens a preview. initLaytout fills the slots that have items, showing
 * an adult placeholder where confirmAdult returns false, and resets every slot past the end of the
 * list.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import app.ui.binding.AdFourProductBinding as VhAdFourProductThreeBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.PdListEntity
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getNumberWithThousandsFormat

/**
 * VhAdFourProductThree
 */
class ProductAdFourThreeViewHolder(itemView: View, binding: VhAdFourProductThreeBinding) :
    BaseViewHolder(itemView) {
    private var dataSet: PdListEntity? = null
    private var viewBinding = binding

    private val defaultImage = R.color.defaultImageColor
    private val maxDisplayTextLen = 28
    private val ellipsis = "\u2026"

    /**
     * The list index matches the pdList index: item 0 goes to productItemOne and
     * productItemOnePrice.
     */
    private val productImgBannerViews = arrayOf(
        viewBinding.productItemOne,
        viewBinding.productItemTwo,
        viewBinding.productItemThree
    ).asList()

    private val productTxtPriceViews = arrayOf(
        viewBinding.productItemOnePrice,
        viewBinding.productItemTwoPrice,
        viewBinding.productItemThreePrice
    ).asList()

    init {
        productImgBannerViews.onEachIndexed { position, view ->
            view.setOnClickListener {
                // getOrNull yields null when the current list has no item at this slot, and
                // moveToProductDetail then does nothing.
                moveToProductDetail(it, dataSet?.pdList?.getOrNull(position))
            }
            view.setOnLongClickListener {
                moveToProductPreView(it, dataSet?.pdList?.getOrNull(position))
                true
            }
        }
    }

    /**
     * Returns false and leaves the views untouched for any data that is not a PdListEntity.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is PdListEntity) {
            return false
        }

        this.dataSet = data
        initLaytout()

        return true
    }

     override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    private fun moveToProductDetail(view: View, productItem: RawProductItem?) {
        if (productItem == null) {
            return
        }
        dataSet?.requestAdClickCall?.run {
            // The callback receives the item's clickUrl with "&redirectYn=false" appended, before
            // navigation starts.
            invoke(productItem?.clickUrl + "&redirectYn=false")
        }

        Mover.move(Mover.Params(view.context, LandingType.PRODUCT_DETAIL).apply {
            sitmNo = productItem?.sitmNo
            spdNo = productItem?.spdNo
            pdNo = productItem?.pdNo
            slTypCd = productItem?.slTypCd
            imageUrl = productItem?.imgFullUrl ?: ""
            sourceView = view
            transitionAnimation = true
            entryPoint = "ad"
        })
    }

    private fun moveToProductPreView(view: View, productItem: RawProductItem?) {
        Mover.move(Mover.Params(view.context, LandingType.PRODUCT_PRIVIEW).apply {
            this.sourceView = view
            this.imageUrl = productItem?.imgUrl
            this.brandNm = productItem?.brand
            this.productNm = productItem?.title
            this.like = true
            this.pdNo = productItem?.id
            this.spdNo = productItem?.spdNo
            this.sitmNo = productItem?.sitmNo
            this.pdSetYn = productItem?.pdSetYn
            this.slTypCd = productItem?.slTypCd
            this.price = productItem?.price
            // This is true only when isAdult is not true and ageLmtCd is exactly "19", which is
            // the opposite of confirmAdult.
            this.adultImgYN = if (productItem?.isAdult == true || ( productItem?.ageLmtCd.isNullOrEmpty() || productItem?.ageLmtCd != "19" )) {
                false
            } else {
                true
            }
        })
    }

    private fun initLaytout() {
        dataSet?.pdList?.onEachIndexed { i, item ->
            // 성인 인증이 필요한 이미지의 경우 예외처리
            if (confirmAdult(item)) {
                // Clears the dark rounded background that a recycled slot may keep from an earlier
                // adult placeholder.
                productImgBannerViews[i].background = null
                GlideApp.with(itemView)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .placeholder(defaultImage)
                            .error(defaultImage)
                    )
                    .load(item.imgFullUrl)
                    .centerCrop()
                    .into(productImgBannerViews[i])
            } else {
                productImgBannerViews[i].setImageResource(R.drawable.product_img_adult)
                productImgBannerViews[i].background = itemView.context.resources.getDrawable(R.drawable.bg_radius10_color_black_alpha3)
            }

            // The price gets thousands separators, and setItemText caps it at 28 characters.
            setItemText(productTxtPriceViews[i], item.scndFvrPrc.getNumberWithThousandsFormat(), maxDisplayTextLen)

        }
        val count = dataSet?.pdList?.size ?: 0
        // If pdList has 2 items, only slot index 2 is reset. Clearing it in Glide cancels any
        // pending load, so an earlier image cannot arrive after the default colour is set.
        for (i in count until productImgBannerViews.size) {
            GlideApp.with(itemView).clear(productImgBannerViews[i])
            productImgBannerViews[i].setImageResource(defaultImage)
            productImgBannerViews[i].background = null
            productTxtPriceViews[i].text = ""
        }
    }


    private fun setItemText(textView: TextView, text: String?, maxDisplayTextLen: Int) {
        var setText = text
        if (setText.isNullOrEmpty()) {
            setText = ""
        }
        // A 30-character text becomes its first 28 characters plus the ellipsis, 29 in total.
        if (setText.length > maxDisplayTextLen) {
            setText = setText.substring(0, maxDisplayTextLen) + ellipsis
        }
        textView.text = setText
    }

    /**
     * True means the real image may be shown. That happens when isAdult is true, when ageLmtCd is
     * null or empty, or when ageLmtCd is anything other than "19".
     */
    private fun confirmAdult(data: RawProductItem): Boolean {
        return if (data.isAdult == true){
            true
        } else {
            if (data.ageLmtCd.isNullOrEmpty()) {
                true
            } else {
                data.ageLmtCd != "19"
            }
        }
    }


    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {

            // Inflates without attaching to parent, and the adapter adds the returned root view
            // itself.
            val binding = VhAdFourProductThreeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)

            return ProductAdFourThreeViewHolder(binding.root, binding)
        }
    }
}

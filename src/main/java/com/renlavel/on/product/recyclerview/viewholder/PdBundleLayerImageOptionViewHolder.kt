/*
 * Binds one bundle option row in an option layer. bindView accepts only a
 * PdBundleLayerOptionEntity that carries a bundleOptionItem. It fills the title and the optional
 * price, picks a layout state from the item's sale status code and loads the option image. It also
 * wires a click that reports the choice through the entity's updateDropdownOption callback. The
 * layout-state methods come from PdOptionLayerImageOptionViewHolder and stay open to override.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.databinding.VhOptionLayerImageOptionBinding
import com.renlavel.on.ext.setColorFilterById
import app.injection.ViewModelFactory
import com.renlavel.on.product.entity.PdBundleLayerOptionEntity
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getPriceText

open class PdBundleLayerImageOptionViewHolder(
    itemView : View,
    private val mBinding : VhOptionLayerImageOptionBinding
) : PdOptionLayerImageOptionViewHolder(itemView, mBinding) {
    /**
     * Corner radius in pixels, read once per holder and reused for every image request.
     */
    private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
    private val defaultImage = R.drawable.drawable_module_default_image_10dp

    /**
     * Set on every bind with a matching type, even when bindView then returns false because
     * bundleOptionItem is null.
     */
    var entity : PdBundleLayerOptionEntity? = null

    /**
     * Returns true only when data is a PdBundleLayerOptionEntity with a non-null bundleOptionItem;
     * for any other input the views are left unchanged and the method returns false.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if(data is PdBundleLayerOptionEntity) {
            entity = data
            entity?.bundleOptionItem?.let {

                mBinding.textViewOfOptionName.text = it.itemTitle ?: ""
                // Stock quantity is hidden for every bound bundle option.
                mBinding.textViewOfStockQuantity.visibility = View.GONE

                // A null flag counts as false, so the price view stays hidden unless the entity
                // turns it on.
                val showPrice = entity?.showPriceOfBundleItem ?: false
                mBinding.textViewOfOptionPrice.visibility = if(showPrice) View.VISIBLE else View.GONE

                //"slStatCd" to "상태코드"로 판매 가능인지 판매 불가능인지 판단
                it.slStatCd?.let { slStatCd ->
                    val price = it.salesPrice ?: 0L
                    //price 가 0이 아닌경우에만 표시
                    if(price != 0L) {
                        // Written whether or not the price view is visible; a null salesPrice
                        // becomes 0L and takes the empty-text branch.
                        mBinding.textViewOfOptionPrice.text = getPriceText(price, "원", 12, true)
                    } else {
                        mBinding.textViewOfOptionPrice.text = ""
                    }

                    // Status codes are matched exactly: "SALE" is selectable, "END" and "SOUT" are
                    // sold out, and any other non-null code falls to the no-mapping layout. The
                    // price colour changes only when the price is shown.
                    when (slStatCd) {
                        "SALE" -> { //판매중(옵션 선택 가능) - 검은색으로 표시
                            setLayoutDefault()
                            if (showPrice) {
                                mBinding.textViewOfOptionPrice.setTextColor(
                                    getColor(
                                        itemView.context,
                                        R.color.black1
                                    )
                                )
                            }
                        }
                        "END", "SOUT" -> { //품절돼서 선택 불가한 옵션 - 회색으로 표시
                            setLayoutWhenSoldOut()
                            if(showPrice) {
                                mBinding.textViewOfOptionPrice.setTextColor(
                                    getColor(
                                        itemView.context,
                                        R.color.gray4
                                    )
                                )
                            }
                        }
                        else -> { //매핑가능한 옵션 리스트 없음 - 회색으로 표시
                            setLayoutNoMapping()
                            if (showPrice) {
                                mBinding.textViewOfOptionPrice.setTextColor(
                                    getColor(
                                        itemView.context,
                                        R.color.gray4
                                    )
                                )
                            }
                        }
                    }

                    //옵션 이미지 표시
                    setOptionImage(it.imageFullUrl)
                } ?: let {
                    // Reached only when slStatCd is null, because the block above ends in
                    // setOptionImage, which returns Unit and never null. Only the layout and the
                    // price text change here; no image request is made.
                    setLayoutNoMapping() //"slStatCd" null이면, 가격 빈문자열
                    if(showPrice) {
                        mBinding.textViewOfOptionPrice.text = ""
                    }
                }

                //옵션레이어에서 옵션클릭 시 리스너.
                mBinding.layoutOfOptionInOptionLayer.setOnClickListener { data as PdBundleLayerOptionEntity
                    data.updateDropdownOption?.invoke(
                        data.keyOfOptionListData,
                        data.indexOfDropdownInPurchaseLayer,
                        position,
                        data.bundleOptionItem,
                    )
                }
                return true
            }
            return false
        } else return false
    }

    private fun setOptionImage(imageUrl : String?) {
        // Placeholder and error both use defaultImage, so a null or failing URL ends on the
        // default drawable; RoundedCorners is applied before FitCenter.
        GlideApp.with(itemView)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(defaultImage)
                    .error(defaultImage)
            )
            .load(imageUrl)
            .transform(RoundedCorners(radius), FitCenter())
            .into(mBinding.imageViewOfOptionImageView.ivItemImage)

        // The colour filter is applied on every call, whether or not the load succeeds.
        mBinding.imageViewOfOptionImageView.ivItemImage.setColorFilterById(R.color.black_alpha03)
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view itself; passing
            // parent still gives the root layout params from it.
            val binding = VhOptionLayerImageOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)

            return PdBundleLayerImageOptionViewHolder(binding.root, binding)
        }
    }
}

/*
 * Binds a feed card that shows one store's profile image, name and comment above a horizontal row
 * of that store's products. The outer holder takes a ProductEntity and reads the store fields from
 * its first product item. It then sets the spacing on a margin decoration that lives as long as
 * the holder, and either gives the product list to the existing SubAdapter or creates one on the
 * first bind. Each SubViewHolder shows one product card with a rounded image and brand-colored
 * title, and opens the product detail screen when tapped. Creator inflates the outer layout for
 * the enclosing list.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.VhProductBestListItemBinding
import com.renlavel.on.databinding.VhProductSellStoreMyfeedBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getScreenWidthToPx
import com.renlavel.on.util.getSizeRelativeScreenWidth
import com.renlavel.on.util.getSpannedColorText
import javax.inject.Inject

class ProductSellStoreMyfeedViewHolder(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        const val PRODUCT_TYPE_MY_STORY_03 = "d_mystory_feed_03"
        const val PRODUCT_TYPE_MY_STORY_04 = "d_mystory_feed_04"
    }

    private val itemMargin = 16f
    private val defaultImage = R.color.defaultImageColor
    private val binding = VhProductSellStoreMyfeedBinding.bind(itemView)
    /**
     * Created once in init and added to the inner list a single time. Each bind only rewrites its
     * itemMargin, so the spacing follows the current entity without stacking decorations.
     */
    private var decoration: HorizontalMarginDecoration

    init {
        binding.sellStorerecyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        decoration = HorizontalMarginDecoration()
        binding.sellStorerecyclerView.addItemDecoration(
            decoration
        )
    }


    @SuppressLint("SetTextI18n")
    override fun bindView(data: Any?, position: Int): Boolean {

        if (data is ProductEntity) {

            val entity = data

            itemView.apply {

                // The store header comes from the first product only. With a null or empty list,
                // ph is null, so the name and comment are set to null and Glide gets a null model.
                val ph = entity.productItems?.getOrNull(0)



                GlideApp.with(this).applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(defaultImage)
                        .error(defaultImage)
                )
                    .load(ph?.storeprofile)
                    .circleCrop()
                    .into(binding.profileImgItem)
                binding.storeNm.text = ph?.store
                binding.txtExplain.text = ph?.comment

                val vType = entity.viewType
                // Only the 03 view type writes this label. No other branch in bindView touches
                // storeNmRec.
                if( vType == PRODUCT_TYPE_MY_STORY_03 ){
                    binding.storeNmRec.text = "브랜드"
                }

                // The margin is updated before the adapter is swapped or refreshed, so the item
                // layout that follows uses the new spacing.
                decoration.itemMargin = getItemMargin(entity).toInt()
                val currentAdapter = binding.sellStorerecyclerView.adapter
                // A recycled holder keeps its adapter, and only the list is replaced; moduleId_
                // stays as it was first set. If viewType is null on the first bind, no adapter is
                // attached, and later binds come back to this branch.
                if (currentAdapter != null) {
                    (currentAdapter as? SubAdapter)?.setDataSet(entity.productItems)
                } else {
                    binding.sellStorerecyclerView.adapter = entity.viewType?.let { SubAdapter(entity.productItems, it) }
                }

            }

            return true
        }

        // Any data that is not a ProductEntity leaves the views untouched and reports false.
        return false;
    }

    // Uses the default margin when the items overflow the screen, otherwise spreads them evenly.
    private fun getItemMargin(data: ProductEntity): Float {
        // Example, taking 1080 px as the screen width, 400 px as the width returned for 252f, and
        // 48 px for 16dp. With two items the required width is (400+48)*2 = 896, which is less
        // than 1080, so each gap is (1080-800)/3 ≈ 93.3 px, one gap on each side of and between
        // the items. With three items the required width is 1344, so the method returns 48. With
        // zero items the result is the full screen width.
        val itemCnt = data.productItems?.size ?: 0
        val screenWidth = getScreenWidthToPx()
        val requiredAreaForItem =
            ((getSizeRelativeScreenWidth(itemView.context, 252f) + convertDpToPx(
                itemView.context,
                itemMargin
            )) * itemCnt)

        if (screenWidth < requiredAreaForItem) {
            return convertDpToPx(itemView.context, itemMargin)
        }

        val remainedSpace =
            (screenWidth - getSizeRelativeScreenWidth(itemView.context, 252f) * itemCnt) / (itemCnt + 1)
        return remainedSpace
    }

    /**
     * No-op; taps on products are handled by the listener set in SubViewHolder's init.
     */
    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * A null list counts as zero items, and onBindViewHolder passes null for any position outside
     * it.
     */
    class SubAdapter(list: List<RawProductItem>?, moduleId: String): RecyclerView.Adapter<SubAdapter.SubViewHolder>(){

        private var dataSet: List<RawProductItem>? = list

        var moduleId_: String = moduleId

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
            return SubViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_product_best_list_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
            holder.bindView(dataSet?.getOrNull(position), moduleId_)
        }

        override fun getItemCount(): Int {
            return dataSet?.size ?: 0
        }

        /**
         * notifyDataSetChanged rebinds every visible card, since no per-item change is computed.
         */
        fun setDataSet(list: List<RawProductItem>?) {
            dataSet = list

            notifyDataSetChanged()
        }

        class SubViewHolder(itemView: View) : BaseViewHolder(itemView){

            private val subItemBinding  = VhProductBestListItemBinding.bind(itemView)
            /**
             * Stored so the click listener, which is registered once in init, reads whichever item
             * was bound most recently.
             */
            private var entity : RawProductItem? = null
            private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
            private val defaultImage = R.drawable.drawable_module_default_image_10dp
            private val imageViewWidth = 128

            /**
             * SubAdapter calls the two-argument overload below; onBindViewHolder never reaches
             * this one.
             */
            override fun bindView(data: Any?, position: Int): Boolean {
                TODO("not implemented")
            }

            fun bindView(data: RawProductItem?, moduleId: String) {

                entity = data

                subItemBinding.apply {
                    // The full text joins brand and title with a space, and the brand string is
                    // passed separately along with black1 for getSpannedColorText.
                    tvItemName.text = getSpannedColorText("${entity?.brand} ${entity?.title}",
                        (entity?.brand).toString(),
                        ContextCompat.getColor(itemView.context, R.color.black1),
                        true
                    )

                    llTopContentItem.apply {

                        // Every bind shows the dibs button and hides the virtual and video badges,
                        // so a recycled card never keeps an earlier state.
                        dibsBtn.visibility = View.VISIBLE
                        virtureItem.visibility = View.GONE
                        videoItem.visibility = View.GONE

                    }

                    llItem.apply {
                        setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.lightgray_7))

                        // The later transform call sets the final transformation: a center crop,
                        // then corners rounded by radius pixels from roundedImage_10.
                        GlideApp.with(itemView.context).applyDefaultRequestOptions(
                            RequestOptions()
                                .placeholder(defaultImage)
                                .error(defaultImage)
                        )
                            .load(entity?.imgUrl)
                            .centerCrop()
                            .transform(CenterCrop(), RoundedCorners(radius))
                            .into(subItemBinding.llTopContentItem.imgItem)

                    }
                }

            }

            init {
                // Missing ids are sent to goDetail as empty strings rather than null.
                subItemBinding.llTopContent.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {

                        goDetail(entity?.id ?: "", entity?.spdNo ?: "", entity?.sitmNo ?: "")
                    }
                })
            }
            override fun onClick(v: View) {

            }

            override fun onLongClick(v: View): Boolean {
                return false
            }

            /**
             * Passes the params unchanged to Cart.cart.
             */
            fun setCart(paramsOfCart: Cart.Params) {
                with( paramsOfCart ){
                    Cart.cart(this)
                }
            }

            fun goDetail(id:String, spdNo: String, sitmNo: String) {
                // Builds the params for the PRODUCT_DETAIL landing with the product, spdNo and
                // sitmNo ids and the transition animation turned on.
                Mover.move(Mover.Params(itemView.context, LandingType.PRODUCT_DETAIL).apply {
                    pdNo = id
                    this.spdNo = spdNo
                    this.sitmNo = sitmNo
                    transitionAnimation = true
                })

            }
        }
    }

    /**
     * Injectable factory that inflates vh_product_sell_store_myfeed without attaching it to the
     * parent.
     */
    class Creator @Inject constructor(): HolderCreator {

        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            return ProductSellStoreMyfeedViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_product_sell_store_myfeed, parent, false)
            )
        }

    }
}

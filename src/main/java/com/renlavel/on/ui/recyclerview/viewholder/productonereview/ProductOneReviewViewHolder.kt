/*
 * Binds a ReviewThreeEntity row to a product card showing its first product (image, name, price or
 * rental price, emblem, flags, cart button) and a pager of best reviews. The constructor wires
 * every listener once, and bindView stores the current product in entity and the module id in
 * moduleID, which those listeners read when tapped. Tapping the image or name sends a Firebase
 * select-promotion event and then opens product detail through Mover. A long press opens a product
 * preview, and the cart icon builds Cart.Params and hands them to Cart.cart.
 */
package com.renlavel.on.ui.recyclerview.viewholder.productonereview

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.VhProductOneReviewBinding
import com.renlavel.on.ext.loadImageWithVisibility
import app.injection.ViewModelFactory
import app.di2.AppLaunchState as MainProperty
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.entity.ReviewProductData
import com.renlavel.on.retrofit.converter.entity.ReviewThreeEntity
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.retrofit.model.QuickCartItem
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSizeRelativeScreenWidthToDp
import com.renlavel.on.util.getSpannedBoldText
import javax.inject.Inject

class ProductOneReviewViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    /**
     * Bound once to the inflated item view; every view update in this holder goes through it.
     */
    private val binding = VhProductOneReviewBinding.bind(itemView)
    /**
     * First product of the most recently bound row; stays null until a bind finds at least one
     * product, so the click handlers that check it do nothing before then.
     */
    private var entity: ProductItemEntity? = null
    /**
     * Module id of the last bound row, reused as the promotion id in the analytics event and
     * passed to the flag container.
     */
    private var moduleID: String? = null

    /**
     * Casting the application context throws ClassCastException unless the application is a
     * LotteOnApplication.
     */
    private val mainProperty: MainProperty =
        (itemView.context.applicationContext as LotteOnApplication).mainProperty

    private val viewPagerMarginBetween = 12
    private val viewPagerMarginLeft = 20
    private val viewPagerMarginRight = 40

    init {
        binding.imgItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Guards against taps before any product is bound; the fields below still fall
                // back to "" because entity is a mutable property that can't be smart-cast.
                entity ?: return

                goDetail(
                    entity?.sitmNo ?: "",
                    entity?.dpPdNm ?: "",
                    entity?.spdNo ?: "",
                    entity?.pdNo ?: ""
                )
            }
        })
        binding.tvItemName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                entity ?: return
                goDetail(
                    entity?.sitmNo ?: "",
                    entity?.dpPdNm ?: "",
                    entity?.spdNo ?: "",
                    entity?.pdNo ?: ""
                )
            }
        })
        // Unlike the tap handlers, this has no null guard on entity, so a long press before
        // binding still opens the preview with empty or null fields; returning true consumes the
        // event so no click follows.
        binding.imgItem.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                Mover.move(
                    Mover.Params(
                        view.context, LandingType.PRODUCT_PRIVIEW
                    ).apply {
                        // The elvis operator falls back only on null, so an empty wdthImgUrl is
                        // passed as "" rather than falling back to imgUrl.
                        setImageUrl(entity?.wdthImgUrl ?: entity?.imgUrl ?: "")
                        setBrandNm(entity?.brand ?: "")
                        setProductNm(entity?.title ?: "")
                        setLike(true)
                        setPdNo(entity?.id)
                        setSpdNo(entity?.spdNo)
                        setSitmNo(entity?.sitmNo)
                        setPdSetYn(entity?.pdSetYn)
                        setPrice(entity?.price)
                    }
                )
                return true
            }
        })

        // The mall number is read once when the holder is created, so a later change of
        // curMallType doesn't reach holders that already exist.
        binding.cartIcon.setMallNo(mainProperty.curMallType.mallNo)
        binding.cartIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                entity ?: return
                // Null product fields become empty strings and a missing promotion flag becomes
                // false, so Cart always receives non-null values.
                val para: Cart.Params = Cart.Params(
                    entity?.pdNo ?: "",
                    entity?.brand ?: "",
                    entity?.dpPdNm ?: "",
                    entity?.price ?: "",
                    entity?.imgUrl ?: ""
                )
                para.setSpdNo(entity?.spdNo ?: "")
                para.setSitmNo(entity?.sitmNo ?: "")
                para.setQuantityDcPromotion(entity?.isQuantityDcPromotion ?: false)
                setCart(para)
            }
        })


        val layoutManager = LinearLayoutManager(itemView.context)
        layoutManager.orientation = RecyclerView.HORIZONTAL

        binding.reviewViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Margins are scaled to the screen width through getSizeRelativeScreenWidthToDp before
        // they are handed to the review pager.
        val viewPagerMarginBetween: Float = getSizeRelativeScreenWidthToDp(12)
        val viewPagerMarginLeft: Float = getSizeRelativeScreenWidthToDp(20)
        val viewPagerMarginRight: Float = getSizeRelativeScreenWidthToDp(40)
        binding.reviewViewPager.setMargin(
            viewPagerMarginBetween,
            viewPagerMarginLeft,
            viewPagerMarginRight
        )
    }

    /**
     * Injectable factory the adapter uses to build this holder; viewModelFactory is ignored, and
     * attachToRoot is false because RecyclerView attaches the view itself.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            return ProductOneReviewViewHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.vh_product_one_review, parent, false)
            )
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Any other data type returns false and leaves the views untouched.
        if (data !is ReviewThreeEntity){
            return false
        }

        moduleID = data.moduleId
        // The review callback runs only while isRequestReviewData is false and receives the
        // adapter position and this row.
        if (!data.isRequestReviewData) {
            data.requestReviewData?.invoke(position, data)
        }
        // Only the first product is used; if pd is null or empty, the method returns true without
        // touching any view, so content from a previous bind stays on screen.
        data.pd?.getOrNull(0)?.let { me ->
            this.entity = me
            // Joins brand and product name with one space: brdNm "B" and spdNm "S" give "B S", and
            // both null give " ".
            val htmlResult: String = StringBuilder()
                .append(entity?.brdNm ?: "")
                .append(' ')
                .append(entity?.spdNm ?: "")
                .toString()

            binding.tvItemName.text = getSpannedBoldText(htmlResult, me.brdNm ?: "")
            // The dim overlay is shown on each bind and hidden again only when a Glide load fails.
            binding.dimView.visibility = View.VISIBLE

            // Prefers the wide image and falls back to imgUrl when it is null or empty, appending
            // a resize path, so "img/a.jpg" becomes "img/a.jpg/dims/resizef/750X450". If both are
            // empty the result is "", and Glide then shows the error drawable.
            val imgUrl: String = when {
                !entity?.wdthImgUrl.isNullOrEmpty() -> {
                    if( entity?.wdthImgUrl?: "" !=""){
                        entity?.wdthImgUrl+ "/dims/resizef/750X450"
                    }else{
                        ""
                    }
                }
                else -> {
                    if (entity?.imgUrl ?: "" != "") {
                        entity?.imgUrl + "/dims/resizef/750X450"
                    } else {
                        ""
                    }
                }
            }
            when{
                // Branches are checked in order, so a product with isAdult true loads its real
                // image even when ageLmtCd is "19".
                entity?.isAdult?:false -> {
                    GlideApp.with(itemView.context)
                        .applyDefaultRequestOptions(
                            RequestOptions()
                                .placeholder(defaultImage)
                                .error(defaultImage)
                        )
                        .load(imgUrl)
                        .listener(object : RequestListener<Drawable> {
                            // Returning false lets Glide still apply the error drawable after the
                            // overlay is hidden.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.dimView.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide put the loaded drawable into imgItem
                                // as usual.
                                return false
                            }
                        })
                        .centerCrop()
                        .into(binding.imgItem)
                    if(isShownCart(data.cartBtnEpsrYn)) {
                        binding.cartIcon.visibility = View.VISIBLE
                        // The cast requires the row to also be a QuickCartItem; otherwise it
                        // throws ClassCastException.
                        binding.cartIcon.setCartCount((data as QuickCartItem).getQuickCartCount())
                    }
                    else{
                        binding.cartIcon.visibility = View.GONE
                    }
                }
                // Reached only when isAdult isn't true and the age limit code is exactly "19". A
                // fixed image replaces the product image with no Glide request, the cart is
                // hidden, and the dim overlay stays visible.
                !entity?.ageLmtCd.isNullOrEmpty() && entity?.ageLmtCd =="19" -> {
                    binding.imgItem.setImageResource(R.drawable.product_img_adult)
                    binding.cartIcon.visibility = View.GONE
                }
                else ->{
                    GlideApp.with(itemView.context)
                        .applyDefaultRequestOptions(
                            RequestOptions()
                                .placeholder(defaultImage)
                                .error(defaultImage)
                        )
                        .load(imgUrl)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.dimView.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }
                        })
                        .centerCrop()
                        .into(binding.imgItem)
                    if(isShownCart(data.cartBtnEpsrYn)) {
                        binding.cartIcon.visibility = View.VISIBLE
                        binding.cartIcon.setCartCount((data as QuickCartItem).getQuickCartCount())
                    }
                    else{
                        binding.cartIcon.visibility = View.GONE
                    }
                }
            }

            // Raw product fields are stored on the image view under resource-id keys, so code
            // holding only the view can read them later.
            binding.imgItem.setTag(R.id.tag_key_pd_img_url, me.imgUrl)
            binding.imgItem.setTag(R.id.tag_key_pd_brand, me.brand)
            binding.imgItem.setTag(R.id.tag_key_pd_title, me.title)
            binding.imgItem.setTag(R.id.tag_key_pd_lnk_url, me.linkUrl)
            binding.imgItem.setTag(R.id.tag_key_pd_no, me.id)

            binding.emblemImage.loadImageWithVisibility(entity?.emblImg)
            binding.flagContainer.setFlagData(entity?.flagInfoList, false, moduleID)

            // The price row is shown only for a non-empty price; the rental check below can
            // override both its visibility and its text.
            if (entity?.price?.isNotEmpty() == true ) {
                binding.llPrice.visibility = View.VISIBLE
                binding.tvItemPrice.text = entity?.price
            } else {
                binding.llPrice.visibility = View.GONE
            }
            binding.tvItemComment.text = entity?.comment

            // Runs after the normal price so that it wins: the row is forced visible and shows the
            // monthly rental price, or "0" when that is null, even if the normal price was empty.
            if (entity?.shouldShowRentalPrice() == true)
            {
                binding.tvLabelRentalPrice.visibility = View.VISIBLE
                binding.llPrice.visibility = View.VISIBLE
                binding.tvItemPrice.text = entity?.monthlyRentalPrice ?: "0"
            } else {
                binding.tvLabelRentalPrice.visibility = View.GONE
            }
            // A null or empty best-review list hides the pager; otherwise a new adapter is created
            // on every bind and passed, with its page count, to setPageTransformer.
            val review: List<ReviewProductData>? = data?.review?.data?.bestReviewList
            if (review.isNullOrEmpty()) {
                binding.reviewViewPager.visibility = View.GONE
            } else {
                binding.reviewViewPager.visibility = View.VISIBLE
                val adapter: SlidePagerAdapter<ReviewProductData> =
                    ProductOneReviewPagerAdapter(review)
                binding.reviewViewPager.adapter = adapter
                binding.reviewViewPager.setPageTransformer(
                    adapter.count,
                    0f,
                    24f
                )
            }
            // A row with at least one product returns true here; the fallback below returns true
            // as well, so only the type check yields false.
            return true
        }
        return true
    }

    /**
     * The holder's own click and long-click callbacks do nothing; all handling sits in the
     * listeners set up in init. onLongClick returns false, so it never consumes the event.
     */
    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Declared after init but read only in bindView, which runs after construction, so it is
     * already set when Glide uses it.
     */
    private val defaultImage = R.drawable.drawable_module_default_image_10dp
    /**
     * Forwards the built parameters unchanged to Cart.cart.
     */
    fun setCart(paramsOfCart: Cart.Params) {
        Cart.cart(paramsOfCart);
    }

    fun goDetail(
        sitmNo: String,
        dpPdNm: String,
        spdNo: String,
        pdNo: String
    ){
        // The analytics event is sent before navigating, with moduleID from the last bind as
        // promotion id, the product number as creative name and a fixed slot "1/1".
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(moduleID)
            setCreativeName(pdNo)
            setCreativeSlot("1/1")
            setPdNo(pdNo)
            setPdNm(dpPdNm)
            setSpdNo(spdNo)
            setSitmNo(sitmNo)
        }
            .build()
            .sendFirebaseEvent()

        // Opens product detail with the same identifiers used in the event and asks for the
        // transition animation.
        Mover.move(
            Mover.Params(
                itemView.context,
                LandingType.PRODUCT_DETAIL
            ).apply {
                setSitmNo(sitmNo)
                setSpdNo(spdNo)
                setPdNo(pdNo)
                setTransitionAnimation(true)
            }
        )
    }
}

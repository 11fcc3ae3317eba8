/*
 * Displays one brand set as a list item: a banner with image, up to two text lines and a brand row
 * with a wish heart, above a vertical list of that brand's products. bind stores the
 * PdBnN04SetEntity and the parent adapter's impression flag, then fills the banner and product
 * sections, hiding any section whose entity is null. Click listeners set once in init read the
 * stored entity at tap time, send a Firebase event through LotteScreenFA, then open a web page
 * through Mover or request a wish change. Product impressions go through an ImpressionTracker2
 * that is rebuilt on each product bind and stopped or restarted by the holder's lifecycle
 * callbacks.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.TopSpacingDecoration
import app.injection.LifecycleOwnerViewHolder
import app.list.isAccessibilityEnabled
import app.list.load
import app.list.setAccessibilityFocusable
import app.list.setDescriptionIfNotBlank
import app.ui.binding.PdBnN04ItemBinding
import app.util.DeviceUtils
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN04BannerEntity
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN04ProductEntity
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN04SetEntity
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.webview.WebUrls.INSTANCE as WebUrls
import link.LinkType
import params.ViewHolderParams
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

class BrandBannerViewHolder(
    private val binding: PdBnN04ItemBinding,
    private val wishListener: ViewHolderParams?,
    private val onBrandWishChanged: (String?, Boolean) -> Unit,
    private val adapter: PdBnN04SetAdapter
) : LifecycleOwnerViewHolder(binding.root) {

    /**
     * Null until the first successful bind; every click handler and click log returns early while
     * it is null, so taps before binding do nothing.
     */
    private var setEntity: PdBnN04SetEntity? = null
    private var bindingPosition: Int = 0
    /**
     * Null when there are no products, when impressions are disabled, or after recycling; replaced
     * in startProductTracking.
     */
    private var productTracker: ImpressionTracker2? = null

    /**
     * One adapter per holder, reused across binds; each bind replaces its contents through
     * submitList.
     */
    private val productAdapter: ProductListAdapter3 = ProductListAdapter3(wishListener)

    private var moduleJson: JsonObject? = null
    /**
     * Copied from the parent adapter's list entity on every bind, and false when that entity is
     * missing, so impression tracking stays off by default.
     */
    private var impressionEnabled: Boolean = false

    init {
        val context = itemView.context
        // Gives every item a fixed width of 290 dp scaled by DeviceUtils, whatever the parent's
        // width; the cast throws if the parent did not supply MarginLayoutParams.
        val screenWidth = DeviceUtils.getScaledDpToWidth(context, 290f).toInt()
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = screenWidth
        itemView.layoutParams = layoutParams

        // Listeners are attached once; they read setEntity when tapped, so rebinding to new data
        // needs no new listeners.
        binding.bannerContainer.setOnClickListener { view -> this.onBannerClick(view) }
        binding.brandNameTextView.setOnClickListener { view -> this.onBrandClick(view) }
        binding.brandWishButton.setOnClickListener { view -> this.onWishClick(view) }

        binding.productRecyclerView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        // Gap between products is 12 dp converted with the system density, e.g. 36 px at density
        // 3.0.
        binding.productRecyclerView.addItemDecoration(
            TopSpacingDecoration(
                (12 * Resources.getSystem().displayMetrics.density).toInt()
            )
        )
        binding.productRecyclerView.adapter = productAdapter
    }

    private fun onBannerClick(view: View) {
        val entity = setEntity ?: return
        val bannerEntity = entity.bannerEntity ?: return

        sendBannerClickLog(bannerEntity)
        openUrl(bannerEntity.clickTargetUrl)
    }

    private fun onBrandClick(view: View) {
        val entity = setEntity ?: return
        val bannerEntity = entity.bannerEntity ?: return

        sendBrandClickLog(bannerEntity)

        // The brand page opens only when both numbers are present, e.g. mall "1" and brand "77"
        // give brandShopListUrl/1/77; the click log above is sent even when no page opens.
        val brdNo = bannerEntity.brdData?.brdNo
        val mallNo = bannerEntity.mallNumber
        if (!brdNo.isNullOrEmpty() && !mallNo.isNullOrEmpty()) {
            openUrl(
                "${WebUrls.brandShopListUrl}/$mallNo/$brdNo"
            )
        }
    }

    private fun onWishClick(view: View) {
        val entity = setEntity ?: return
        val bannerEntity = entity.bannerEntity ?: return

        // Logs the toggled state before the login check, so taps by logged-out users are logged as
        // well.
        sendWishLog(bannerEntity, !bannerEntity.isWish)

        val application = itemView.context.applicationContext as? LotteOnApplication
        val userSession = application?.userSession
        val isLogin = userSession?.sessionState?.isLogin ?: false
        // A missing session, or an application context that is not LotteOnApplication, counts as
        // logged out and leads to the login web view instead of a wish request.
        if (!isLogin) {
            Mover.openLanding(Mover.Params(itemView.context, LinkType.LOGIN_WEBVIEW))
            return
        }

        // Skips the request when the holder is no longer attached to an adapter position.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return

        // The request function comes from the entity, and nothing happens when it is null; the
        // callback stores the returned state on the entity, plays the heart animation and passes
        // the brand number and new state to the constructor callback.
        bannerEntity.requestWishable?.invoke(bannerEntity, null) { wishable ->
            bannerEntity.isWish = wishable.isWish
            updateBrandWishAnimation(wishable.isWish)
            (onBrandWishChanged).invoke(bannerEntity.brdData?.brdNo, wishable.isWish)
        }
    }

    private fun openUrl(url: String?) {
        // Only null is ignored; an empty string is still handed to Mover.
        if (url == null) return
        val params = Mover.Params(itemView.context, LinkType.WEBVIEW)
        params.webUrl = url
        Mover.openLanding(params)
    }

    override fun bind(itemData: Any?, position: Int): Boolean {
        // Returns false for any other item type without changing the stored state.
        val entity = itemData as? PdBnN04SetEntity ?: return false

        setEntity = entity
        impressionEnabled = adapter.listEntity?.enableImpression ?: false
        moduleJson = adapter.listEntity?.moduleAnalysisJsonData
        bindingPosition = position

        // A null section is hidden, and the product list is also emptied so items from a
        // previously bound set do not remain in the reused adapter.
        entity.bannerEntity?.let { bindBanner(it) } ?: run {
            binding.bannerContainer.visibility = View.GONE
        }
        entity.productEntity?.let { bindProducts(it) } ?: run {
            binding.productRecyclerView.visibility = View.GONE
            productAdapter.submitList(emptyList())
        }

        return true
    }

    fun bindBanner(entity: PdBnN04BannerEntity) {
        binding.bannerContainer.visibility = View.VISIBLE

        // A banner image with a null URL is loaded as an empty string and shows the placeholder
        // color; the dim overlay is shown or hidden together with the image.
        entity.bannerImg?.let { imgData ->
            binding.bannerImageView.load(
                imgData.imgFullUrl ?: "",
                placeholder = R.color.defaultImageColor,
                error = R.color.defaultImageColor
            )
            binding.bannerImageView.visibility = View.VISIBLE
            binding.dimOverlay.visibility = View.VISIBLE
        } ?: run {
            binding.bannerImageView.visibility = View.GONE
            binding.dimOverlay.visibility = View.GONE
        }

        bindBannerText(entity)
        bindBrand(entity)
        bindBannerDescription(entity)
    }

    fun bindBannerText(entity: PdBnN04BannerEntity) {
        val hasTitle1 = !entity.txt1.isNullOrEmpty()
        binding.mainTitleTextView.visibility = if (hasTitle1) View.VISIBLE else View.GONE
        binding.mainTitleTextView.text = entity.txt1

        val hasTitle2 = !entity.txt2.isNullOrEmpty()
        binding.subTitleTextView.visibility = if (hasTitle2) View.VISIBLE else View.GONE
        binding.subTitleTextView.text = entity.txt2

        // The text overlay is hidden only when both lines are null or empty.
        val hasAnyText = hasTitle1 || hasTitle2
        binding.bannerTextOverlay.visibility = if (hasAnyText) View.VISIBLE else View.GONE
    }

    fun bindBrand(entity: PdBnN04BannerEntity) {
        // Visibility of the brand row depends only on the brand number; the brand name may still
        // be null.
        val brandNoEmpty = entity.brdData?.brdNo.isNullOrEmpty()
        binding.brandContainer.visibility = if (brandNoEmpty) View.GONE else View.VISIBLE
        if (!brandNoEmpty) {
            binding.brandNameTextView.text = entity.brdData?.brdNm
            binding.brandWishButton.visibility =
                if (entity.isVisibleWishIcon) View.VISIBLE else View.GONE
            // Must run after the wish button's visibility is set, because updateBrandWishIcon
            // leaves the icon unchanged while the button is hidden.
            updateBrandWishIcon(entity.isWish)
        }
    }

    fun bindProducts(entity: PdBnN04ProductEntity) {
        val products = entity.productList ?: emptyList()
        binding.productRecyclerView.visibility =
            if (products.isNotEmpty()) View.VISIBLE else View.GONE

        if (products.isNotEmpty()) {
            var index = 0
            // Each product is wrapped with the module-level fields; moduleItemIndex counts 0, 1,
            // 2… in list order, so the first product gets index 0.
            val wrapped = products.map { item ->
                val wrapper = ProductEntity(entity.module, item, null)
                wrapper.moduleId = entity.modId ?: ""
                wrapper.areaId = entity.areaId
                wrapper.cartBtnEpsrYn = entity.cartBtnEpsrYn
                wrapper.mallNumber = entity.mallNumber
                wrapper.isAdult = entity.isAdult
                wrapper.moduleAttr = entity.moduleAttr
                wrapper.moduleItemIndex = index++
                wrapper
            }
            productAdapter.submitList(wrapped)
            // Rebuilt after submitList so the new tracker covers the current items.
            startProductTracking()
        } else {
            productAdapter.submitList(emptyList())
            // With no products, the old tracker is stopped and dropped so no impressions come from
            // stale items.
            productTracker?.stopTracking()
            productTracker = null
        }
    }

    fun bindBannerDescription(entity: PdBnN04BannerEntity) {
        // When accessibility is off, content descriptions keep whatever values they already had.
        if (!isAccessibilityEnabled(itemView.context)) return

        val bannerImageDescription = itemView.context.getString(R.string.tts_image_banner)
        val txt1 = entity.txt1
        val txt2 = entity.txt2
        val brdNm = entity.brdData?.brdNm
        val url = entity.clickTargetUrl
        val isBannerNotClickable = url.isNullOrEmpty()

        // Blank text lines are dropped and the rest are joined with spaces, e.g. txt1 "Sale" and a
        // blank txt2 give "Sale" followed by the banner string; the banner string is always
        // included.
        val bannerDesc = listOfNotNull(
                txt1?.takeIf { !it.isBlank() },
                txt2?.takeIf { !it.isBlank() },
                bannerImageDescription
            )
            .joinToString(" ")

        binding.bannerContainer.setDescriptionIfNotBlank(bannerDesc)

        // The banner is made accessibility-focusable only when it has a click URL.
        if (!isBannerNotClickable) {
            binding.bannerContainer.setAccessibilityFocusable()
        }

        val brandNoEmpty = entity.brdData?.brdNo.isNullOrEmpty()

        if (!brandNoEmpty && !brdNm.isNullOrBlank()) {
            binding.brandNameTextView.setDescriptionIfNotBlank(brdNm)
            binding.brandNameTextView.setAccessibilityFocusable()
        }
    }

    fun updateBrandWishIcon(isWish: Boolean) {
        val iconRes = if (isWish) R.drawable.renewal_icon_heart_on else R.drawable.renewal_icon_heart_white_off
        // A hidden button keeps its previous icon and description.
        if (binding.brandWishButton.visibility == View.VISIBLE) {
            binding.brandWishButton.setImageResource(iconRes)
            val description = getWishDescription(isWish)
            binding.brandWishButton.setDescriptionIfNotBlank(description)
            binding.brandWishButton.setAccessibilityFocusable()
        }
    }

    fun getWishDescription(isWish: Boolean): String {
        return if (isWish) {
            itemView.context.getString(R.string.tts_brand_wish)
        } else {
            itemView.context.getString(R.string.tts_brand_wish_cancel)
        }
    }

    fun updateBrandWishAnimation(isWish: Boolean) {
        // Plays the asset animation once (repeat count 0) and updates the spoken description, but
        // only while the button is visible.
        if (binding.brandWishButton.visibility != View.VISIBLE) return
        val animation = if (isWish) "renewal_heart_brand_on.json" else "renewal_heart_brand_off.json"
        binding.brandWishButton.setAnimation(animation)
        binding.brandWishButton.setRepeatCount(0)
        binding.brandWishButton.playAnimation()

        val description = getWishDescription(isWish)
        binding.brandWishButton.setDescriptionIfNotBlank(description)
        binding.brandWishButton.setAccessibilityFocusable()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Resumes impression tracking when the owner resumes; stays a no-op when no tracker
        // exists.
        productTracker?.startTracking()
    }

    override fun onPause(owner: LifecycleOwner) {
        productTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onHolderRecycled() {
        productTracker?.stopTracking()
        // Recycling drops the tracker completely, whereas detaching below only stops it, so a
        // later resume or savePage can restart a tracker that was only detached.
        productTracker = null
        super.onHolderRecycled()
    }

    override fun onHolderDetached() {
        super.onHolderDetached()
        productTracker?.stopTracking()
    }

    override fun savePage() {
        super.savePage()
        productTracker?.startTracking()
    }

    fun startProductTracking() {
        // Reads products from setEntity, which bind stores before calling bindProducts; without
        // products or the impression flag, no tracker is created.
        if (setEntity?.productEntity?.productList.isNullOrEmpty()) return
        if (!impressionEnabled) return

        // Stops the previous tracker before replacing it so two trackers never watch the same
        // list.
        productTracker?.stopTracking()
        // Uses an empty module id when the module is missing; each reported position is passed to
        // productAdapter.trackImpression.
        productTracker = ImpressionTrackerFactory.createWithDefaults(
            binding.productRecyclerView,
            setEntity?.module?.moduleId ?: ""
        ) { position, _ ->
            productAdapter.trackImpression(itemView.context, position)
        }

    }

    /**
     * Banner clicks and brand clicks both send the select-promotion event with the module data;
     * this one uses the banner image's content data, and the brand version uses the brand's
     * content data.
     */
    fun sendBannerClickLog(entity: PdBnN04BannerEntity) {
        val boundEntity = setEntity ?: return

        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(itemView.context)
        builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
        builder.setModuleJsonObj(boundEntity.module?.moduleAnalysisJsonData)
        builder.setContentJsonObj(entity.bannerImg?.moduleContentAnalysisJsonData)
        builder.build().sendFirebaseEvent()
    }

    fun sendBrandClickLog(entity: PdBnN04BannerEntity) {
        val boundEntity = setEntity ?: return
        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(itemView.context)
        builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
        builder.setModuleJsonObj(boundEntity.module?.moduleAnalysisJsonData)
        builder.setContentJsonObj(entity.brdData?.moduleContentAnalysisJsonData)
        builder.build().sendFirebaseEvent()
    }

    fun sendWishLog(entity: PdBnN04BannerEntity, isWish: Boolean) {
        val brdData = entity.brdData ?: return
        val brdNo = brdData.brdNo
        val brdNm = brdData.brdNm
        // A wish event needs both brand number and name; creative_name joins them with an
        // underscore, e.g. "77_Brand".
        if (brdNo.isNullOrEmpty() || brdNm.isNullOrEmpty()) return

        val moduleJsonObject = JsonObject()
        moduleJsonObject.addProperty("creative_name", "${brdNo}_$brdNm")
        // Copies only creative_setinfo from the brand's analysis data, and only when it is
        // present.
        brdData.moduleContentAnalysisJsonData?.let { analysis ->
            analysis.get("creative_setinfo")?.let { setInfo ->
                moduleJsonObject.add("creative_setinfo", setInfo)
            }
        }

        // isWish is the intended new state, so true logs an add and false logs a removal.
        val eventType = if (isWish) LotteScreenFA.EventType.EVENT_ADD_TO_WISHBRAND else LotteScreenFA.EventType.EVENT_REMOVE_FROM_WISHBRAND
        val boundEntity = setEntity ?: return

        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(itemView.context)
        builder.setEventType(eventType)
        builder.setModuleJsonObj(boundEntity.module?.moduleAnalysisJsonData)
        builder.setContentJsonObj(moduleJsonObject)
        builder.build().sendFirebaseEvent()
    }
}

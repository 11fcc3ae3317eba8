/*
 * Shows a search section with a title and a three-column grid of brand tiles. Each tile loads a
 * rounded background image and a logo, opens the brand link when tapped and sends an analytics
 * event. bindView stores the brand list and attaches a new BrandAdapter. The inner adapter reads
 * that list and shares the holder's Glide manager and image transformation. bindView must
 * therefore run before the grid asks for items.
 */
package com.renlavel.on.search.viewholders

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.renlavel.on.GlideApp
import com.bumptech.glide.RequestManager
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.VhSearchBrandStoreHolderBinding
import com.renlavel.on.databinding.VhSearchBrandStoreListItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.util.moverMoveWebUrl
import com.renlavel.on.search.data.SearchMain
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.CustomTransformation
import kotlin.math.roundToInt

class SearchBrandStoreHolder(private val binding: VhSearchBrandStoreHolderBinding) : BaseViewHolder(binding.root) {

    /**
     * Created once per holder from the root context and shared by every tile's image loads in the
     * inner adapter.
     */
    private val glide: RequestManager = GlideApp.with(binding.root.context)
    // Center crop plus 6dp rounded corners for the brand background image
    private val multiOptionImage: MultiTransformation<Bitmap> = MultiTransformation<Bitmap>(
        CenterCrop() as Transformation<Bitmap>,
        CustomTransformation(
            binding.root.context,
            (Resources.getSystem().displayMetrics.density * 6).roundToInt(),
            (6 * Resources.getSystem().displayMetrics.density).roundToInt(),
            0,
            0
        )
    )
    /**
     * Assigned only in bindView, before the adapter that reads it is attached, so the adapter
     * never sees it unset.
     */
    private lateinit var brandList: List<SearchMain.BrandStore.BrandStoreList.BrandStoreItem>

    /**
     * Returns false without touching any view when data is not a BrandStore or when its
     * brandStoreList or itemList is null; otherwise it replaces the list, title and grid.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        (data as? SearchMain.BrandStore)?.let { item ->
            item.brandStoreList?.itemList?.let {
                brandList = it
            } ?: return false

            binding.tvTitle.text = item.title
            binding.recyclerView.apply {
                // Three spans per row, so for example seven brands lay out as rows of 3, 3 and 1.
                layoutManager = GridLayoutManager(binding.root.context, 3)
                // A new adapter on every bind makes the grid show the list that was just stored,
                // without any notify call.
                adapter = BrandAdapter()
            }

            return true
        }
        return false
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            return SearchBrandStoreHolder(VhSearchBrandStoreHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    inner class BrandHolder(val binding: VhSearchBrandStoreListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inner so it can read brandList, glide and multiOptionImage from the enclosing holder.
     */
    inner class BrandAdapter : RecyclerView.Adapter<BrandHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandHolder = BrandHolder(VhSearchBrandStoreListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BrandHolder, position: Int) {
            val item = brandList[position]
            // bitmapTransform applies the shared crop-and-round transformation in place of Glide's
            // default one.
            glide.load(item.brandBgImageUrl)
                .apply(RequestOptions.bitmapTransform(multiOptionImage))
                .into(holder.binding.ivBrandImage)

            // The listener only switches the logo's framed background; both callbacks return
            // false, so Glide still sets the image or handles the failure itself.
            glide.load(item.brandLogoImageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Clearing the background also removes a frame left behind when a recycled
                        // tile previously loaded a logo.
                        holder.binding.ivBrandLogo.background = null
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.binding.ivBrandLogo.setBackgroundResource(R.drawable.bg_search_brand_store_item_logo)
                        return false
                    }

                })
                .centerInside()
                .into(holder.binding.ivBrandLogo)

            // Set again on every bind so the click uses this position's item, not one from before
            // recycling.
            holder.binding.root.setOnClickListener {
                Logger.d(item.toString())
                // A null or empty link opens nothing and sends no analytics event.
                if (item.brandStoreLink.isNullOrEmpty()) return@setOnClickListener
                item.brandStoreLink.moverMoveWebUrl(binding.root.context)
                // A missing brandId is sent as an empty string.
                sendSearchRealtimeKeywordGA(item.brandId.orEmpty())
            }
        }

        override fun getItemCount(): Int {
            return brandList.size
        }
    }

    /**
     * Builds a select-content event with a fixed content type and name, puts the brand number in
     * the status field and sends it through Firebase, using the item view's context.
     */
    protected fun sendSearchRealtimeKeywordGA(brandNo: String) {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
            setContentType("scm_recobrand")
            setContentName("scm_brand_select")
            setContentStatus(brandNo)
        }
            .build()
            .sendFirebaseEvent()
    }

}

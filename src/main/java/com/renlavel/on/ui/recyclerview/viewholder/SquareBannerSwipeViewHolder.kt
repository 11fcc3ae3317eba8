/*
 * Shows one row of an outer list as a horizontal, snapping carousel of square banners. The outer
 * holder binds a CompositeDataListEntity, keeps it in entity, and gives its compositeDataList to
 * an inner adapter. Each inner item holder shows an image and up to three texts. Each item bind
 * reports a promotion impression through a per-position tracker map owned by the outer holder, and
 * each tap sends a select-promotion event before opening the item's link as a web view. A nested
 * factory inflates the row, and a nested decoration spaces the items.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerViewContainerBinding
import app.ui.binding.SquareBannerSwipeItemBinding
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.util2.ImageLoader
import link.LinkType
import params.ViewHolderParams
import snap.PagerSnapHelper2
import app.util.AppHelpers

class SquareBannerSwipeViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = RecyclerViewContainerBinding.bind(itemView)

    /**
     * Trackers are keyed by adapter position. The map is emptied whenever the inner adapter
     * creates an item holder, so trackers can be built again after that.
     */
    private val impressionTrackers = HashMap<Int, ImpressionTracker>()
    private val firstTextIndex: Int = 1
    private val secondTextIndex: Int = 2
    /**
     * Set by bindData and read by sendImpression and sendSelectEvent. Before the first bind,
     * impressions are skipped and select events carry null module data.
     */
    private var entity: CompositeDataListEntity? = null

    init {
        val recyclerView = binding.recyclerView
        recyclerView.let {
            it.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            it.addItemDecoration(ItemOffsetDecoration())
            val snapHelper = PagerSnapHelper2()
            snapHelper.attachToRecyclerView(it)
        }
    }

    /**
     * Any other data type returns false and leaves the views untouched. Every successful bind
     * attaches a fresh adapter, which recreates the item holders.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is CompositeDataListEntity) {
            return false
        }

        val module = data
        this.setSubtitle(module.moduleId)
        // Stored before the adapter is attached, because item binds read it through
        // sendImpression.
        entity = data
        val recyclerViewAdapter = SquareBannerAdapter(module.compositeDataList)
        binding.recyclerView.adapter = recyclerViewAdapter

        return true
    }

    /**
     * Does nothing unless an entity is bound with enableImpression set. Only the first bind of a
     * position creates a tracker and gives it a screen event. A later bind of the same position
     * leaves impressionTracker null, so nothing is rebuilt. For example, if position 0 is bound,
     * scrolled away and bound again, the second bind sends no new setup.
     */
    private fun sendImpression(view: View, data: CompositeData?, position: Int) {
        val entity = entity
        if (entity != null) {
            if (entity.enableImpression) {
                // A tracker is set up only the first time a position is seen
                var impressionTracker: ImpressionTracker? = null
                if (impressionTrackers[position] == null) {
                    impressionTrackers[position] = ImpressionTracker()
                    impressionTracker = impressionTrackers[position]
                    if (impressionTracker != null) {
                        impressionTracker.initImpression2(view, entity.shopNo, entity.moduleId, "$position", ImpressionTracker::class.java.simpleName)
                        impressionTracker.setupAttachListener()
                    }
                }

                if (impressionTracker != null) {
                    val screenFa = LotteScreenFA.Builder().apply {
                        setContextForBuilder(itemView.context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(entity.moduleAnalysisJsonData)
                        // Content analysis data comes from the item's first image, or is null when
                        // the item has no images.
                        setContentJsonObj(
                            data?.img?.let {
                                it.getOrNull(0)
                            }?.moduleContentAnalysisJsonData,
                        )
                        // When enabled, only position 0 marks the module impression.
                        if (entity.showModuleImpression) {
                            setShowModuleImpression(position == 0)
                        }
                    }.build()
                    impressionTracker.setScreenFa(screenFa)
                }
            }
        }
    }

    /**
     * Content data is looked up by position in the bound entity's list, not taken from the data
     * argument. The Firebase event is sent before the landing page opens.
     */
    fun sendSelectEvent(data: CompositeData?, position: Int) {
        val screenFa = LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(entity?.moduleAnalysisJsonData)
            setContentJsonObj(
                entity?.compositeDataList?.let {
                    it.getOrNull(position)
                }?.img?.let {
                    it.getOrNull(0)
                }?.moduleContentAnalysisJsonData,
            )
        }.build()
        screenFa.sendFirebaseEvent()

        val params = Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
            // Link fields come from the clicked item; if data is null, each of them is null.
            webUrl = data?.getImageLinkUrl()
            adMdulNo = data?.adMdulNo
            targetLinkType = data?.oputTgtCd
        }
        Mover.openLanding(params)
    }

    inner class SquareBannerAdapter(val items: List<CompositeData>?) : RecyclerView.Adapter<BaseViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding = SquareBannerSwipeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            impressionTrackers.clear()
            return SquareBannerItemViewHolder(binding)
        }

        /**
         * A null list shows no items.
         */
        override fun getItemCount(): Int = items?.size ?: 0

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            holder.bindData(items?.get(position), position)
        }

        inner class SquareBannerItemViewHolder(private val binding: SquareBannerSwipeItemBinding) : BaseViewHolder(binding.root) {
            private var data: CompositeData? = null
            /**
             * Kept from the last bind so that the click listener, set once in init, reports the
             * current item.
             */
            private var position = 0

            init {
                binding.root.setOnClickListener {
                    sendSelectEvent(data, position)
                }
            }

            override fun bindData(data: Any?, position: Int): Boolean {
                if (data !is CompositeData) {
                    return false
                }

                this.data = data
                this.position = position

                sendImpression(binding.root, this.data, this.position)

                val imageView = binding.imageBannerView
                imageView.let { v ->
                    var staticUrl: String? = data.getImageUrl()
                    // An image URL gets a resize suffix, so "u" becomes "u/dims/resize/520x520".
                    // An empty URL stays empty, and a null URL reaches the loader as "".
                    staticUrl = staticUrl?.let { if (it.isEmpty()) "" else "$it/dims/resize/520x520" }

                    ImageLoader.loadImage(v, staticUrl ?: "")
                }

                binding.mainTextView.text = data.getText()

                binding.subTextView.let {
                    // The sub text is index 1 and the flag text is index 2. A null or empty value
                    // hides the view and clears its text.
                    it.visibility = if ((data.getText(firstTextIndex)).isNullOrEmpty()) View.GONE else View.VISIBLE
                    if (it.visibility == View.VISIBLE) {
                        it.text = data.getText(firstTextIndex)
                    } else {
                        it.text = ""
                    }
                }
                binding.flagTextView.let {
                    it.visibility = if ((data.getText(secondTextIndex)).isNullOrEmpty()) View.GONE else View.VISIBLE
                    if (it.visibility == View.VISIBLE) {
                        it.text = data.getText(secondTextIndex)
                    } else {
                        it.text = ""
                    }
                }

                // Joins the three texts and a string resource. A hidden text was cleared to "", so
                // it adds nothing.
                binding.root.contentDescription = AppHelpers.toStringOrEmpty(binding.mainTextView.text) + AppHelpers.toStringOrEmpty(binding.subTextView.text) + AppHelpers.toStringOrEmpty(binding.flagTextView.text) + itemView.context.getString(R.string.tts_button)
                return true
            }
        }
    }

    /**
     * Builds the outer holder from the vh_square_banner_swipe layout; viewHolderParams is not
     * used.
     */
    class SquareBannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewHolderParams: ViewHolderParams?): BaseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_square_banner_swipe, parent, false)
            return SquareBannerSwipeViewHolder(view)
        }
    }

    class ItemOffsetDecoration() : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemCount = state.itemCount

            if (itemCount == 0) {
                return
            }
            // Uses the system display density, not the view's context. Every item gets a 16dp left
            // gap, and only the last item also gets a 32dp right gap. At density 2.0 that is 32px
            // left and 64px right.
            outRect.left = (16 * Resources.getSystem().displayMetrics.density).toInt()

            if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                outRect.right = (32 * Resources.getSystem().displayMetrics.density).toInt()
            }
        }
    }
}

/*
 * Shows a membership banner made of an optional image, a title whose remark part is colored, and a
 * vertically looping pager that auto-scrolls through text entries. bindData stores the entity and
 * builds the entry list from every txt item after the first. It then installs a new
 * TextBannerPagerAdapter over that list, sets an accessibility label and reports an impression.
 * The click listener is set once at construction; it reads the pager's current item to pick an
 * entry, opens that entry as a web landing and sends a select-promotion analytics event. Pager
 * playback follows the item lifecycle through the controller registered in createListeners.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.core.ui.loopviewpager.VerticalLoopViewPager
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.TxtData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import app.ui.binding.LoopViewPagerBinding
import app.ui.binding.TextBannerItemBinding
import app.ui.decor.runSafely
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import com.renlavel.on.ext.loadImage
import link.LinkType
import ui.pager.ListPagerAdapter
import params.ViewHolderParams
import player.ItemLifecycleListener
import player.ViewPagerPlayerController

/**
 * ViewHolder for Membership Banner
 * 멤버십 배너
 */
class MembershipBannerViewHolder(
    itemView: View,
): LifecycleViewHolder(itemView) {

    private val binding = LoopViewPagerBinding.bind(itemView)
    /**
     * Set only by bindData, and reading it earlier throws. The click listener never reads it
     * before a bind, because txtDataList is still empty then and the click returns first.
     */
    lateinit var compositeDataEntity: CompositeDataEntity
    /**
     * Holds the entries shown by the pager, indexed by its current item, and is replaced on every
     * bind.
     */
    private var txtDataList: List<TxtData> = emptyList()
    private val appRepository by lazy { (itemView.context.applicationContext as LotteOnApplication).mallMainRepository }

    class MembershipBannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val layout = R.layout.vh_banner_membership
            return MembershipBannerViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
        }
    }

    /**
     * Auto-scroll starts at construction with a 2500 ms interval, before any adapter is set.
     */
    init {
        binding.loopViewPager.let { pager ->
            pager.setScrollInterval(2500L)
            pager.startAutoScroll()
        }

        setClickListener()
    }

    /**
     * Slot 0 hands the pager to a ViewPagerPlayerController so item lifecycle events reach it.
     */
    override fun createListeners(): SparseArray<ItemLifecycleListener> {
        val listeners = SparseArray<ItemLifecycleListener>()
        listeners.put(0, VerticalPagerAdapter(binding.loopViewPager))
        return listeners
    }

    /**
     * Image visibility is reset on each call, so a recycled holder hides an image left from an
     * earlier entity when isShowImage is false.
     */
    private fun bindCompositeData(compositeData: CompositeData, isShowImage: Boolean) {
        if (isShowImage) {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.loadImage(compositeData.imageUrl)
        } else {
            binding.imageView.visibility = View.GONE
        }
        binding.tvTitle.setColoredSpanText(
            compositeData.getText(),
            listOf(compositeData.getTextRmksCnts()),
            ContextCompat.getColor(binding.tvTitle.context, R.color.primary1)
        )
    }

    private fun setClickListener() {
        binding.clickContainer.setOnClickListener {
            val position = binding.loopViewPager.currentItem
            // An index outside txtDataList ignores the click, and so does any index while the list
            // is empty.
            val selectedTxtData = txtDataList.getOrNull(position) ?: return@setOnClickListener
            Mover.openLanding(Mover.Params(it.context, LinkType.WEBVIEW).apply {
                // A null link URL and a null target code both become empty strings.
                webUrl = (selectedTxtData.lnkUrl ?: "")
                adMdulNo = compositeDataEntity.compositeData?.adMdulNo
                targetLinkType = selectedTxtData.oputTgtCd ?: ""
            })

            LotteScreenFA.Builder().apply {
                setContextForBuilder(it.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(compositeDataEntity.moduleAnalysisJsonData)
                setContentJsonObj(selectedTxtData.moduleContentAnalysisJsonData)
            }.build().sendFirebaseEvent()
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is CompositeDataEntity) return false

        compositeDataEntity = data
        // Drops the first txt item. With 3 items the pager gets items 1 and 2; with 1 or 0 items
        // minOf keeps subList in range and the list is empty.
        txtDataList =
            compositeDataEntity.compositeData?.txt?.let { it.subList(minOf(1, it.size), it.size) }
                ?: emptyList()

        compositeDataEntity.compositeData?.let {
            bindCompositeData(it, compositeDataEntity.isShowImage)
        }

        // A fresh adapter is created on every bind. The lifecycle owner found from the view tree
        // may be null when the item is not yet attached.
        binding.loopViewPager.setAdapter(TextBannerPagerAdapter(txtDataList))
        binding.loopViewPager.bindLifecycle(itemView.findViewTreeLifecycleOwner())
        // Joins the title text, the first pager entry and the button phrase with no separators;
        // null parts add nothing.
        val contentDescription = StringBuilder().apply {
            append(compositeDataEntity.compositeData?.getText() ?: "")
            append(txtDataList.map { it.txtCnts }.getOrNull(0) ?: "")
            append(itemView.context.getString(R.string.tts_button))
        }.toString()
        binding.clickContainer.contentDescription = contentDescription

        sendImpression(position)
        return true
    }

    private fun sendImpression(position: Int) {
        // With impressions disabled, neither the tracker nor the view-promotion event is set up.
        if (!compositeDataEntity.enableImpression) return
        val impressionTracker = ImpressionTracker()
        impressionTracker.initImpression2(binding.root, compositeDataEntity.shopNo, compositeDataEntity.moduleId, position.toString(), ImpressionTracker::class.java.simpleName)
        impressionTracker.setupAttachListener()

        LotteScreenFA.Builder().apply {
            setContextForBuilder(binding.root.context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(compositeDataEntity.moduleAnalysisJsonData)
            // Only the first pager entry's analytics content is attached to the view event.
            setContentJsonObj(txtDataList.getOrNull(0)?.moduleContentAnalysisJsonData)
            setShowModuleImpression(compositeDataEntity.showModuleImpression)
        }.build().let { analyticsObj ->
            impressionTracker.setScreenFa(analyticsObj)
        }
    }

    /**
     * Builds one text row per entry; each view is created on demand in instantiateItem.
     */
    inner class TextBannerPagerAdapter(
        private var textDataList: List<TxtData>?,
    ): ListPagerAdapter<TxtData>(textDataList) {

        override fun getItems(): List<TxtData>? = textDataList

        override fun createItemView(
            inflater: LayoutInflater,
            parent: ViewGroup,
            position: Int
        ): View {
            val binding = TextBannerItemBinding.inflate(inflater, parent, false)
            // A position with no entry yields an empty row view rather than failing.
            getItems()?.getOrNull(position)?.let { data ->
                binding.tvText.setColoredSpanText(
                    data.txtCnts ?: "",
                    listOf(data.rmksCnts ?: ""),
                    ContextCompat.getColor(binding.tvText.context, R.color.primary1),
                )
                // The arrow shows only for entries that have a link.
                binding.btnArrow.isVisible = !data.lnkUrl.isNullOrEmpty()
            }
            return binding.root
        }

        @SuppressWarnings("java:S1172")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(container.context)
            val view = createItemView(inflater, container, position)

            // Attaching is handed to runSafely with this adapter as the argument; the callback
            // performs the add to the container.
            runSafely(this, ViewAttachCallback(view, this, container))

            return view
        }

        inner class ViewAttachCallback(
            private val view: View,
            private val adapter: TextBannerPagerAdapter,
            private val group: ViewGroup
        ) : (TextBannerPagerAdapter) -> Unit {

            override fun invoke(pagerAdapter: TextBannerPagerAdapter) {
                moveViewToContainer(pagerAdapter)
            }

            /**
             * Detaches the view from any current parent first, since a View that already has a
             * parent cannot be added to another ViewGroup.
             */
            fun moveViewToContainer(pagerAdapter: TextBannerPagerAdapter) {
                if (view.parent != null) {
                    val parent: ViewGroup = view.parent as ViewGroup
                    parent.removeView(view)
                }
                group.addView(view)
            }

        }

    }

    /**
     * Adds no behaviour of its own; it only gives the controller registered at slot 0 a local
     * name.
     */
    class VerticalPagerAdapter(
        pager: VerticalLoopViewPager,
    ): ViewPagerPlayerController(pager)
}

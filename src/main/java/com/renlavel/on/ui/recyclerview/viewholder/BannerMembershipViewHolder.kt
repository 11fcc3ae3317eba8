/*
 * Shows a membership banner: a fixed text line with an optional image, plus a vertical loop pager
 * that scrolls by itself through the remaining text entries. Tapping the click area opens the link
 * of the entry the pager currently shows and logs a select-promotion event. bindItem fills both
 * compositeDataEntity and txtList. The pager adapter displays txtList, and the click handler
 * indexes it by the pager's currentItem, so taps and impressions rely on a prior bind.
 * createPlayers hands the pager to a PagerPageChangeDelegate under key 0, and the nested factory
 * inflates vh_banner_membership.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import adapter.BaseViewPagerAdapter
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.core.ui.loopviewpager.VerticalLoopViewPager
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.TxtData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import app.ui.binding.MembershipBinding
import app.ui.binding.MembershipItemBinding
import ext.ScopeRunner
import app.injection.ViewHolderFactory
import app.util2.ImageLoader
import list.ListContext
import pager.PagerPageChangeDelegate
import util.moveToLink

@StabilityInferred(parameters = 0)
class BannerMembershipViewHolder(itemView: View) : BaseLifeCycleObserverViewHolder(itemView) {

    private val binding = MembershipBinding.bind(itemView)
    private val appGraph = (itemView.context.applicationContext as LotteOnApplication).appGraph()
    /**
     * lateinit and set only in bindItem. The click handler and sendImpression read it, so both
     * assume a bind has already run.
     */
    lateinit var compositeDataEntity: CompositeDataEntity
    /**
     * Starts empty, so a tap before any bind finds no entry and returns.
     */
    private var txtList: List<TxtData> = emptyList()

    /**
     * Builds one MembershipItemBinding per page. Each page highlights the entry's rmksCnts inside
     * its txtCnts in primary1, and a missing entry shows empty text.
     */
    inner class TxtPagerAdapter(private val txtItems: List<TxtData>)
        : BaseViewPagerAdapter<TxtData, MembershipItemBinding>(txtItems) {
        override fun getItems(): List<TxtData>? = txtItems

        override fun createItemView(
            layoutInFlater: LayoutInflater,
            container: ViewGroup,
            position: Int
        ): View {
            return MembershipItemBinding.inflate(layoutInFlater, container, false).run {
                txtView.setHighlightedText(
                    txtText = getItems()?.getOrNull(position)?.txtCnts ?: "",
                    rmksText = listOf(getItems()?.getOrNull(position)?.rmksCnts ?: ""),
                    textColor = ContextCompat.getColor(txtView.context, R.color.primary1)
                )

                root
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(container.context)
            // b only delegates to createItemView, so every page comes from the same inflation
            // path.
            val inflatedView = b(inflater, container, position)

            // Detach the view from any previous parent before adding it to the container.
            ScopeRunner.runWith(this) { _: TxtPagerAdapter ->
                if (inflatedView.parent != null) {
                    (inflatedView.parent as ViewGroup).removeView(inflatedView)
                    container.addView(inflatedView)
                } else {
                    container.addView(inflatedView)
                }
            }

            return inflatedView
        }

        private fun b(inflater: LayoutInflater, container: ViewGroup, position: Int): View =
            createItemView(inflater, container, position)
    }

    init {
        // Auto-scroll is started once in the constructor, not on each bind. Rebinding only swaps
        // the adapter.
        binding.loopViewPager.apply {
            setScrollInterval(2500)
            startAutoScroll()
        }

        setupClickListener()
    }

    private fun setupClickListener() {
        binding.clickArea.setOnClickListener { view ->
            val item = txtList.getOrNull(binding.loopViewPager.currentItem) ?: return@setOnClickListener

            // A null link becomes "" and a missing target code becomes "" before they are passed
            // to moveToLink.
            view.context.moveToLink(
                link =  item.lnkUrl ?: "",
                comnCdVal = compositeDataEntity.compositeData?.adMdulNo,
                oputTgtCd = item.oputTgtCd ?: ""
            )

            LotteScreenFA.Builder().apply {
                setContextForBuilder(view.context)
                setEventType(LotteScreenFA.LotteScreenEventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(compositeDataEntity.moduleAnalysisJsonData)
                setContentJsonObj(item.moduleContentAnalysisJsonData)
            }.build().send()
        }
    }

    /**
     * hasImage decides whether the image is loaded or the view is set to GONE, which also removes
     * its space from the layout.
     */
    fun bindCompositeData(composite: CompositeData, hasImage: Boolean) {
        if (hasImage) {
            binding.imageView.visibility = View.VISIBLE
            ImageLoader.loadImage(binding.imageView, composite.imageUrl)
        } else {
            binding.imageView.visibility = View.GONE
        }

        binding.txtView.setHighlightedText(
            txtText = composite.getText(),
            rmksText = listOf(composite.getTextRmksCnts()),
            textColor = ContextCompat.getColor(binding.txtView.context, R.color.primary1)
        )
    }

    override fun bindItem(item: Any?, position: Int): Boolean {
        val compositeDataEntity = (item as? CompositeDataEntity)
            ?: return false

        this.compositeDataEntity = compositeDataEntity

        // The first text is shown in txtView; the pager rotates the remaining ones.
        txtList = compositeDataEntity.compositeData?.txt?.drop(1) ?: emptyList()
        // isClubMember is passed as hasImage, so only club members see the image.
        compositeDataEntity.compositeData?.let { bindCompositeData(it, compositeDataEntity.isClubMember) }

        binding.loopViewPager.setAdapter(TxtPagerAdapter(txtList))
        // Passes the holder's current resumed state to the new pager so it matches the lifecycle
        // at bind time.
        binding.loopViewPager.setResumed(isResumed)

        // A String plus a List appends the list's toString. For example, "Hi" with entries "A" and
        // "B" gives "Hi[A, B]".
        binding.clickArea.contentDescription = (compositeDataEntity.compositeData?.getText() ?: "") + txtList.map { it.txtCnts }

        sendImpression(position)

        return true
    }

    override fun createPlayers(): SparseArray<PagerPageChangeDelegate> {
        return SparseArray<PagerPageChangeDelegate>().apply {
            // The vertical loop pager is the only player, registered under key 0.
            put(0, VerticalLoopPagerHelper(binding.loopViewPager))
        }
    }

    /**
     * Exists only to let PagerPageChangeDelegate take the vertical loop pager.
     */
    class VerticalLoopPagerHelper(
        verticalLoopViewPager: VerticalLoopViewPager
    ): PagerPageChangeDelegate(verticalLoopViewPager)

    class MembershipViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, listContext: ListContext): BaseViewHolder {
            return BannerMembershipViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_banner_membership, parent, false)
            )
        }
    }

    /**
     * Returns at once when enableImpression is false. Otherwise a new ImpressionTracker watches
     * the root with shop, module and position as text, starts, and is then given a view-promotion
     * event to report.
     */
    fun sendImpression(position: Int) {
        if(!compositeDataEntity.enableImpression) return

        ImpressionTracker().also { impressionTracker ->
            impressionTracker.track(
                view = binding.root,
                shopNo = compositeDataEntity.shopNo,
                moduleId = compositeDataEntity.moduleId,
                position = position.toString(),
                callerClassName = ImpressionTracker::class.java.simpleName
            )

            impressionTracker.start()

            LotteScreenFA.Builder().apply {
                setContextForBuilder(binding.root.context)
                setEventType(LotteScreenFA.LotteScreenEventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(compositeDataEntity.moduleAnalysisJsonData)
                // txtList is built after drop(1), so index 0 here is the second entry of
                // compositeData.txt.
                setContentJsonObj(txtList.getOrNull(0)?.moduleContentAnalysisJsonData)
                setShowModuleImpression(compositeDataEntity.showModuleImpression)
            }
                .build()
                .let { impressionTracker.report(it) }
        }
    }
}

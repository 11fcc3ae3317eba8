/*
 * Shows the brand sub-tab strip as an in-list row. It owns a normal-type BrandSubTabAdapter and
 * hands the base TabSelectionViewHolder its list plus two callbacks. One smoothly centers a tapped
 * tab; the other stops scrolling and centers the stored selection after a delay. Both first point
 * the adapter at the selected tab entity and do nothing when getSelectedTab returns null.
 */
package app.sidemenu

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.EndPaddingDecoration
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.smoothScrollToPositionInCenter
import app.list.scrollToPositionInCenterDelay
import app.ui.binding.StickyTabBinding
import com.renlavel.on.ui.recyclerview.viewholder.TabSelectionViewHolder
import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4

class StickyTabViewHolder(
    val binding: StickyTabBinding
) : TabSelectionViewHolder(binding.root) {

    private val subTabList = binding.layoutSubTab
    /**
     * Normal type, so a tab tap only records the new index and does not ask for a scroll to the
     * module start.
     */
    private val subTabAdapter = BrandSubTabAdapter(TabAdapter4.AdapterType.ADAPTER_TYPE_NORMAL)

    override fun getSubTabAdapter(): TabAdapter4 = subTabAdapter

    /**
     * 탭 클릭 시 영역 중앙 배치함수
     */
    private val tabClickCallback: ((Int) -> Unit) = { position ->
        getSelectedTab()?.let {
            subTabAdapter.setSubTabEntity(it)
            binding.layoutSubTab.smoothScrollToPositionInCenter(position, false)
        }
    }

    /**
     * 스크롤을 멈추고 선택된 탭을 영역 중앙에 배치하는 함수
     */
    private val scrollStoppedCallback: ((RecyclerView) -> Unit) = { v ->
        v.stopScroll()
        getSelectedTab()?.let {
            // Centers on the entity's selectedTabPosition rather than on an argument, so it
            // follows the last recorded choice.
            subTabAdapter.setSubTabEntity(it)
            v.scrollToPositionInCenterDelay(
                it.selectedTabPosition,
                false,
            )
        }
    }

    init {
        subTabList.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // Same 6dp and 16dp paddings as StickyTabView, converted with the system density.
        subTabList.addItemDecoration(
            EndPaddingDecoration(
                (6 * Resources.getSystem().displayMetrics.density).toInt(),
                (16 * Resources.getSystem().displayMetrics.density).toInt()
            )
        )
        subTabList.adapter = subTabAdapter

        // Hidden here, unlike StickyTabView, which shows its bottom line.
        binding.bottomLine.visibility = View.GONE
    }

    override fun getRecyclerView(): RecyclerView = subTabList

    /**
     * 스크롤을 멈추고 선택된 탭을 영역 중앙에 배치하는 함수
     */
    override fun getScrollToSelectedTab(): ((RecyclerView) -> Unit) = scrollStoppedCallback

    /**
     * 탭 클릭 시 영역 중앙 배치함수
     */
    override fun getOnSubTabSelected(): ((Int) -> Unit) = tabClickCallback

    /**
     * Inflates without attaching. The RecyclerView attaches the returned row.
     */
    class StickyTabFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val binding = StickyTabBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return StickyTabViewHolder(binding)
        }
    }

}

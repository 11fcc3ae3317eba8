/*
 * Sets up a horizontally scrolling tab list inside a module row. The holder gives its recycler
 * view an 8dp leading and between-item spacing decoration and attaches one TabItemAdapter3 of the
 * normal type. The base class reaches the list and the adapter only through the two overrides,
 * which return these same instances.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.decoration.LeadingSpacingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.ui.binding.ProductComb08SubtabBinding
import kotlin.math.roundToInt

/**
 * 가로 스크롤 탭 목록 홀더 구현.
 */
class HorizontalListViewHolder3(
    val binding: ProductComb08SubtabBinding
) : ItemViewHolderBase(binding.root) {
    private val recyclerView = binding.horizontalRecyclerView
    /**
     * Must stay declared above the init block, because initializers run in order and the init call
     * to getSubTabAdapter() would otherwise see this field unset.
     */
    private val adapter: SubTabAdapter2 = TabItemAdapter3(SubTabAdapter2.AdapterType.ADAPTER_TYPE_NORMAL)
    /**
     * [RecyclerView]를 반환합니다.
     * 각 서브 뷰홀더에서 해당 recyclerView 인스턴스를 반환하도록 상속해서 구현합니다.
     * @return [RecyclerView] 인스턴스
     */
    override fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    init {
        binding.horizontalRecyclerView.apply {
            // 8dp in pixels from the system density, e.g. density 3 gives 24px; the left and
            // middle spacing both use this rounded value.
            val dpToPx = (8 * Resources.getSystem().displayMetrics.density)
            val gap = dpToPx.roundToInt()
            addItemDecoration(
                LeadingSpacingDecoration(
                    leftSpacing = dpToPx.roundToInt(),
                    middleSpacing = gap
                )
            )
            adapter = getSubTabAdapter()
        }
    }

    /**
     * Tab 데이터를 바인딩하기 위해 사용하는 Adapter 타입을 구현하도록 합니다.
     * @return [SubTabAdapter2] 인스턴스
     */
    override fun getSubTabAdapter(): SubTabAdapter2 {
        return adapter
    }

    class HorizontalListViewHolderFactory : ViewHolderFactory {

        override fun createViewHolder(
            parent: ViewGroup,
            viewHolderParams: ViewHolderParams?
        ): BaseViewHolder {
            // The parent is used only for its context.
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ProductComb08SubtabBinding.inflate(layoutInflater)
            return HorizontalListViewHolder3(binding)
        }
    }
}

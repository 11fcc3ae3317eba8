/*
 * Binds a ShoppingTrendViewEntity into a view pager with three pages, built from the order list,
 * the cart list and the wish list, in that order. The constructor binds the layout once and sets
 * the pager margins as screen-width-relative values. Each bindView call refills a shared list of
 * page lists and builds a new ShoppingTrendPagerAdapter with the module and area ids. It then sets
 * the page transformer using that adapter's count and assigns the adapter. Creator inflates the
 * layout without attaching it to the parent.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renlavel.on.R
import com.renlavel.on.databinding.VhShoppingTrendBinding
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.converter.entity.ShoppingTrendViewEntity
import com.renlavel.on.retrofit.model.DataListItem
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSizeRelativeScreenWidthToDp

import javax.inject.Inject

class ShoppingTrendViewHolder(itemView: View): BaseViewHolder(itemView) {
    private val viewPagerMarginBetween = 16    // 이전, 다음 페이지와의 간격
    private val viewPagerMarginLeft = 16    // 좌측 여백
    private val viewPagerMarginRight = 48   // 다음 페이지가 어느 정도 보일지 결정
    private var viewPagerTransformerFirstDp = 0f    // 페이지 트랜스포머 시작 구간
    private val viewPagerTransformerLastDp = 32f // 페이지 트랜스포머 종료 구간

    private lateinit var binding: VhShoppingTrendBinding
    /**
     * One instance is kept for the holder's lifetime and refilled on every bind, so it always
     * holds exactly three page lists after a successful bind.
     */
    private val shoppingTrendList = mutableListOf<List<DataListItem>>()

    init {
        // The margins are computed once at construction, so rebinding never changes them.
        binding = VhShoppingTrendBinding.bind(itemView).apply {
            shoppingTrendViewPager.setMargin(
                getSizeRelativeScreenWidthToDp(viewPagerMarginBetween),
                getSizeRelativeScreenWidthToDp(viewPagerMarginLeft),
                getSizeRelativeScreenWidthToDp(viewPagerMarginRight)
            )
        }
    }

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_shopping_trend, parent, false)
            return ShoppingTrendViewHolder(itemView)
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Any other type, including null, returns false and leaves the current pager contents as
        // they were.
        if (data !is ShoppingTrendViewEntity) {
            return false
        }

        // A recycled holder keeps its old pages in the list, and without clearing it the list
        // would grow by three entries on each bind.
        shoppingTrendList.clear()

        data.let { info ->
            shoppingTrendList.add(info.orderList)
            shoppingTrendList.add(info.cartList)
            shoppingTrendList.add(info.wishList)

            // A new adapter is created on every bind, carrying the entity's moduleId and areaId
            // along with the pages.
            val adapter =
                ShoppingTrendPagerAdapter(
                    shoppingTrendList,
                    info.moduleId,
                    info.areaId
                )

            // The transformer gets the page count from the new adapter, together with the
            // transformer range, which runs from 0 to 32 dp with the current field values.
            binding.shoppingTrendViewPager.setPageTransformer(
                adapter.count,
                viewPagerTransformerFirstDp,
                viewPagerTransformerLastDp
            )
            binding.shoppingTrendViewPager.adapter = adapter
        }

        return true
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}

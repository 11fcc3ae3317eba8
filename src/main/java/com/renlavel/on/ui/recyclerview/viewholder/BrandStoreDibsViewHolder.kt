/*
 * Shows a horizontal strip of brand-store items and lets the user toggle each item's wish state.
 * bindItem saves the entity, hands its item list to a BrandStoreItemAdapter and, once the list is
 * committed, asks the entity's requestWishableList for wish state before repainting the wished
 * rows. Taps come back from the adapter through requestDibs. It sends a logged-out user to the
 * login landing page; otherwise it calls the entity's requestWishable and repaints only that row,
 * with the new wish flag as payload. Both paths read the entity saved by the last bindItem.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.operate.BrandStoreDibsEntity
import com.renlavel.on.retrofit.converter.converters.operate.BrandStoreDibsItem
import app.ui.binding.BrandStoreDibsBinding
import app.decoration.LeadingSpacingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import link.LinkType
import params.ViewHolderParams

class BrandStoreDibsViewHolder(
    binding: BrandStoreDibsBinding
) : ViewModelOwnerViewHolder(binding.root) {

    /**
     * Built before init runs, because property initializers run in declaration order; the adapter
     * calls back into requestDibs when an item is tapped.
     */
    private val adapter: BrandStoreItemAdapter = BrandStoreItemAdapter(itemView.context, ::requestDibs)
    /**
     * Null until the first successful bindItem; while it is null, requestDibs does nothing for a
     * logged-in user.
     */
    private var boundEntity: BrandStoreDibsEntity? = null

    /** The holder's views, as the wish-state handler (DibsResponseHandler) reads them. */
    val viewBinding: BrandStoreDibsBinding = binding

    /** The wish ids of the bound items in list order; wish-state answers are matched against them. */
    val mDibsItemList: List<String?>
        get() = boundEntity?.brandStoreItemList?.map { it.wishId }.orEmpty()

    fun requestDibs(item: BrandStoreDibsItem, position: Int) {
        val user = (itemView.context.applicationContext as LotteOnApplication).userSession
        if (!user.loginInfo().isLogin) {

            Mover.openLanding(Mover.Params(itemView.context, LinkType.LOGIN_WEBVIEW))

            return
        }

        boundEntity?.requestWishable?.let { request ->
            request.invoke(item, null) { updatedItem ->
                adapter.notifyItemChanged(position, updatedItem.isWish)
            }
        }
    }

    override fun bindItem(vo: Any?, position: Int): Boolean {
        val entity = vo as? BrandStoreDibsEntity ?: return false
        boundEntity = entity


        setSubtitle(entity.moduleId)

        adapter.setBrandCode(entity.moduleId)

        // The completion lambda runs only after the diff is applied, so the notifyItemChanged
        // indices match the new list.
        adapter.submitList(entity.brandStoreItemList) {
            // Refresh the items that are already marked as wished
            entity.requestWishableList?.invoke(entity.brandStoreItemList, null) { _ ->
                for ((index, brandStoreDibsItem) in entity.brandStoreItemList.withIndex()) {
                    if (brandStoreDibsItem.isWish) {
                        adapter.notifyItemChanged(index, true)
                    }
                }
            }
        }

        return true
    }

    init {
        // 16dp in pixels, truncated, so at density 2.75 this is 44; the spacing below is zero.
        val horizontalMargin = (16 * Resources.getSystem().displayMetrics.density).toInt()
        val itemSpacing = (0 * Resources.getSystem().displayMetrics.density).toInt()

        val layoutManager = LinearLayoutManager(itemView.context)
        layoutManager.orientation = RecyclerView.HORIZONTAL

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(LeadingSpacingDecoration(horizontalMargin, itemSpacing, itemSpacing))
    }

    class BrandStoreDibsViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, info: ViewHolderParams?): BaseViewHolder {
            val binding = BrandStoreDibsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return BrandStoreDibsViewHolder(binding)
        }
    }
}

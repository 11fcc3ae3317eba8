/*
 * A list row that shows one customer-center menu entry as an expandable header with up to three
 * child links beneath it. bindView accepts only a VelriToCsCenterMenuEntity and works out a "new"
 * badge from the children's update flags. It wires the header to switch between showLayoutQuery
 * and hideLayoutQuery, logging a Firebase event each way, and then fills the child slots by
 * position. Both helpers change the same badge, arrow and query-layout views, so the header always
 * matches the expanded state.
 */
package com.renlavel.on.velrito.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.config.DomainInfo
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.VhVelritoMenuMyInquiryHistoryBinding
import app.injection.ViewModelFactory
import com.renlavel.on.velrito.VelriToData
import com.renlavel.on.velrito.sendFirebaseVelriToEventMltCustomerCenter
import com.renlavel.on.product.util.moverMoveWebUrl
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class VelriToMyInquiryHistoryViewHolder(
    internal val binding: VhVelritoMenuMyInquiryHistoryBinding
) :BaseViewHolder(binding.root) {

    /**
     * Inflates the row without attaching it to the parent, because RecyclerView attaches item
     * views itself.
     */
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): VelriToMyInquiryHistoryViewHolder {
            val binding = VhVelritoMenuMyInquiryHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VelriToMyInquiryHistoryViewHolder(binding)
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean{
        // Any other data type returns false and leaves the views as they are.
        val entity = (data as? VelriToCsCenterMenuEntity) ?: return false
        // True when at least one child has isUpdateYN equal to "Y" in any case, so flags ["N",
        // "y"] give true; null or empty childMenus give false.
        val isNew = entity.childMenus?.filter { it.isUpdateYN.equals("Y", ignoreCase = true) }?.isNotEmpty() == true

        binding.layoutMenu.tvMenu.text = entity.title
        binding.layoutMenu.viewNew.visibility = if(isNew) View.VISIBLE else View.GONE
        binding.layoutMenu.imgArrow.visibility = View.VISIBLE

        binding.layoutMenu.root.setOnClickListener {
            // The toggle reads the current visibility of the query layout instead of a stored
            // flag, so the view itself holds the expanded state.
            if(binding.layoutQueryLayout.visibility == View.VISIBLE){
                binding.root.context.sendFirebaseVelriToEventMltCustomerCenter("mlt_myinquiry_close")
                hideLayoutQuery(isNew)
            }else{
                binding.root.context.sendFirebaseVelriToEventMltCustomerCenter("mlt_myinquiry_show")
                showLayoutQuery()
            }
        }
        // Keeps whatever expanded state this reused view already has, but resets the badge and
        // arrow for the new entity's isNew.
        if(binding.layoutQueryLayout.visibility == View.VISIBLE){
            showLayoutQuery()
        }else {
            hideLayoutQuery(isNew)
        }

        GlideApp.with(binding.root.context)
            .load(entity.iconUrl)
            .into(binding.layoutMenu.imgMenu)

        // When childMenus is null, the child slots keep whatever they showed before.
        entity.childMenus?.let { bindChildItems(it) }
        return true
    }

    private fun showLayoutQuery(){
        binding.layoutQueryLayout.visibility = View.VISIBLE
        // The badge is always hidden while the list is expanded.
        binding.layoutMenu.viewNew.visibility = View.GONE
        binding.layoutMenu.imgArrow.setImageResource(R.drawable.common_accordion_arrow_open)
    }

    private fun hideLayoutQuery(isNew : Boolean){
        binding.layoutQueryLayout.visibility = View.GONE
        binding.layoutMenu.viewNew.visibility = if(isNew) View.VISIBLE else View.GONE
        binding.layoutMenu.imgArrow.setImageResource(R.drawable.common_accordion_arrow_close)
    }

    private fun bindChildItems(childMenus: List<VelriToData.LnbInfo.VelriToCustomerCenter.Group.ChildMenu>) {
        // Slots are matched by index, so the child at position i uses the i-th layout, image,
        // title, badge and event name; for example, the second child logs "mlt_myqnalist_select".
        val layouts = listOf(binding.layoutQuery1, binding.layoutQuery2, binding.layoutQuery3)
        val imgs = listOf(binding.imgQuery1, binding.imgQuery2, binding.imgQuery3)
        val titles = listOf(binding.tvQuery1, binding.tvQuery2, binding.tvQuery3)
        val viewNews = listOf(binding.viewNew1, binding.viewNew2, binding.viewNew3)
        val gaEventNames = listOf("mlt_myinquirylist_select", "mlt_myqnalist_select", "mlt_mysellertalk_select")

        // Slots with no matching child are not updated.
        childMenus.forEachIndexed { index, childMenu ->
            layouts[index].setOnClickListener {
                Logger.d(childMenu.toString())
                // The target URL is the web domain with the child's menuUrl appended.
                binding.root.context.sendFirebaseVelriToEventMltCustomerCenter(gaEventNames[index])
                (DomainInfo.getWebDomain() + childMenu.menuUrl).moverMoveWebUrl(binding.root.context)
            }
            titles[index].text = childMenu.menuTitle
            viewNews[index].visibility =
                if(childMenu.isUpdateYN.equals("Y", ignoreCase = true)) View.VISIBLE else View.GONE

            GlideApp.with(binding.root.context)
                .load(childMenu.iconUrl)
                .into(imgs[index])
        }
    }

    /**
     * Clicks are handled by the listeners set in bindView, so this holder-level callback does
     * nothing.
     */
    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}

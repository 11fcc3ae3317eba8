/*
 * Shows a horizontal strip of notice items taken from a VelriToNoticeListEntity. bindData passes
 * the entity's noticeList to the inner NoticeAdapter. Each item holder keeps its notice and, on a
 * tap, logs an event and then acts on noticeCtgr: "1" opens linkUrl in a web view and "2" opens a
 * popup dialog. The outer holder keeps the last bound entity and at most one open popup. That
 * popup is closed when players pause or when another popup replaces it. NoticeViewHolderFactory
 * inflates the layout and builds the holder.
 */
package com.renlavel.on.velrito.view

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.velrito.VelriToData
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import app.decoration.ItemSpacingDecoration
import util.orZero as nullSafeCount
import app.ui.binding.NewsItemBinding
import app.ui.binding.NewsListBinding
import app.list.dismissSafely
import app.list.setCharWrap
import params.ViewHolderParams as ListContext
import app.injection.ViewHolderFactory
import com.renlavel.on.product.util.moveToWebViewWithDomainInfo
import com.renlavel.on.velrito.view.VelriToNoticeLayerPopupDialog

/**
 * 소식 목록 뷰
 */
internal class VelriToLotteOnNewsListViewHolder(
    binding: NewsListBinding
) : BaseLifeCycleObserverViewHolder(binding.root) {

    /**
     * Kept so that item taps can reach cmsNoticeClickInvoker on the entity bound most recently.
     */
    private var noticeEntity: VelriToNoticeListEntity? = null

    private val adapter = NoticeAdapter()
    /**
     * Only the latest popup is referenced, so onPlayersPaused and showNoticePopup can close it.
     */
    private var dialog: VelriToNoticeLayerPopupDialog? = null

    init {

        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // Converts dp to px using the system density. For example, at density 2.0 this gives a
            // 12px gap and 32px padding, with toInt truncating any fraction.
            recyclerView.addItemDecoration(
                ItemSpacingDecoration(
                    horizontalSpacing = (6 * Resources.getSystem().displayMetrics.density).toInt(),
                    paddingSpacing = (16 * Resources.getSystem().displayMetrics.density).toInt()
                )
            )
            recyclerView.adapter = adapter
        }

    }


    /**
     * Non-entity data returns false without touching the adapter, so the previous list stays on
     * screen.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        (data as? VelriToNoticeListEntity)?.let {
            noticeEntity = it
            adapter.setItems(it.noticeList)
        } ?: return false

        return true
    }

    override fun onPlayersPaused() {
        super.onPlayersPaused()
        dialog?.let {
            if (it.isShowing) {
                it.dismissSafely()
            }
        }
    }

    private fun openUrl(url: String?) {
        url.moveToWebViewWithDomainInfo(itemView.context)

    }

    /**
     * 소식레이어 팝업을 전달한다.
     */
    private fun showNoticePopup(noticeData: VelriToData.Notice?) {
        // Returns early when the notice is null or its imgUrl is null or empty, so no popup opens
        // for such notices.
        noticeData?.imgUrl.takeIf { it.isNullOrEmpty().not() } ?: return

        // 중복호출방지
        dialog?.let { if (it.isShowing) it.dismissSafely() }

        // noticeData cannot be null here because the guard above has already returned in that
        // case; the elvis only satisfies the type system.
        VelriToNoticeLayerPopupDialog(itemView.context, noticeData ?: return).apply {
            this.setCanceledOnTouchOutside(true)
            this.show()
            // The new dialog is stored after show, so the next popup or a pause can dismiss it.
            dialog = this
        }
    }

    /**
     * 소식오브젝트 아답터 요청 ViewHolder
     */
    inner class NoticeAdapter : RecyclerView.Adapter<BaseViewHolder>() {
        private var items:List<VelriToData.Notice>? = null

        /**
         * Replaces the whole list and redraws every item; a null list shows an empty strip.
         */
        fun setItems(items: List<VelriToData.Notice>?) {
            this.items = items
            notifyDataSetChanged()
        }

        /**
         * A null list counts as zero items.
         */
        override fun getItemCount() = items?.count().nullSafeCount()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding = NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NoticeItemViewHolder(binding.root, binding)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // getOrNull turns an out-of-range position into null, and the item's bindData then
            // returns false and leaves its old text.
            holder.bindData(items?.getOrNull(position), position)
        }

        inner class NoticeItemViewHolder(
            itemView: View, private val binding: NewsItemBinding
        ) : BaseViewHolder(itemView) {

            private var notice: VelriToData.Notice? = null

            init {
                itemView.setOnClickListener(::onItemClick)
            }


            private fun onItemClick(view: View) {

                val context = view.context
                // Joins the type code and message with "^". For example, type "A" and message "Hi"
                // give "A^Hi", and a missing part becomes empty.
                val itemName = "${notice?.noticeTypCd ?: ""}^${notice?.noticeMsg ?: ""}"
                VelriToBenefitsViewHolder.sendFirebaseEventMltAlarm(context, "mlt_alarmdirect_select", itemName)

                // Only "1" and "2" trigger an action; "51" and any other value, including null, do
                // nothing here.
                when (notice?.noticeCtgr) {
                    "1" -> openUrl(notice?.linkUrl)
                    "2" -> showNoticePopup(notice)
                    "51" -> Unit
                }


                // For CMS-sourced notices, the entity's callback fires after the category
                // handling, whatever the category.
                notice?.takeIf { it.isCmsData }?.run {
                    noticeEntity?.cmsNoticeClickInvoker?.invoke()
                }

            }

            override fun bindData(data: Any?, position: Int): Boolean {
                (data as? VelriToData.Notice)?.let {
                    this.notice = it
                    bindText(binding.titleTextView, it.noticeTypCd)
                    bindText(binding.msgTextView, it.noticeMsg)
                } ?: return false
                return true
            }

            // Taps are handled by onItemClick, set in init.
            override fun onClick(v: View) {}

            /**
             * Long presses are not consumed.
             */
            override fun onLongClick(v: View): Boolean = false

            private fun bindText(view: TextView, text: String?) {
                view.setCharWrap(text)

            }


        }
    }


    /**
     * Inflates a new binding for each holder without attaching it to the parent, because the
     * RecyclerView attaches the view itself.
     */
    class NoticeViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
                parent: ViewGroup,
                listContext: ListContext?
        ): BaseViewHolder {

            val binding = NewsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VelriToLotteOnNewsListViewHolder(binding)
        }
    }

}

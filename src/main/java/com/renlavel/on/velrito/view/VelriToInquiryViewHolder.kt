/*
 * Shows a card of the user's inquiries inside a RecyclerView row: a header, a link to the full
 * list, and a nested vertical list of inquiry items. bindView accepts only a VelriToInquiryEntity
 * with a non-empty inquiryList, keeps it, and hands that list to the inner InquiryItemAdapter,
 * which creates one InquiryItemViewHolder per inquiry. Click listeners are set once at
 * construction and read the stored entity or inquiry when tapped, so they follow whatever was
 * bound last. Each click logs an analytics event before opening the stored URL.
 */
package com.renlavel.on.velrito.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renlavel.on.R
import com.renlavel.on.databinding.VhVelritoInquiryBinding
import com.renlavel.on.databinding.VhVelritoInquiryItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.velrito.VelriToData
import com.renlavel.on.product.util.moveToWebViewWithDomainInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSpannedColorText
import com.renlavel.on.util.zeroIfNull

class VelriToInquiryViewHolder(private val binding: VhVelritoInquiryBinding) : BaseViewHolder(binding.root) {
    /**
     * Last entity accepted by bindView and read by the "more list" click listener; it stays null
     * until a bind succeeds.
     */
    private var entity: VelriToInquiryEntity? = null
    /**
     * One adapter per holder, reused across binds: only its list is swapped.
     */
    private val inquiryItemAdapter = InquiryItemAdapter()

    init {
        binding.titleTextView.setText(R.string.velrito_my_question_history_title)
        binding.moreListTextView.setText(R.string.velrito_my_question_history_list_description)
        // Attached once here rather than in bindView; it reads entity at tap time, so it opens the
        // moveUrl of the most recent successful bind.
        binding.moreListTextView.setOnClickListener {
            VelriToDeliveryViewHolder.sendFirebaseEventMltPersonal(binding.root.context, "mlt_inquirylist_select")
            entity?.moveUrl.moveToWebViewWithDomainInfo(itemView.context)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        binding.recyclerView.adapter = inquiryItemAdapter
    }

    override fun bindView(data: Any?, position: Int): Boolean =
        when (data) {
            is VelriToInquiryEntity -> if (data.inquiryList.isNullOrEmpty().not()) {
                entity = data.apply {
                    inquiryItemAdapter.inquiryList = this.inquiryList
                    inquiryItemAdapter.notifyDataSetChanged()
                }
                true
            } else {
                false
            }
            else -> false
        }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself;
     * viewModelFactory is not used.
     */
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): VelriToInquiryViewHolder =
            VelriToInquiryViewHolder(
                VhVelritoInquiryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    class InquiryItemAdapter(var inquiryList: List<VelriToData.InqList.Inquiry>? = null) : RecyclerView.Adapter<InquiryItemAdapter.InquiryItemViewHolder>() {
        class InquiryItemViewHolder(private val binding: VhVelritoInquiryItemBinding): RecyclerView.ViewHolder(binding.root) {
            /**
             * Set by bindData and read by the click listener, so a tap acts on the inquiry
             * currently shown.
             */
            private var inquiry: VelriToData.InqList.Inquiry? = null

            init {
                binding.root.setOnClickListener {
                    // A non-null pdQnaNo logs "mlt_qnadetail_select", any other inquiry logs
                    // "mlt_inquirydetail_select"; both then open the inquiry's url.
                    if (inquiry?.pdQnaNo != null) {
                        VelriToDeliveryViewHolder.sendFirebaseEventMltPersonal(binding.root.context, "mlt_qnadetail_select")
                    } else {
                        VelriToDeliveryViewHolder.sendFirebaseEventMltPersonal(binding.root.context, "mlt_inquirydetail_select")
                    }
                    inquiry?.url.moveToWebViewWithDomainInfo(itemView.context)
                }
            }

            fun bindData(theInquiry: VelriToData.InqList.Inquiry) {
                inquiry = theInquiry
                binding.apply {
                    // A null type name becomes an empty string so the title format still renders.
                    val typeString = theInquiry.inqTypNm ?: ""
                    val answerTypeString = itemView.context.getString(R.string.velrito_question_type_title_format, typeString)
                    answerTypeTextView.text = answerTypeString.getSpannedColorText(
                        typeString,
                        ContextCompat.getColor(itemView.context, R.color.primary1),
                        true
                    )

                    val contentString = theInquiry.inq
                    val qPrefix = "Q : "
                    questionTitleTextView.setSpannedBoldText("$qPrefix$contentString", arrayListOf(qPrefix))

                    // The seller name follows "A : " with no space, so sellerNm "Shop" gives "A :
                    // Shop"; a null or empty name leaves just "A : ".
                    val aPrefix = StringBuilder("A : ").apply {
                        theInquiry.sellerNm?.let {
                            if (it.isNotEmpty()) {
                                append(theInquiry.sellerNm)
                            }
                        }
                    }.toString()
                    // With ans "Thanks" this gives "A : Shop Thanks", or "A :  Thanks" with two
                    // spaces when there is no seller name; only the aPrefix part is passed for
                    // bolding.
                    val answerContentString = StringBuilder(aPrefix).append(" ").append(theInquiry.ans).toString()
                    answerContentTextView.setSpannedBoldText(answerContentString, arrayListOf(aPrefix))
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InquiryItemViewHolder {
            return InquiryItemViewHolder(VhVelritoInquiryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ))
        }

        override fun onBindViewHolder(holder: InquiryItemViewHolder, position: Int) {
            // getOrNull leaves the holder unbound when position falls outside the list instead of
            // throwing.
            inquiryList?.getOrNull(position)?.let {
                holder.bindData(it)
            }
        }

        /**
         * When no list is set the size is null, which goes through zeroIfNull.
         */
        override fun getItemCount(): Int = inquiryList?.size.zeroIfNull()
    }
}

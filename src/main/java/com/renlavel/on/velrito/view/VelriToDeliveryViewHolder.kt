/*
 * Shows a delivery card in a recycler list whose nested list has one row per order. The outer
 * holder accepts a VelriToDeliveryEntity only if it has orders, keeps it, and hands it to the
 * nested adapter. Each row builds its product name, delivery status, carrier and review prompt
 * from the order's coded fields. Taps on the header links, rows and review areas first log a
 * select-content analytics event through the shared companion helper, then open a web view with
 * the matching URL. Click handlers read the stored entity and order when tapped, so they always
 * follow the most recent bind.
 */
package com.renlavel.on.velrito.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhVelritoDeliveryBinding
import com.renlavel.on.databinding.VhVelritoDeliveryProductItemBinding
import com.renlavel.on.ext.loadImage
import app.injection.ViewModelFactory
import com.renlavel.on.velrito.VelriToData.OrderList.Order
import com.renlavel.on.product.util.moveToWebViewWithDomainInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.zeroIfNull

class VelriToDeliveryViewHolder(private val binding: VhVelritoDeliveryBinding) : BaseViewHolder(binding.root) {
    /**
     * Null until the first successful bindView. The header click listeners read it when tapped
     * rather than capturing it, so they always use the latest bound entity.
     */
    private var entity: VelriToDeliveryEntity? = null

    /** 주문목록 + 배송정보 리사이클러뷰 어댑터 */
    private val orderItemAdapter = OrderItemAdapter()

    /**
     * Listeners are attached once per holder here, not in bindView, because they look up the
     * entity lazily.
     */
    init {
        // 리사이클러뷰 설정
        binding.recyclerView.run {
            // LinearLayoutManager defaults to vertical orientation, so the orders stack one per
            // row.
            layoutManager = LinearLayoutManager(context)
            adapter = orderItemAdapter
        }

        // 배송정보 + 구매내역 텍스트
        binding.deliveryTypeTextView.setText(R.string.velrito_delivery_title)
        binding.deliveryMoreListTextView.setText(R.string.velrito_order_and_delivery_history_title)
        binding.deliveryMoreListTextView.setOnClickListener {
            // Each header tap logs its event first and then navigates, so the event is sent even
            // if the URL cannot be opened.
            sendFirebaseEventMltPersonal(itemView.context, "mlt_orderlist_select")
            entity?.moveUrl.moveToWebViewWithDomainInfo(itemView.context)
        }

        // 상품평 가능 건수, 쓰기 버튼
        binding.writableReviewBtn.setOnClickListener {
            sendFirebaseEventMltPersonal(itemView.context, "mlt_reviewlist_select")
            entity?.myReviewUrl.moveToWebViewWithDomainInfo(itemView.context)
        }
    }

    /**
     * Returns false for data that is not a VelriToDeliveryEntity, or whose orderList is null or
     * empty. In that case the holder and adapter keep whatever they last bound. It returns true
     * only after everything is bound.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        (data as? VelriToDeliveryEntity)?.let {
            if (it.orderList.isNullOrEmpty()) {
                return false
            }

            entity = it

            // The adapter gets the same entity and a full refresh, since the whole order list may
            // have changed.
            orderItemAdapter.entity = it
            orderItemAdapter.notifyDataSetChanged()

            // 상품평 가능 건수, 쓰기 버튼
            binding.writableReviewTextView.text = itemView.context.getString(
                R.string.velrito_writable_review_format,
                it.reviewPossibleCount ?: ""
            )

            return true
        }

        return false
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }
    /**
     * Holds the entity in a mutable property, and the row count comes from its orderList. The
     * owner must call a notify method after replacing it.
     */
    class OrderItemAdapter(var entity: VelriToDeliveryEntity? = null) : RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder>() {
        /**
         * Declared inner so the review click can read the adapter's entity for myReviewUrl.
         */
        inner class OrderItemViewHolder(private val binding: VhVelritoDeliveryProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Set on every bind so the click listeners in init act on the order currently shown.
             */
            var order: Order? = null

            private fun bindData(
                itemBinding: VhVelritoDeliveryProductItemBinding,
                order: Order,
                theEntity : VelriToDeliveryEntity
            ) {
                /** 상품 이미지 로딩 및 설정 */
                val imageUrl = if (order.pdImg.isNullOrEmpty()) {
                    ""
                } else {
                    "${order.pdImg}/dims/resizef/128x128"
                }

                // With no image the loader gets an empty string. Otherwise the resize suffix is
                // appended, so "img/a.jpg" becomes "img/a.jpg/dims/resizef/128x128".
                itemBinding.productImageView.loadImage(imageUrl)

                /** 도착보장 아이콘 */
                itemBinding.productImageTypeIcon.isVisible = order.pdOdTypCd == "02"

                /** 도착보장 도착예정 시간 */
                itemBinding.arrivalTimeTextView.run {
                    // The text is shown only when dvBgtCnts is non-null and non-empty. It is
                    // hidden otherwise so a recycled row does not keep an earlier order's time.
                    if (order.dvBgtCnts?.isNotEmpty() == true) {
                        text = order.dvBgtCnts
                        isVisible = true
                    } else {
                        isVisible = false
                    }
                }

                /** 상품명 설정 */
                val productName = order.pdNm ?: ""

                // Mart orders show the full name plus a count of other items. Other orders cut the
                // name to 20 characters, or to 10 plus 10 characters of the option name when the
                // order is undelivered and has an option.
                val nameString = StringBuilder().apply {
                    if (isShoppingItem(order)) {
                        // 롯데마트인 경우
                        append(productName)

                        // "외 2건" 표시
                        val exceptCount = order.odTotCnt?.toIntOrNull().zeroIfNull() - 1

                        // If odTotCnt is "3", exceptCount is 2 and " 외 2건" is added. With "1",
                        // null or non-numeric text, it is 0 or -1 and nothing is added.
                        if (exceptCount > 0) {
                            append(" 외 ${exceptCount}건")
                        }
                    } else {
                        // 그 외의 경우
                        val itemName = order.itmNm

                        // Once delivered, the option name is left out even if one exists.
                        if (isCompleteDelivery(order)) {
                            // 배송완료일 경우
                            append(productName.getLimitedTextWithEllipsize(20))
                        } else {
                            // 배송완료 상태가 아닌경우
                            if (itemName.isNullOrEmpty()) {
                                // 단품상품일 경우
                                append(productName.getLimitedTextWithEllipsize(20))
                            } else {
                                // 단품 옵션일경우
                                append(productName.getLimitedTextWithEllipsize(10))
                                // For example, a long name and a long option each cut to 10
                                // characters are joined by " | ".
                                append(" | ")
                                append(itemName.getLimitedTextWithEllipsize(10))
                            }
                        }
                    }
                }

                itemBinding.productNameTextView.text = nameString.toString()

                /** 배송 상태와 배송사 */
                if (isShoppingItem(order)) {
                    // Mart rows join trNm and lrtrNm with a space, and skip lrtrNm when it is null
                    // or empty.
                    val shoppingNameString = StringBuilder().apply {
                        append(order.trNm ?: "")

                        if (order.lrtrNm.isNullOrEmpty().not()) {
                            append(" ${order.lrtrNm}")
                        }
                    }

                    // The status text alone carries mart info, so the divider and carrier fields
                    // are hidden.
                    itemBinding.deliveryStateTextView.text = shoppingNameString
                    itemBinding.deliveryStateDivider.isVisible = false
                    itemBinding.deliveryCompanyTextView.isVisible = false
                } else {
                    // Delivered non-mart orders show an empty status. Others show odPrgsStepNm as
                    // given.
                    itemBinding.deliveryStateTextView.text = if (isCompleteDelivery(order)) {
                        ""
                    } else {
                        order.odPrgsStepNm
                    }

                    // 배송사명이 없을 경우 배송사와 가운데 구분자를 같이 숨긴다.
                    if (order.hdcNm.isNullOrEmpty()) {
                        itemBinding.deliveryStateDivider.isVisible = false
                        itemBinding.deliveryCompanyTextView.isVisible = false
                    } else {
                        // Every visibility is set in both branches because rows are recycled
                        // between orders.
                        itemBinding.deliveryStateDivider.isVisible = true
                        itemBinding.deliveryCompanyTextView.isVisible = true
                        itemBinding.deliveryCompanyTextView.text = order.hdcNm
                    }
                }

                /** 상품평 관련 설정 */
                setReviewViewVisibility(itemBinding, order, theEntity)
            }

            /** 배치 데이터 */
            fun bindData(theOrder: Order, theEntity: VelriToDeliveryEntity, isLastIndex : Boolean) {
                // Stored before binding so taps see this order.
                this.order = theOrder

                // bind 정보
                bindData(binding, theOrder,theEntity)

                // 구분선
                binding.dividerView.isInvisible = isLastIndex
            }

            /** 상품평 View Visibility 관련 설정 */
            private fun setReviewViewVisibility(
                itemBinding: VhVelritoDeliveryProductItemBinding,
                order: Order,
                theEntity : VelriToDeliveryEntity
            ) {
                // A null or non-numeric reviewMaxPoint becomes 0, which hides the point badge.
                val maxPoint = order.reviewMaxPoint?.toIntOrNull().zeroIfNull()

                // 상품평을 쓸 수 있는 경우 (배송 완료, 상품평 작성 가능 상태(pdrvWrtYn가 N일 경우), 간편회원이 아닌 경우, 기업회원이 아닌 경우)
                if (isCompleteDelivery(order) && order.pdrvWrtYn == "N" && theEntity.isSimpleMember.not() && theEntity.isCorporateMember.not()) {
                    // The arrow and the review group are always shown as opposites of each other.
                    itemBinding.productArrowView.isVisible = false
                    itemBinding.reviewGroup.isVisible = true

                    // 포인트가 있는 경우
                    if (maxPoint > 0) {
                        // At 100000 or more the text is "99,999+". Lower positive values go
                        // through getNumberWithThousandsFormat.
                        val pointString = if (maxPoint >= 100000) {
                            "99,999+"
                        } else {
                            maxPoint.getNumberWithThousandsFormat()
                        }

                        itemBinding.maxReviewPointLabel.isVisible = true
                        itemBinding.reviewPointCardView.isVisible = true

                        itemBinding.reviewPointTextView.text = itemView.context.getString(
                            R.string.velrito_review_max_point_format,
                            pointString
                        )
                    } else {
                        // 포인트가 없는경우
                        itemBinding.maxReviewPointLabel.isVisible = false
                        // Both point views are hidden together so an earlier order's badge does
                        // not stay on a recycled row.
                        itemBinding.reviewPointCardView.isVisible = false
                    }
                } else {
                    // 상품평을 쓸 수 없는 경우
                    itemBinding.reviewGroup.isVisible = false
                    itemBinding.productArrowView.isVisible = true
                }
            }

            /** 배송완료인 경우 */
            private fun isCompleteDelivery(order: Order): Boolean {
                return order.odPrgsStepCd == "14" // odPrgsStepCd : 14 (배송완료)
            }

            /** 상품구분코드(05: 마트) */
            internal fun isShoppingItem(order: Order): Boolean {
                // 마트의 경우 특별한 처리가 있음
                return order.pdOdTypCd == "05"// : 05 (마트)
            }

            /**
             * Both listeners read the order property when tapped. A tap before any bind, while
             * order is null, does nothing.
             */
            init {
                // 배송 정보 영역 클릭 시 웹뷰로 이동
                binding.root.setOnClickListener {
                    order?.let {
                        // firebase
                        it.title()?.let { title ->
                            sendFirebaseEventMltPersonal(itemView.context, title)
                        }

                        // move url
                        it.url.moveToWebViewWithDomainInfo(itemView.context)
                    }
                }

                // 상품평 뷰 클릭 시 웹뷰로 이동
                binding.reviewContainer.setOnClickListener {
                    // The status label sent with the event is "mart" or "general" and follows the
                    // same code check as the navigation below.
                    order?.let {
                        // firebase
                        val status = if (isShoppingItem(it)) {
                            "mart"
                        } else {
                            "general"
                        }

                        sendFirebaseEventMltPersonal(itemView.context, "mlt_reviewwrite_select", status)

                        // move url (롯데마트(05)인 경우 상품평 목록 페이지로, 그 외의 상품은 상품평 작성 링크로 이동)
                        if (isShoppingItem(it)) { // : 05 (마트)
                            // This uses the adapter's entity, not the order, so mart rows need the
                            // adapter's entity set.
                            entity?.myReviewUrl.moveToWebViewWithDomainInfo(itemView.context)
                        } else {
                            it.rvUrl.moveToWebViewWithDomainInfo(itemView.context)
                        }
                    }
                }
            }

            /** 배송 정보 영역 클릭 이벤트 이름 */
            private fun Order.title(): String? {
                // Always returns a non-null name, so the let in the row click always sends an
                // event.
                return if (isShoppingItem(this)) {
                    "mlt_orderdetail_select"
                } else {
                    "mlt_delivery_select"
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemBinding = VhVelritoDeliveryProductItemBinding.inflate(inflater, parent, false)

            // Each inflated row is wrapped in a new holder, which attaches its click listeners in
            // init.
            return OrderItemViewHolder(itemBinding)
        }

        /**
         * Only the last row hides its divider. isInvisible keeps the divider's space, so row
         * heights stay the same.
         */
        override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
            // 마지막 아이템인지 확인
            val isLast = (itemCount - 1) == position
            entity?.run {
                // getOrNull skips binding when the position is beyond the list, leaving the row's
                // old content.
                this.orderList?.getOrNull(position)?.let { orderItem ->
                    holder.bindData(orderItem, this, isLast)
                }
            }
        }

        override fun getItemCount(): Int {
            // A null entity or null orderList gives a count of 0.
            return entity?.orderList.run {
                this?.size
            }.zeroIfNull()
        }
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // The binding is inflated with the parent for layout params but not attached, as the
            // recycler attaches it.
            val binding = VhVelritoDeliveryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return VelriToDeliveryViewHolder(binding)
        }
    }

    companion object {
        /**
         * Shared by both holders. The status stays null for the header and row clicks and is set
         * only for the review tap.
         */
        fun sendFirebaseEventMltPersonal(context: Context, name: String, status: String? = null) {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
                setContentType("mlt_personal")
                setContentName(name)
                setContentStatus(status)
                setContentGroup("마이롯데")
            }
                .build()
                .sendFirebaseEvent()
        }
    }
}

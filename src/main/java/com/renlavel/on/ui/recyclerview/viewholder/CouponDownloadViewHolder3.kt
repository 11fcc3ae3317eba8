/*
 * Shows a coupon-download module in a list: each coupon in the bound module becomes its own
 * inflated card in a container. Taps download one coupon or all of them through a ViewModel, and
 * login is checked first. Each server callback repaints the matching card and updates a shared
 * summary button, and a toast reports the result. bindData stores the entity, then rebuilds the
 * cards and the impression trackers, so the card list, itemBindings and compositeDataList share
 * the same indices. Tracking starts in savePage and onResume, and stops on pause, detach and
 * recycle.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.inject.presenter.CouponDownloadViewModel
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import params.ViewHolderParams
import app.ui.binding.CouponItemBinding
import app.ui.binding.VhBnCpN02Binding
import app.ui.dialog.NoticeDialog
import app.ui.dialog.NoticeItem
import com.renlavel.R
import com.renlavel.common.analytics.entrance.GrpCouponDetailWithValidation
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import unnamed.ImpressionTracker
import unnamed.ImpressionTrackerFactory

/**
 * 쿠폰 다운로드 모듈을 표시하는 ViewHolder
 */
@Suppress("LocalVariableName", "PrivatePropertyName", "TooManyFunctions")
class CouponDownloadViewHolder3(
    itemView: View,
    params: ViewHolderParams?,
    val binding: VhBnCpN02Binding
) : LifecycleViewHolder(itemView) {

    // 전체쿠폰 다운로드 뷰모델
    private var couponViewModel: CouponDownloadViewModel? = null

    // 현재 모듈 데이터
    private var entity: CompositeDataListEntity? = null

    /**
     * Passed as a provider lambda to every tracker, so each tracker reads the current lifecycle
     * status when it asks, not a value copied at creation time.
     */
    private fun getLifeCycleStatus() = lifecycleStatus

    // 개별 쿠폰 아이템 바인딩 리스트
    private val itemBindings = mutableListOf<CouponItemBinding>()
    
    // 모듈 전체 impression tracker
    private var moduleTracker: ImpressionTracker? = null
    // impressionTrackers (개별 쿠폰)
    private val impressionTrackers = mutableListOf<ImpressionTracker>()
    // ViewModelStore를 소유자로 사용
    private val viewModelStoreLazy = lazy { ViewModelStore() }
    /**
     * The store is created on the first call, which happens in init only when params is non-null;
     * it is scoped to this holder, so the ViewModel lives as long as the holder does.
     */
    fun getViewModelStore(): ViewModelStore = viewModelStoreLazy.value

    /**
     * Starts both the module tracker and the per-coupon trackers; creating a tracker during
     * binding does not start it.
     */
    override fun savePage() {
        super.savePage()
        moduleTracker?.startTracking()
        impressionTrackers.forEach { it.startTracking() }
    }

    init {
        // 뷰모델 생성 (params 가 있으면)
        couponViewModel = params?.let {
            // params acts as the ViewModelProvider factory here. When params is null,
            // couponViewModel stays null, so downloadCoupons treats the user as logged out and
            // opens the login page instead of downloading.
            ViewModelProvider(getViewModelStore(), it).get(CouponDownloadViewModel::class.java)
        }

        // 전체 다운로드 버튼 처리
        binding.btnAllCouponDownload.setOnClickListener {
            downloadCoupons()
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                // Works on a deepCopy, so the added creative_name goes into a copy and not into
                // the entity's analysis object that other events reuse.
                setModuleJsonObj(entity?.moduleAnalysisJsonData?.deepCopy()?.apply {
                    addProperty("creative_name", "ETC_get_all")
                })
            }.build().sendFirebaseEvent()
        }
        // 안내 정보 다이얼로그 표시
        binding.tvAllCouponNotes.setOnClickListener {
            showCouponInfoDialog()
        }
    }

    /**
     * Returns false when data is not a CompositeDataListEntity or has no coupons; in the empty
     * case entity has already been replaced, so later clicks see the new, empty entity.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        val currentEntity = data as? CompositeDataListEntity ?: return false
        this.entity = currentEntity

        val itemList = currentEntity.compositeDataList

        if (itemList.isNullOrEmpty()) {
            return false
        }

        // 전체 다운로드 버튼은 아이템이 2개 이상일 때만 표시
        binding.btnAllCouponDownload.visibility = if (hasMultipleItems(currentEntity)) View.VISIBLE else View.GONE

        // 안내정보 노출
        val hasAnyNote = itemList.any { !it.getText(3).isBlank() }
        // Shows the module-wide notes link only for notice type "M" when at least one coupon has
        // non-blank text at index 3; type "S" shows a per-coupon link in bindCouponItem instead.
        binding.tvAllCouponNotes.visibility = if (currentEntity.module?.mdulAttr?.noticeType == "M" && hasAnyNote) View.VISIBLE else View.GONE

        // 전체 다운로드 버튼 상태 초기화
        updateDownloadAllButton(false)

        // Cards must be rebuilt before the module tracker is bound; both read the entity stored
        // above.
        rebindItems()
        bindModuleImpression()
        return true
    }

    /**
     * Clears the old trackers, views and bindings before inflating, so the position of each card
     * in itemBindings matches its index in compositeDataList. downloadCoupons relies on that when
     * it looks up a card by index.
     */
    fun rebindItems() {
        // 개별 쿠폰 아이템 impression tracker 해제
        impressionTrackers.forEach { it.stopTracking() }
        impressionTrackers.clear()
        // Without removeAllViews, cards from the previous bind would stay in the container next to
        // the new ones.
        binding.container.removeAllViews()
        itemBindings.clear()
        entity?.compositeDataList?.forEachIndexed { i, itemData ->
            val noticeType = entity?.module?.mdulAttr?.noticeType
            bindCouponItem(i, itemData, noticeType)
        }
    }

    // 모듈 전체 impression 트래킹 설정
    fun bindModuleImpression() {
        // When impressions are disabled, any previous tracker is stopped and dropped, so a
        // recycled holder does not report impressions for old data.
        val isImpressionEnabled = entity?.enableImpression == true
        val currentEntity = entity

        if (isImpressionEnabled) {
            // Stops the tracker from the earlier bind before replacing it, so two trackers never
            // watch itemView at the same time.
            moduleTracker?.stopTracking()
            val moduleId = currentEntity?.moduleId ?: ""
            moduleTracker = ImpressionTrackerFactory.createTracker(
                itemView,
                moduleId,
                lifecycleStateProvider = { getLifeCycleStatus() },
            ) { _, _ ->
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(entity?.moduleAnalysisJsonData)
                    setShowModuleImpression(entity?.showModuleImpression == true)
                }.build().sendFirebaseEvent()
            }
        } else {
            // 설정이 OFF일 때: 트래킹 중지하고 tracker 해제
            moduleTracker?.stopTracking()
            moduleTracker = null
        }
    }

    // 아이템 수에 따른 전체 다운로드 버튼 노출 조건 검사
    private fun hasMultipleItems(entity: CompositeDataListEntity): Boolean {
        // A null list counts as 0. For example, 1 coupon gives false and the button is hidden; 3
        // coupons give true.
        val itemCount = entity.compositeDataList?.size ?: 0
        return itemCount > 1
    }

    // 개별 쿠폰 아이템 생성
    private fun bindCouponItem(index: Int, itemData: CompositeData, noticeType: String?) {
        // Inflated without a parent; the root only gets container layout params when it is added
        // at the end of this method.
        val inflater = LayoutInflater.from(itemView.context)
        val itemBinding = CouponItemBinding.inflate(inflater, null, false)
        itemBindings.add(itemBinding)

        // 배너 백그라운드 컬러
        val bnRmksCnts = itemData.getTextRmksCnts().ifEmpty { "#eeeeee" }
        // 텍스트 컬러
        val bnTxtColorValue = itemData.getTextTxtColorValue()
        // The check ignores case, so "#ffffff" counts as white text, but a short form such as
        // "#FFF" does not and gives black text.
        val isTxtWhite = bnTxtColorValue.equals("#FFFFFF", true)

        itemBinding.couponCardView.setOnClickListener {
            // index is captured per card, so each tap downloads only the coupon at its own list
            // position.
            downloadCoupons(index)
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(entity?.moduleAnalysisJsonData)
                setContentJsonObj(itemData.cpnGrp?.getOrNull(0)?.moduleContentAnalysisJsonData)
            }.build().sendFirebaseEvent()
        }

        // 텍스트 컬러 처리
        setupTextView(itemBinding.discountSubTitleTextView, itemData.getText(), isTxtWhite)
        setupTextView(itemBinding.discountTitleTextView, itemData.getText(1), isTxtWhite)
        setupTextView(itemBinding.discountPercentTextView, itemData.getText(2), isTxtWhite)

        // 다운로드 상태에 따른 UI 처리
        if (itemData.getCouponDownloaded()) {
            markCouponDownloaded(itemBinding)
        } else {
            // toColorInt throws on a malformed colour string; runCatching catches that and paints
            // the lightgray5 resource instead of crashing the bind.
            itemBinding.layoutCoupon.runCatching {
                setBackgroundColor(bnRmksCnts.toColorInt())
            }.onFailure {
                itemBinding.layoutCoupon.setBackgroundColor(ContextCompat.getColor(itemBinding.layoutCoupon.context,
                    R.color.lightgray5
                ))
            }
            itemBinding.btnDownload.visibility = View.VISIBLE
            itemBinding.tvCompleteDownload.visibility = View.GONE

            // 텍스트 컬러에 따른 구분선 및 버튼 아이콘 처리
            if (isTxtWhite) {
                itemBinding.separatorDashedLineView.setImageResource(R.drawable.img_dashed_line_white)
                itemBinding.btnDownload.setImageResource(R.drawable.ic_download_bn_cp_n02)
            } else {
                itemBinding.separatorDashedLineView.setImageResource(R.drawable.img_dashed_line_black)
                itemBinding.btnDownload.setImageResource(R.drawable.ic_download_bn_cp_n02_black)
            }
        }

        // 안내 정보 표시
        if (noticeType == "S" && !itemData.getText(3).isBlank()) {
            itemBinding.tvCouponNote.visibility = View.VISIBLE
            itemBinding.tvCouponNote.setOnClickListener {
                showCouponInfoDialog(index)
            }
        } else {
            itemBinding.tvCouponNote.visibility = View.GONE
        }

        // 마지막 아이템의 하단 마진 제거
        if (index == (entity?.compositeDataList?.size ?: 0) - 1) {
            val couponCardLayoutParams = itemBinding.couponCardView.layoutParams
            if (couponCardLayoutParams is ConstraintLayout.LayoutParams) {
                // goneBottomMargin only takes effect when the view the card's bottom is
                // constrained to is GONE.
                couponCardLayoutParams.goneBottomMargin = 0
                itemBinding.couponCardView.layoutParams = couponCardLayoutParams
            }

            val couponNoteLayoutParams = itemBinding.tvCouponNote.layoutParams
            if (couponNoteLayoutParams is ViewGroup.MarginLayoutParams) {
                couponNoteLayoutParams.bottomMargin = 0
                itemBinding.tvCouponNote.layoutParams = couponNoteLayoutParams
            }
        }

        // Impression 트래킹
        val isImpressionEnabled = entity?.enableImpression == true
        if (isImpressionEnabled) {
            // Each card gets its own tracker on its root view with the module id; the tracker is
            // kept in impressionTrackers, so pause, resume and recycle can reach it.
            val impressionTracker = ImpressionTrackerFactory.createTracker(
                itemBinding.root,
                entity?.moduleId ?: "",
                lifecycleStateProvider = { getLifeCycleStatus() },
            ) { _, _ ->
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(binding.root.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(entity?.moduleAnalysisJsonData)
                    setContentJsonObj(itemData.cpnGrp?.getOrNull(0)?.moduleContentAnalysisJsonData)
                }.build().sendFirebaseEvent()
            }

            // 모든 impression tracker를 관리
            impressionTrackers.add(impressionTracker)
        }

        // 뷰 추가
        binding.container.addView(itemBinding.root)
    }

    // 쿠폰 다운로드 처리 (전체 또는 개별)
    fun downloadCoupons(itemIndex: Int? = null) {

        // 로그인 상태 확인
        val isLogin = couponViewModel?.userSession?.sessionState?.isLogin ?: false
        // Logged-out users, including the case where there is no ViewModel, are sent to the login
        // web view and nothing is downloaded.
        if (!isLogin) {
            Mover.openLanding(Mover.Params(itemView.context, LinkType.LOGIN_WEBVIEW))
            return
        }

        // 다운로드 대상 결정: 전체 또는 특정 아이템
        val targetData: List<Pair<Int, CompositeData>> =
            if (itemIndex != null) {
                // An index outside the list gives an empty target list, so no request is sent and
                // no toast appears.
                entity?.compositeDataList
                    ?.getOrNull(itemIndex)?.let { listOf(itemIndex to it) } ?: emptyList()
            } else {
                entity?.compositeDataList?.mapIndexed { i, data -> i to data } ?: emptyList()
            }

        // 응답 완료 수
        var completedCount = 0
        // 이미 다운로드 아이템 수
        var alreadyDownloadedCount = 0
        // 다운로드 성공 수
        var downloadSuccessCount = 0

        // The three counters are shared by all callbacks of this call. The summary toast fires
        // only when completedCount reaches targetData.size, so it waits for every requested coupon
        // to report back.
        targetData.forEach { (index, data) ->
            couponViewModel?.downloadGroupCouponWithCallback(data.getCouponNo()) { validation: GrpCouponDetailWithValidation? ->
                // 응답 결과에서 쿠폰 그룹 번호가 있으면 성공(쿠폰 그룹 번호가 없거나 비어있으면 실패)
                val cpnGrpNo = validation?.cpnGrpNo
                // Success means the response has a non-empty coupon group number. A null
                // validation counts as failure.
                val isSuccess = cpnGrpNo?.isNotEmpty() == true
                // Marking the data as well as the card keeps the downloaded look after a later
                // rebind.
                if (isSuccess) data.setCouponDownloaded(true)

                // 콜백에서 받은 값 저장
                val apiMsg = validation?.cpnIssStncCnts ?: validation?.message

                // 이미 다운로드된 쿠폰 수 집계
                val alreadyDownloaded = itemView.context.getString(R.string.msg_coupon_already_download)
                // Already-downloaded coupons are recognised only when the message matches the
                // string resource text exactly.
                if (apiMsg == alreadyDownloaded) alreadyDownloadedCount++

                if (isSuccess) {
                    // The card is looked up by position. If the cards were rebuilt for other data
                    // before the callback arrived, getOrNull skips an index that no longer exists.
                    itemBindings.getOrNull(index)?.let { markCouponDownloaded(it) }
                    downloadSuccessCount++
                }

                // 개별 다운로드 처리
                if (itemIndex != null) {
                    // 개별 다운로드는 즉시 토스트 표시
                    val message = apiMsg
                        ?: itemView.context.getString(R.string.msg_all_coupons_download_fail)
                    // For a single download the toast falls back to the generic failure text when
                    // the response has no message.
                    showToast(itemView.context, message)

                    // 개별 다운로드 시에도 모든 쿠폰이 다운로드 되었는지 확인
                    val currentEntity = entity
                    if (currentEntity != null) {
                        val itemList = currentEntity.compositeDataList
                        if (itemList != null) {
                            // The summary button switches to its completed state only when every
                            // coupon in the module, not just the tapped one, is marked downloaded.
                            val hasAnyNotDownloaded = itemList.all { it.getCouponDownloaded() }

                            if (hasAnyNotDownloaded) {
                                updateDownloadAllButton(true)
                            }
                        }
                    }
                }

                // 전체 다운로드 완료 여부 확인
                completedCount++
                val isAllDone = completedCount == targetData.size

                // 전체 다운로드만 종료 후 토스트 표시
                if (isAllDone && itemIndex == null) {
                    // 토스트 메시지 결정
                    // 1. 모두 이미 다운로드된 쿠폰인 경우
                    val message = when {
                        // Cases are checked in order. For example, with 3 targets: 3 already
                        // downloaded gives the already-downloaded text; 0 successes gives failure;
                        // 1 or 2 successes give the partial-success text; 3 successes give full
                        // success.
                        alreadyDownloadedCount == targetData.size -> {
                            updateDownloadAllButton(true)
                            itemView.context.getString(R.string.msg_coupon_already_download)
                        }
                        // 2. 모든 쿠폰 다운로드 실패
                        downloadSuccessCount == 0 -> itemView.context.getString(R.string.msg_all_coupons_download_fail)
                        // 3. 일부만 다운로드 성공
                        downloadSuccessCount < targetData.size -> {
                            updateDownloadAllButton(true)
                            itemView.context.getString(R.string.msg_partial_coupons_download_success)
                        }
                        // 4. 전체 다운로드 성공
                        else -> {
                            updateDownloadAllButton(true)
                            itemView.context.getString(R.string.msg_all_coupons_download_success)
                        }
                    }

                    showToast(itemView.context, message)
                }
            }
        }
    }

    // 전체 다운로드 버튼 UI 업데이트 (선택 상태, 텍스트 색상, 문구)
    private fun updateDownloadAllButton(isDownloaded: Boolean) {
        // Sets the selected state together with text colour and label; bindData resets it to false
        // on every bind.
        if (isDownloaded) {
            // 다운로드 완료 상태로 설정
            binding.btnAllCouponDownload.isSelected = true
            binding.tvAllCouponDownload.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray3))
            binding.tvAllCouponDownload.setText(R.string.coupon_comb_03_completed_all)
        } else {
            // 초기 상태로 설정
            binding.btnAllCouponDownload.isSelected = false
            binding.tvAllCouponDownload.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
            binding.tvAllCouponDownload.setText(R.string.coupon_comb_03_download_all)
        }
    }

    // 텍스트뷰 설정 헬퍼 함수
    private fun setupTextView(textView: TextView, text: String, isWhiteText: Boolean) {
        // Empty text hides the view. The colour is still applied, so the view shows it when it
        // becomes visible on a later bind.
        textView.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        textView.text = text
        textView.setTextColor(if (isWhiteText) Color.WHITE else Color.BLACK)
    }

    // 쿠폰 다운로드 완료 상태 UI 업데이트 (색상, 구분선, 버튼 비활성화)
    private fun markCouponDownloaded(itemBinding: CouponItemBinding) {
        // Overrides the custom background, all three text colours and the divider with gray, and
        // swaps the download icon for the completed label.
        val grayColor = ContextCompat.getColor(itemBinding.root.context, R.color.gray3)

        itemBinding.layoutCoupon.setBackgroundColor(
            ContextCompat.getColor(
                itemBinding.layoutCoupon.context,
                R.color.gray_f0f0f0
            )
        )
        itemBinding.discountSubTitleTextView.setTextColor(grayColor)
        itemBinding.discountTitleTextView.setTextColor(grayColor)
        itemBinding.discountPercentTextView.setTextColor(grayColor)

        // 회색 구분선 사용
        itemBinding.separatorDashedLineView.setImageResource(R.drawable.img_dashed_line_gray)

        itemBinding.btnDownload.visibility = View.GONE
        itemBinding.tvCompleteDownload.visibility = View.VISIBLE
    }

    // 쿠폰 안내 정보 다이얼로그 표시 (전체 또는 개별)
    fun showCouponInfoDialog(index: Int? = null) {
        // Returns without showing anything when the entity, the list or the requested index is
        // missing. Each notice pairs text 1 as the title with text 3 as the body.
        val noticeList: List<NoticeItem> = if (index != null) {
            val currentEntity = entity ?: return
            val itemList = currentEntity.compositeDataList ?: return
            val itemData = itemList.getOrNull(index) ?: return
            listOf(NoticeItem(itemData.getText(1), itemData.getText(3)))
        } else {
            val currentEntity = entity ?: return
            val itemList = currentEntity.compositeDataList ?: return
            // In module mode only coupons with non-blank notes are listed.
            itemList
                .filter { !it.getText(3).isBlank() }
                .map { NoticeItem(it.getText(1), it.getText(3)) }
        }

        NoticeDialog(itemView.context, noticeList).show()

        // The analytics event is sent after the dialog is shown and uses a copied module object
        // with creative_name "ETC_info".
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(entity?.moduleAnalysisJsonData?.deepCopy()?.apply {
                addProperty("creative_name", "ETC_info")
            })
        }.build().sendFirebaseEvent()
    }

    private fun showToast(context: Context, message: String?) {
        // Null or empty messages are skipped, so no blank toast appears.
        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Trackers are paused but kept, so onResume can start the same instances again.
        moduleTracker?.stopTracking()
        impressionTrackers.forEach { it.stopTracking() }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        moduleTracker?.startTracking()
        impressionTrackers.forEach { it.startTracking() }
    }

    /**
     * Only stops tracking; the trackers stay for reattachment and are dropped in onHolderRecycled.
     */
    override fun onHolderDetached() {
        super.onHolderDetached()
        moduleTracker?.stopTracking()
        impressionTrackers.forEach { it.stopTracking() }
    }

    override fun onHolderRecycled() {
        super.onHolderRecycled()
        moduleTracker?.stopTracking()
        // Dropping the trackers here means the next bindData builds fresh ones for the new data.
        moduleTracker = null
        // 모든 impression tracker 해제 및 클리어
        impressionTrackers.forEach { it.stopTracking() }
        impressionTrackers.clear()
    }


    /**
     * Inflates the module layout into parent without attaching it; RecyclerView attaches the view
     * later. The binding root becomes itemView.
     */
    class CouponDownloadViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewHolderParams: ViewHolderParams?): BaseViewHolder {

            val binding = VhBnCpN02Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return CouponDownloadViewHolder3(binding.root, viewHolderParams, binding)
        }
    }
}

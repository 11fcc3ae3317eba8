/*
 * Shows a horizontally scrolling grid of products inside one module row, with one or two rows
 * taken from the module's productMaxLines. bind rebuilds the GridLayoutManager and spacing
 * decoration only when the row count changes. It then resets the scroll, pushes the products and
 * the parent entity into the nested ProductListAdapter, and replaces the impression tracker. The
 * tracker reports visible positions back to the adapter, which sends a Firebase view-promotion
 * event built from the parent's module JSON and that product's content JSON. Lifecycle callbacks
 * start and stop the tracker, and recycling drops it until the next bind.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.async.PdTabN03ProductListEntity
import com.renlavel.on.retrofit.model.ModuleAttribution
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.ui.binding.ProductRenewalMainTwoBinding
import app.ui.binding.VhPdTabN03ProductListBinding
import app.decoration.EdgeSpacingDecoration
import app.injection.BaseViewHolder
import app.injection.LifecycleOwnerViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import unnamed.ImpressionTracker
import unnamed.ImpressionTrackerFactory

/**
 * 탭형 상품 목록 ViewHolder
 *
 * - 1행 또는 2행 가로 그리드 (moduleAttr.productMaxLines로 결정)
 * - EdgeSpacingDecoration로 간격 처리
 */
class TabProductListViewHolder(
    internal val binding: VhPdTabN03ProductListBinding,
    private val eventListener: ViewHolderParams?,
) : LifecycleOwnerViewHolder(binding.root) {

    private val adapter = ProductListAdapter()

    private val defaultSpanCount = 2

    /** 현재 span count (1 또는 2) */
    private var currentSpanCount = -1

    /** 노출 추적기 */
    private var impressionTracker: ImpressionTracker? = null

    init {
        // The adapter is attached once and reused across binds; only its contents change.
        binding.recyclerView.adapter = adapter
    }

    override fun bind(
        data: Any?,
        adapterPosition: Int,
    ): Boolean {
        // Any other data type is rejected with false before any view is touched.
        if (data !is PdTabN03ProductListEntity) return false

        setSubtitle(data.moduleId)
        val productList = data.productEntityList

        val moduleAttr: ModuleAttribution? = data.moduleAttr
        // productMaxLines is text. A missing or non-numeric value gives 1 row, and numbers are
        // clamped, so "3" becomes 2 and "0" becomes 1.
        val maxLines = moduleAttr?.productMaxLines?.toIntOrNull()
        val spanCount = if (maxLines != null) {
            maxLines.coerceIn(1, 2)
        } else {
            1
        }

        // span count 변경 시 LayoutManager 및 Decoration 재설정
        if (currentSpanCount != spanCount) {
            // currentSpanCount starts at -1, so the first bind always takes this branch and
            // installs a layout manager; later binds with the same count keep the existing one.
            currentSpanCount = spanCount
            binding.recyclerView.layoutManager = GridLayoutManager(
                /* context= */ itemView.context,
                /* spanCount= */ spanCount,
                /* orientation= */ RecyclerView.HORIZONTAL,
                /* reverseLayout= */ false
            )

            // 기존 데코레이션 제거 및 새 데코레이션 추가
            while (binding.recyclerView.itemDecorationCount > 0) {
                // All decorations are removed first, so spacing does not stack up each time the
                // span count changes.
                binding.recyclerView.removeItemDecorationAt(0)
            }
            // The 2, 3 and 16 dp values are turned into whole pixels with the system density, e.g.
            // 6, 9 and 48 px at density 3.0.
            binding.recyclerView.addItemDecoration(
                EdgeSpacingDecoration(
                    spanCount,
                    (2 * Resources.getSystem().displayMetrics.density).toInt(),
                    (3 * Resources.getSystem().displayMetrics.density).toInt(),
                    (16 * Resources.getSystem().displayMetrics.density).toInt(),
                )
            )
        }

        // The scroll resets to the first item so that a reused holder does not keep the previous
        // module's offset.
        binding.recyclerView.scrollToPosition(0)
        // 상위 데이터 전달을 위해 커스텀 SubmitList 사용
        adapter.submitList(productList, data)
        lastEntity = data

        setupImpressionTracking(data.moduleId, data.enableImpression)
        return true
    }

    // 현재 바인딩된 엔티티
    private var lastEntity: PdTabN03ProductListEntity? = null

    /**
     * 노출 체크 초기화
     */
    private fun setupImpressionTracking(moduleId: String?, enableImpression: Boolean) {
        // The previous tracker is stopped before it is replaced, so it does not keep running
        // beside the new one. With impressions off, the field becomes null and the lifecycle calls
        // do nothing.
        impressionTracker?.stopTracking()
        impressionTracker = if (enableImpression) {
            // A null moduleId is passed as an empty string, and each reported position is
            // forwarded to the adapter's trackImpression.
            ImpressionTrackerFactory.createTracker(
                binding.recyclerView,
                moduleId.orEmpty(),
            ) { position, _ ->
                adapter.trackImpression(itemView.context, position)
            }
        } else {
            null
        }
    }

    class ProductListAdapter :
        RecyclerView.Adapter<ProductItemViewHolder6>() {

        private var items: List<ProductEntity> = emptyList()

        private var mParentEntity: PdTabN03ProductListEntity? = null

        override fun getItemCount(): Int = items.size

        @SuppressLint("NotifyDataSetChanged")
        fun submitList(list: List<ProductEntity>, parentEntity: PdTabN03ProductListEntity?) {
            // The list is swapped whole and every item is redrawn; no diffing is done.
            items = list
            mParentEntity = parentEntity
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ProductItemViewHolder6 {
            val binding = ProductRenewalMainTwoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ProductItemViewHolder6(binding)
        }

        override fun onBindViewHolder(
            holder: ProductItemViewHolder6,
            position: Int,
        ) {
            // getOrNull keeps a stale position from throwing; in that case the child binds null.
            holder.bind(items.getOrNull(position), position)
        }

        /**
         * 노출 이벤트 전송
         */
        fun trackImpression(context: Context, position: Int) {
            // Nothing is sent unless the bound parent entity has impressions enabled; an
            // out-of-range position yields null content JSON.
            if (mParentEntity?.enableImpression != true) return

            val lotteScreenFirebaseProduct = items.getOrNull(position)

            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(mParentEntity?.moduleAnalysisJsonData)
                setContentJsonObj(lotteScreenFirebaseProduct?.productItem?.moduleProductAnalysisJsonDataGA)
            }.build().sendFirebaseEvent()
        }
    }

    /**
     * 화면이 보일시 노출 추적 시작
     *
     * @param owner
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Tracking resumes only if bind created a tracker and recycling has not cleared it.
        impressionTracker?.startTracking()
    }

    override fun savePage() {
        super.savePage()
        // Restarts tracking in the same way as onResume.
        impressionTracker?.startTracking()
    }

    /**
     * 화면이 보이지 않을시 노출 추적 중지
     *
     * @param owner
     */
    override fun onPause(owner: LifecycleOwner) {
        // The tracker is stopped before super, so tracking ends before the rest of the pause
        // handling.
        impressionTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onHolderDetached() {
        impressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    override fun onHolderRecycled() {
        super.onHolderRecycled()
        impressionTracker?.stopTracking()
        // Once the tracker is dropped, a later onResume or savePage has nothing to start until the
        // next bind creates one.
        impressionTracker = null
        lastEntity = null
    }

    class TabProductListViewHolderFactory : ViewHolderFactory {
        /**
         * The view is inflated without attaching it to the parent, because RecyclerView attaches
         * item views itself.
         */
        override fun createViewHolder(
            parent: ViewGroup,
            eventListener: ViewHolderParams?,
        ): BaseViewHolder = TabProductListViewHolder(
            VhPdTabN03ProductListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            eventListener
        )
    }
}

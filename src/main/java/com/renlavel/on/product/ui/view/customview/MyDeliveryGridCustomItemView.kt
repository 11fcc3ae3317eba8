package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.DeliverySequenceInfo

/**
 * One delivery round of the my-delivery grid. The grid hands it the round (null when the module
 * has fewer rounds, which hides the cell), whether it is drawn in the small look, and the module
 * ids and grid position under which a tap on it is logged.
 */
class MyDeliveryGridCustomItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var info: DeliverySequenceInfo? = null
    private var isSmall: Boolean = false
    private var moduleId: String = ""
    private var areaId: String = ""
    private var gridId: String = ""

    init {
        setOnClickListener { logSelectPromotion() }
    }

    /** Shows [info], or hides the cell when there is no round for it. */
    fun bindInfo(info: DeliverySequenceInfo?, isSmall: Boolean = false) {
        this.info = info
        this.isSmall = isSmall
        isVisible = info != null
    }

    /** The module, area and grid position ("1/3") a tap on this cell is logged with. */
    fun bindModule(moduleId: String, areaId: String, gridId: String) {
        this.moduleId = moduleId
        this.areaId = areaId
        this.gridId = gridId
    }

    /** Draws the kept round again, for when the screen comes back. */
    fun refresh() {
        bindInfo(info, isSmall)
    }

    private fun logSelectPromotion() {
        LotteScreenFA.Builder()
            .setContextForBuilder(context)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            .setPromotionId(moduleId)
            .setPromotionName(areaId)
            .setCreativeSlot(gridId)
            .build()
            .sendFirebaseEvent()
    }
}

/*
 * Base holder for list rows that sends click and long-click events on the item view to abstract
 * handlers and gives empty visibility, video and player hooks for subclasses. It also sends the
 * holder's areaCode to the application's serviceEntranceCode when the item appears or when
 * setAreaCode is called.
 */
package com.renlavel.on.ui.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.core.ui.LotteItemDecoration
import kotlinx.android.extensions.LayoutContainer

/**
 * Built on app.injection.BaseViewHolder, so the holders of both lists are one kind: the
 * app.injection adapters bind through bind, which hands over to bindView.
 */
abstract class BaseViewHolder(itemView: View)
    : app.injection.BaseViewHolder(itemView), LotteItemDecoration.ViewType, LayoutContainer {

    override val containerView: View?
        get() = itemView

    /**
     * Read once when the holder is built; the cast throws ClassCastException if the application is
     * not a LotteOnApplication.
     */
    private val serviceEntranceCode = (itemView.context.applicationContext as LotteOnApplication).serviceEntranceCode

    init {
        itemView.setOnClickListener {
            onClick(it)
        }
        itemView.isLongClickable = true
        // The long-click result is returned to the listener, so a true from onLongClick consumes
        // the event.
        itemView.setOnLongClickListener {
            return@setOnLongClickListener onLongClick(it)
        }
    }

    override var dummyId: String? = null
    override var viewType: String? = null


    abstract fun onClick(v: View)
    abstract fun onLongClick(v: View): Boolean

    open fun onUserVisibleHint(isVisible: Boolean) {}

    open fun onAppear() {
        serviceEntranceCode.setAreaCode(areaCode)
    }

    open fun onDisappear() {}

    open fun onResume() {}

    open fun forceResumeVideoPlayer() {}

    open fun forcePauseVideoPlayer() {}

    open fun forceReleaseVideoPlayer() {}

    // Hooks for the players a holder keeps; the lifecycle-observing holders pass them on.
    open fun onPlayersRecycled() {}

    open fun onPlayersStarted() {}

    open fun onPlayersPaused() {}

    open fun onPlayersStopped() {}

    /**
     * True only for exactly "Y"; null, "y" or "N" give false.
     */
    open fun isShownCart(cartBtnEpsrYn: String?): Boolean {
        return cartBtnEpsrYn == "Y"
    }

    open fun reSizeLayout(param: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        // Sets the height on the given params object itself and returns that same object.
        param.height = 0
        return param
    }

    /**
     * Must be assigned before onAppear or setAreaCode runs, since both send its value at that
     * moment.
     */
    var areaCode: String = ""

    /**
     * Unlike onAppear, this fetches serviceEntranceCode from the application on each call instead
     * of using the cached field.
     */
    open fun setAreaCode() {
        (itemView.context.applicationContext as LotteOnApplication).serviceEntranceCode.setAreaCode(areaCode)
    }
}

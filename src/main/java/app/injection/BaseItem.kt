package app.injection

/**
 * viewType drives getItemViewType; masterIndex -1 and size 6 apply when they are not given.
 */
data class BaseItem(
    var data: Any?,
    var viewType: Int = 0,
    var masterIndex: Int = -1,
    val size: Int = 6,
    val sideMargin: Int = 0,
    val middleMargin: Int = 0,
    val topMargin: Int = 0,
    val bottomMargin: Int = 0
) {
    /** A hidden item stays in its master item but is left out of the shown list. */
    var isHide: Boolean = false

    /** What the data set hands on with the data: the module's executor and its screen-event ticket. */
    var callback: Any? = null
    var callExtScreenEvent: Any? = null

    /** Marks the "more" button row that the data set appends to a module. */
    var isMore: Boolean = false

    val item: Any? get() = data

    companion object {
        /**
         * The same item built under the other names callers give its fields: the data as item,
         * holderEntity, entity, holderData, modelData or moduleHolderEntity, the view type as
         * viewHolderType, holderType, itemType or injectionId, the span size as spanSize.
         */
        operator fun invoke(
            data: Any? = null, viewType: Int? = null, isHide: Boolean = false,
            item: Any? = null, holderEntity: Any? = null, entity: Any? = null, holderData: Any? = null,
            modelData: Any? = null, moduleHolderEntity: Any? = null,
            viewHolderType: Int? = null, holderType: Int? = null, itemType: Int? = null, injectionId: Int? = null,
            masterIndex: Int = -1, size: Int = 6, spanSize: Int? = null, sideMargin: Int = 0, middleMargin: Int = 0,
            topMargin: Int = 0, bottomMargin: Int = 0, callback: Any? = null, callExtScreenEvent: Any? = null
        ): BaseItem = BaseItem(
            data ?: item ?: holderEntity ?: entity ?: holderData ?: modelData ?: moduleHolderEntity,
            viewType ?: viewHolderType ?: holderType ?: itemType ?: injectionId ?: 0,
            masterIndex, spanSize ?: size, sideMargin, middleMargin, topMargin, bottomMargin
        ).also {
            it.isHide = isHide
            it.callback = callback
            it.callExtScreenEvent = callExtScreenEvent
        }
    }
}

package app.sticky

import app.model.ModuleHolderEntity

abstract class StickyHolderEntity(
    var stickyViewType: ModuleType?
) : ModuleHolderEntity() {

    var scrollToPositionInvoker: ScrollToPositionInvoker? = null

    var moduleStartIndex = -1  // module의 start index

    var moduleSize = -1  // module에서 관리하는 항목들의 개수

    /**
     * With both fields at -1 the range is -1 until -2, which is empty, so nothing matches until
     * they are set.
     */
    var getModuleIndexRangeCallback: () -> IntRange = {
        // Module에 속하는 항목들의 index range
        moduleStartIndex until moduleStartIndex + moduleSize
    }
}

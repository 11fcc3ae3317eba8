package app.sticky

import com.google.gson.JsonObject
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * TabHeader의 TabItem 정보 데이터 모델
 * :param [tabName] Tab 이름
 * */
open class StickyTabData (
    val tabName: String,
    val imageUrl: String = "",
    val productItemList: List<RawProductItem> = emptyList(),
    val mallNo: String = "",
    var isSelected: Boolean = false,
    var moduleContentAnalysisJsonData: JsonObject? = null,
    val tabDescription: String? = null
) {
    var tabStartIndex: Int = 0 // Tab의 start index
    var tabItemCount: Int = 0 // tab에 속한 항목들의 개수

    /**
     * The range is half-open: start 3 with 4 items gives 3..6, and zero items gives an empty
     * range.
     */
    var getTabIndexRangeCallback: () -> IntRange = {
        // Tab에 속하는 항목들의 index range
        tabStartIndex until tabStartIndex + tabItemCount
    }
}

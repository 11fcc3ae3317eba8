/*
 * Holds mutable tracking state for one product item: its ids, enabled and selected flags,
 * promotion code, start and end times, extra info and label.
 */
package app.product

/**
 * A fresh instance has null ids and is disabled until the caller fills the fields.
 */
class ProductTrackState(
    var itemId: Long? = null,
    var categoryId: Long? = null,
    var enabled: Boolean = false
) {

    // 프로모션 코드
    var promoCode: Long? = null

    // 선택 여부
    var selected: Boolean = false

    // 시작시간
    var startTime: Long? = null
        get() = field
        set(value) {
            // The setter only stores the value, so the property acts like a plain field.
            field = value
        }

    // 종료시간
    var endTime: Long? = null
        get() = field
        set(value) {
            field = value
        }

    // 확장 정보
    var extraInfo: Long? = null
        get() = field
        set(value) {
            field = value
        }

    // 레이블 정보
    var label: String? = null
}

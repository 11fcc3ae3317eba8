/*
 * Applies data to the activity only when it is a String.
 */
package com.renlavel.on.main.activity

/** String 데이터일 때만 activity에 적용 */
class StringDataHandler(private val activity: OnMainActivity) : (Any) -> Unit {
    override fun invoke(data: Any) {
        // Non-String values return early, so applyData never receives them.
        val rawResult = data as? String ?: return
        OnMainActivity.Companion.applyData(activity, rawResult)
    }
}

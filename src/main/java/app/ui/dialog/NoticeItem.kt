/*
 * One notice entry; a null title hides the title row.
 */
package app.ui.dialog

data class NoticeItem(
    val title: String?,
    val content: String,
)

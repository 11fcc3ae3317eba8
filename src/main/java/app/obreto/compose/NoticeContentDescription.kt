/*
 * Sets a notice's accessibility description from its content text.
 */
package app.obreto.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.list.toPointText
import com.renlavel.on.retrofit.model.ObreToNoticeModel

private class NoticeContentDescription(
    private val notice: ObreToNoticeModel.Data.Notice
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Null content gives an empty description instead of leaving it unset; otherwise
        // toPointText converts the text.
        val text = notice.notiCtnt?.toPointText() ?: ""
        semantics.contentDescription = text
    }
}

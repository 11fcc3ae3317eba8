/*
 * Maps a cart registration response to its RegistCartResModel and stores the return code and sub
 * messages in Ref holders owned by the caller.
 */
package app.product.detail2

import com.renlavel.on.product.retrofit.model.RegistCartResModel
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.SubMessage
import kotlin.jvm.internal.Ref

class RegistCartResultHandler(
    private val returnCodeRef:Ref.ObjectRef<String?>,
    private val productOptionManager: ProductOptionManager,
    private val subMessagesRef:Ref.ObjectRef<List<SubMessage?>?>
):((BaseResModel<*>)->RegistCartResModel?){
    /**
     * Writes the return code before the message is shown and the sub messages after it. Null data
     * yields null, and data of any other type throws ClassCastException.
     */
    override fun invoke(response: BaseResModel<*>): RegistCartResModel? {
        returnCodeRef.element = response.returnCode
        productOptionManager.showMessage(response.message)
        subMessagesRef.element = response.subMessages
        return response.data as RegistCartResModel?
    }
}

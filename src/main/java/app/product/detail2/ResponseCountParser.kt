/*
 * Ignores its String argument and parses the model's data as an Int, throwing if that data is not
 * a numeric String.
 */
package app.product.detail2

import com.renlavel.on.retrofit.model.BaseResModel

class ResponseCountParser(
    private val model:BaseResModel<*>
):((String) -> Int?){
    override fun invoke(it:String):Int{
        return (model.data as String).toInt()
    }

}

/*
 * Int holder whose setValueAndNotify stores the value and calls each added listener in order;
 * plain value writes notify nobody.
 */
package app.injection

class ObservableInt {

    val listeners = ArrayList<(Int) -> Unit>()

    var value : Int = 0

    fun setValueAndNotify(value : Int) {
        this.value = value

        listeners.forEach { listener ->
            listener(value)
        }
    }

    fun addListener(selector : (Int) -> Unit) {
        listeners.add(selector)
    }

}

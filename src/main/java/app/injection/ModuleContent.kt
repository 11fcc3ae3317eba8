/*
 * Holds master items and a flat items list that copyItemsFrom rebuilds, in order, from another
 * content's MasterItem base items.
 */
package app.injection

import com.renlavel.on.ui.recyclerview.MasterItem

abstract class ModuleContent {
    var items: MutableList<Any> = ArrayList()
    val masterItems: MutableList<Any> = ArrayList()
    val title: String = ""

    fun copyItemsFrom(data: ModuleContent) {
        items.clear()
        for (masterItem in data.masterItems) {
            for (item in (masterItem as MasterItem).baseItems) {
                items.add(item)
            }
        }
    }
}

/*
 * Resolves the stored component's class name to a loaded Class through Class.forName, which throws
 * when no such class exists.
 */
package com.renlavel.on.mover

import android.content.ComponentName

class MoveStackHelperToClass(private val componentName: ComponentName) : (ComponentName) -> Class<*> {

    override fun invoke(component: ComponentName): Class<*> {
        return Class.forName(componentName.className)
    }
}

/*
 * Finds every ViewBinding class compiled into two binding packages and inflates each through its
 * static inflate method with a Material theme context. It collects every failure into one
 * assertion, so one broken layout does not hide the others. A class with neither inflate form is
 * skipped rather than counted as failing.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every view-binding class in the build inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    private fun bindingClasses(): List<Class<*>> {
        // Surefire runs in the app module's folder
        val root = File("target/classes")
        return listOf("app/ui/binding", "com/renlavel/on/databinding").flatMap { dir ->
            root.resolve(dir).listFiles().orEmpty()
                .filter { it.name.endsWith(".class") && '$' !in it.name }
                .map { Class.forName(dir.replace('/', '.') + "." + it.name.removeSuffix(".class")) }
                .filter { ViewBinding::class.java.isAssignableFrom(it) }
        }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // Material components need a Material theme to inflate, so the application is wrapped in
        // one.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        val classes = bindingClasses()
        assertTrue("no binding class found", classes.isNotEmpty())
        val failed = classes.mapNotNull { type ->
            // inflate(LayoutInflater) where the binding has it, else inflate(LayoutInflater, ViewGroup, boolean)
            // into a detached parent (a <merge> layout's binding has neither: its parent is its caller's)
            val one = runCatching { type.getMethod("inflate", LayoutInflater::class.java) }.getOrNull()
            val three = runCatching {
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            }.getOrNull()
            // Only InvocationTargetException is caught: it wraps whatever the inflate call threw,
            // and its target is reported. Any other exception ends the test at once.
            try {
                val binding = when {
                    one != null -> one.invoke(null, inflater)
                    // With false, the parent only supplies layout params and the view is not added
                    // to it.
                    three != null -> three.invoke(null, inflater, FrameLayout(context), false)
                    else -> return@mapNotNull null
                } as ViewBinding
                assertNotNull(type.simpleName, binding.root)
                // null marks success, so mapNotNull keeps only the failure messages.
                null
            } catch (e: java.lang.reflect.InvocationTargetException) {
                "${type.simpleName}: ${e.targetException}"
            }
        }
        assertTrue(failed.joinToString("\n", "bindings that fail to inflate:\n"), failed.isEmpty())
    }
}

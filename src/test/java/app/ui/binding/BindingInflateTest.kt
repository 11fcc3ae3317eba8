package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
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
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        val classes = bindingClasses()
        assertTrue("no binding class found", classes.isNotEmpty())
        val failed = classes.mapNotNull { type ->
            val inflate = runCatching { type.getMethod("inflate", LayoutInflater::class.java) }.getOrNull()
                ?: return@mapNotNull null
            try {
                assertNotNull(type.simpleName, (inflate.invoke(null, inflater) as ViewBinding).root)
                null
            } catch (e: java.lang.reflect.InvocationTargetException) {
                "${type.simpleName}: ${e.targetException}"
            }
        }
        assertTrue(failed.joinToString("\n", "bindings that fail to inflate:\n"), failed.isEmpty())
    }
}

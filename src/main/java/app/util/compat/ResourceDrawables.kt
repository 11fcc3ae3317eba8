/*
 * Loads drawables by resource ID with null checks. loadDrawableFromXml reads the XML root tag and,
 * below API 24, inflates vector and animated-vector roots through AndroidX compat classes. Every
 * other case falls back to ResourcesCompat. The getDrawableOrThrow overloads turn a null result
 * into an IllegalStateException naming the ID. A permission check and a search up a ContextWrapper
 * chain for a Lifecycle complete the helpers.
 */
package app.util.compat

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.Xml
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Loads a drawable resource from its XML, inflating vector drawables through AndroidX before API 24.
 */
internal fun loadDrawableFromXml(context: Context, resources: Resources, id: Int): Drawable {
    val parser = resources.getXml(id)
    var type: Int
    // Events before the first element, such as START_DOCUMENT, are skipped.
    do {
        type = parser.next()
    } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
    // A document that ends without any element throws here.
    if (type != XmlPullParser.START_TAG) {
        throw XmlPullParserException("No start tag found.")
    }

    // Dispatch loading to each class's inflater.
    return when {
        // AndroidX Drawables.
        SDK_INT < Build.VERSION_CODES.N -> {
            // Root names other than vector and animated-vector give null, which falls through to
            // the ResourcesCompat load below.
            when (parser.name) {
                "vector" -> {
                    VectorDrawableCompat.createFromXmlInner(
                        resources,
                        parser,
                        Xml.asAttributeSet(parser),
                        context.theme,
                    )
                }
                "animated-vector" -> {
                    AnimatedVectorDrawableCompat.createFromXmlInner(
                        context,
                        resources,
                        parser,
                        Xml.asAttributeSet(parser),
                        context.theme,
                    )
                }
                else -> null
            }
        }
        // Framework Drawables.
        else -> {
            // On N and above this is null, so the elvis operator reloads the resource by id
            // through ResourcesCompat.
            null
        }
    } ?: resources.getDrawableOrThrow(id, context.theme)
}

internal fun Context.getDrawableOrThrow(id: Int): Drawable {
    // checkNotNull throws IllegalStateException with this message when AppCompatResources returns
    // null.
    return checkNotNull(AppCompatResources.getDrawable(this, id)) { "Invalid resource ID: $id" }
}

internal fun Resources.getDrawableOrThrow(id: Int, theme: Resources.Theme?): Drawable {
    return checkNotNull(ResourcesCompat.getDrawable(this, id, theme)) { "Invalid resource ID: $id" }
}

internal fun Context.hasPermissionCompat(permission: String): Boolean {
    // It is true only for PERMISSION_GRANTED; any other result gives false.
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Each ContextWrapper step unwraps baseContext until the first LifecycleOwner. For example, a
 * ContextThemeWrapper around a LifecycleOwner activity yields the activity's lifecycle, while a
 * plain Context yields null.
 */
internal tailrec fun Context.findLifecycle(): Lifecycle? {
    return when (this) {
        is LifecycleOwner -> lifecycle
        is ContextWrapper -> baseContext.findLifecycle()
        else -> null
    }
}

package extensions

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.list.setRoleDescription
import com.bumptech.glide.Glide

/** Makes the view visible. */
fun View.showView() {
    visibility = View.VISIBLE
}

/**
 * Loads the image at uri into the view; loadingResId shows while it loads and errorResId when it
 * fails (a colour or drawable resource; by default the loading one is the error one).
 */
fun ImageView.loadUrl(
    uri: String,
    @DrawableRes errorResId: Int? = null,
    @DrawableRes loadingResId: Int? = errorResId
) {
    var request = Glide.with(this).load(uri)
    loadingResId?.let { request = request.placeholder(it) }
    errorResId?.let { request = request.error(it) }
    request.into(this)
}

/** Fills the view with a plain colour until an image is set. */
fun ImageView.setPlaceholder(@ColorRes colorRes: Int) {
    if (drawable == null) setImageDrawable(ColorDrawable(ContextCompat.getColor(context, colorRes)))
}

/** The colour of a colour resource, in this context's theme. */
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** Reads the view out as a button to accessibility services. */
fun View.applyAccessibilityDefaults() = setRoleDescription()

/** Reads the view out as a link to accessibility services. */
fun View.setLinkRoleDescription() = setRoleDescription(context.getString(com.renlavel.R.string.tts_link))

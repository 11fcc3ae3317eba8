package list

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Loads a bundled image or animation (a raw or drawable resource) into this view. */
fun ImageView.setImageUrl(resId: Int) {
    Glide.with(this).load(resId).into(this)
}

/** Loads url into this view, showing placeholder while it loads and error when it fails (0 for none). */
fun ImageView.setImageUrl(url: String?, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = 0) {
    var request = Glide.with(this).load(url)
    if (placeholder != 0) request = request.placeholder(placeholder)
    if (error != 0) request = request.error(error)
    request.into(this)
}

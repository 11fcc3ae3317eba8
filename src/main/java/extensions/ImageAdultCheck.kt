package extensions

import android.view.View
import android.widget.ImageView
import app.util2.ImageLoader
import com.renlavel.R

/**
 * A product image behind the age check (see ImageLoader.loadProductImage): checkAdult false hides
 * the image under layoutAdult, with imageAlcohol shown for an alcohol product.
 */
fun loadImageWithAdultCheck(
    imageView: ImageView,
    imageUrl: String,
    checkAdult: Boolean,
    isAlcoholCategory: Boolean,
    layoutAdult: View?,
    imageAlcohol: ImageView? = null
) = ImageLoader.loadProductImage(
    view = imageView,
    imgUrl = imageUrl,
    errorDrawableId = R.color.defaultImageColor,
    rainbowLayout = layoutAdult,
    hasAge = checkAdult,
    hasAlcohol = isAlcoholCategory,
    alcoholMark = imageAlcohol
)

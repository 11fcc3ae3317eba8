package app.list

import android.graphics.Bitmap
import android.widget.ImageView
import app.util2.ImageLoader
import com.bumptech.glide.load.Transformation
import image.ImageScaleType

/**
 * Loads the image at imageUrl into this view (see ImageLoader.loadImage): placeholder shows while
 * loading, error when it fails or the url is empty, then scaleType and the transformations apply.
 */
fun ImageView.load(
    imageUrl: String?,
    scaleType: ImageScaleType = ImageScaleType.FILL,
    placeholder: Int? = null,
    error: Int? = null,
    transformations: List<Transformation<Bitmap>> = emptyList()
) = ImageLoader.loadImage(this, imageUrl, scaleType, placeholder, error, transformations)

/** The same load, with the view given first. */
@JvmName("loadInto")
fun load(
    view: ImageView,
    imageUrl: String?,
    scaleType: ImageScaleType = ImageScaleType.FILL,
    placeholder: Int? = null,
    error: Int? = null,
    transformations: List<Transformation<Bitmap>> = emptyList()
) = view.load(imageUrl, scaleType, placeholder, error, transformations)

/**
 * The same load under the name the banner holders use. Corner roundings (arrayCornerTransform,
 * roundedScalesByList) run after the other transformations.
 */
fun ImageView.loadImageUrl(
    imageUrl: String?,
    scaleType: ImageScaleType = ImageScaleType.FILL,
    placeholder: Int? = null,
    error: Int? = null,
    transformations: List<Transformation<Bitmap>> = emptyList(),
    arrayCornerTransform: List<Transformation<Bitmap>>? = null,
    roundedScalesByList: List<Transformation<Bitmap>>? = null,
) = load(
    imageUrl, scaleType, placeholder, error,
    transformations + arrayCornerTransform.orEmpty() + roundedScalesByList.orEmpty()
)

/**
 * A product image behind the age check (see ImageLoader.loadProductImage): when isVisibleForAge is
 * false, containerView (the age cover) shows instead of the image, with the alcohol mark for
 * alcohol. placeholder stands in while loading, on failure and under the cover.
 */
fun ImageView.load(
    imageUrl: String?,
    containerView: android.view.View?,
    isVisibleForAge: Boolean,
    isAlcoholCategory: Boolean,
    placeholder: Int = com.renlavel.R.color.defaultImageColor,
) = ImageLoader.loadProductImage(this, imageUrl, placeholder, containerView, isVisibleForAge, isAlcoholCategory)

/**
 * A product image behind the age check, with the arguments in the order the product holders pass
 * them (see ImageLoader.loadProductImage): hasAge false shows ageCover instead of the image.
 */
fun ImageView.loadProductImage(
    url: String?,
    errorDrawableId: Int = com.renlavel.R.color.defaultImageColor,
    ageCover: android.view.View? = null,
    hasAge: Boolean = true,
    isAlcohol: Boolean = false,
) = ImageLoader.loadProductImage(this, url, errorDrawableId, ageCover, hasAge, isAlcohol)

/** A brand emblem, shown whole (ImageLoader.loadEmblem). */
fun ImageView.loadEmblemImage(imageUrl: String?) = ImageLoader.loadEmblem(this, imageUrl)

/**
 * A product image behind the age check that also marks the cover (ImageLoader.loadProductImage):
 * when isAdult is false hiddenLayout shows instead of the image, with icon for alcohol
 * (showAlcoholIcon) and image, the age mark, otherwise.
 */
fun ImageView.loadProductImageWithAlcohol(
    url: String?,
    hiddenLayout: android.view.View?,
    isAdult: Boolean,
    showAlcoholIcon: Boolean,
    image: ImageView?,
    icon: ImageView?,
    errorDrawableId: Int = com.renlavel.R.color.defaultImageColor,
) = ImageLoader.loadProductImage(this, url, errorDrawableId, hiddenLayout, isAdult, showAlcoholIcon, image, icon)

/** Lays the dim colour over this image (ImageLoader.setDimColor). */
fun ImageView.setDimColor(colorRes: Int) = ImageLoader.setDimColor(this, colorRes)

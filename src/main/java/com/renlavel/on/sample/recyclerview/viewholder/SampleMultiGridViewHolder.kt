/*
 * Shows up to six product images in a three-by-three grid where one image spans two rows and two
 * columns and the rest fill the remaining cells. When the holder is built, it measures the screen
 * to size the small and large images and picks a random corner for the large one. The creator then
 * hands over the binding, which adds the six image views to the grid and attaches their tap
 * listeners. Each bindView call loads product images into the slots, with one random slot showing
 * an animated GIF instead.
 */
package com.renlavel.on.sample.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.gridlayout.widget.GridLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.renlavel.on.GlideApp
import com.renlavel.on.core.model.ProductInfo
import com.renlavel.on.databinding.VhSampleMultiGridBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.sample.recyclerview.model.SampleProducts
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import kotlin.random.Random

class SampleMultiGridViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Inflates the layout without attaching it to the parent, then calls setViewBinding, which
     * must happen before any bind because it adds the image views and creates the binding field.
     */
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhSampleMultiGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewHolder = SampleMultiGridViewHolder(
                itemView = binding.root
            )
            viewHolder.setViewBinding(binding)
            return viewHolder
        }
    }

    private lateinit var binding: VhSampleMultiGridBinding
    private lateinit var items: List<ProductInfo?>
    /**
     * Each image gets these margins on all four sides, so two images side by side leave start and
     * end margins twice over.
     */
    private val ITEM_START_MARGIN: Int = 5
    private val ITEM_END_MARGIN: Int = 5
    private val ITEM_TOP_MARGIN: Int = 5
    private val ITEM_BOTTOM_MARGIN: Int = 5
    private val ITEM_MAX_NUM: Int = 6
    /**
     * Set once in calculateImageWidth from the screen width, before any image view is laid out.
     */
    private var LARGE_IMAGE_SIZE: Int = 0
    private var SMALL_IMAGE_SIZE: Int = 0
    /**
     * Chosen at random once per holder, so a recycled holder keeps its layout across binds.
     */
    private lateinit var bigImagePosition: BigImagePosition
    // grid cell (row, column) of each image
    private var matrix: MutableList<List<Int>> = ArrayList()
    /**
     * Six views, one per grid cell group; position i in this list matches matrix[i] and slot i of
     * the product list.
     */
    private val imageViewList: List<ImageView> = listOf(
        ImageView(itemView.context),
        ImageView(itemView.context),
        ImageView(itemView.context),
        ImageView(itemView.context),
        ImageView(itemView.context),
        ImageView(itemView.context)
    )
    private val gifImageUrl: List<String> = listOf(
        "https://www.dogdrip.net/dvs/b/i/18/06/18/78/017/416/167/40d3940367b847d1b41ab82c6cc5087c.gif",
        "https://images.example/sample/gif-1.gif?type=w2",
        "https://images.example/sample/gif-2.gif?type=w2",
        "https://images.example/sample/gif-3.gif?type=w2",
        "http://images.example/sample/gif-4.gif",
        "https://thumbs.gfycat.com/CourageousHappyCattle-size_restricted.gif"
    )

    /**
     * setPosition fills matrix and bigImagePosition, which initImageView reads later when
     * setViewBinding runs.
     */
    init {
        this.calculateImageWidth()
        this.setPosition()
    }

    private fun setViewBinding(viewbind: VhSampleMultiGridBinding) {
        binding = viewbind
        // the image views can only be added once the binding is available
        this.initImageView()
        // each image opens its product from the first tap
        this.onClick(binding.root)
    }

    private fun calculateImageWidth() {
        LARGE_IMAGE_SIZE = (this.itemView.context.applicationContext.resources.displayMetrics.widthPixels) - ((ITEM_START_MARGIN + ITEM_END_MARGIN) * 2)
        // Worked example on a 1080-pixel screen: 1080 - 20 = 1060, 1060 / 3 = 353, rounded down to
        // a multiple of ten gives 350 for a small image, and the large image gets 1060 - 350 =
        // 710.
        SMALL_IMAGE_SIZE = LARGE_IMAGE_SIZE / 3 / 10 * 10
        LARGE_IMAGE_SIZE -= SMALL_IMAGE_SIZE
    }

    private fun setPosition() {
        bigImagePosition = BigImagePosition.values()[Random.nextInt(BigImagePosition.values().size)]

        // Each list has six cells; the cell at bigImagePosition.index is the top-left corner of
        // the 2x2 block, and the other five cells cover what the block leaves free. For example,
        // LEFT_BOTTOM puts entry 3 at (1,0), which covers (1,0), (1,1), (2,0) and (2,1).
        when(bigImagePosition) {
            BigImagePosition.LEFT_TOP -> {
                matrix.addAll(
                    listOf(
                        listOf(0, 0), listOf(0, 2),
                        listOf(1, 2),
                        listOf(2, 0), listOf(2, 1), listOf(2, 2)
                    )
                )
            }
            BigImagePosition.RIGHT_TOP -> {
                matrix.addAll(
                    listOf(
                        listOf(0, 0), listOf(0, 1),
                        listOf(1, 0),
                        listOf(2, 0), listOf(2, 1), listOf(2, 2)
                    )
                )
            }
            BigImagePosition.LEFT_BOTTOM -> {
                matrix.addAll(
                    listOf(
                        listOf(0, 0), listOf(0, 1), listOf(0, 2),
                        listOf(1, 0),
                        listOf(1, 2),
                        listOf(2, 2)
                    )
                )
            }
            BigImagePosition.RIGHT_BOTTOM -> {
                matrix.addAll(
                    listOf(
                        listOf(0, 0), listOf(0, 1), listOf(0, 2),
                        listOf(1, 0), listOf(1, 1),
                        listOf(2, 0)
                    )
                )

            }
        }
    }

    private fun initImageView() {
        for(i in 0 until ITEM_MAX_NUM) {
            // Only the slot whose index equals bigImagePosition.index gets the large size, a span
            // of 2 and a weight of 2; every other slot gets the small size, a span of 1 and a
            // weight of 1.
            val layoutSize = if(i == bigImagePosition.index) LARGE_IMAGE_SIZE else SMALL_IMAGE_SIZE
            val spinnerValue = if(i == bigImagePosition.index) 2 else 1
            val weightValue = if(i == bigImagePosition.index) 2f else 1f

            imageViewList[i].layoutParams = GridLayout.LayoutParams().apply {
                width = layoutSize
                height = layoutSize
                setMargins(ITEM_START_MARGIN, ITEM_TOP_MARGIN, ITEM_END_MARGIN, ITEM_BOTTOM_MARGIN)
                rowSpec = GridLayout.spec(matrix[i][0], spinnerValue, weightValue)
                columnSpec = GridLayout.spec(matrix[i][1], spinnerValue, weightValue)
            }
            binding.gridLayoutContainer.addView(imageViewList[i])
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Returns false for any other data type and leaves the current images unchanged.
        if( data !is SampleProducts ) return false
        // The sample list sends up to four products; a slot with no product shows no image.
        items = data.products.map { it.productItem }

        setImage()
        return true
    }

    private fun setImage() {
        // Picks one of the six slots to show the GIF at the same list index instead of a product
        // image; the choice is made again on every bind.
        val number = Random.nextInt(0, ITEM_MAX_NUM)
        for(i in 0 until ITEM_MAX_NUM) {
            if( i == number) {
                GlideApp.with(this.itemView.context)
                    .asGif()
                    .load(gifImageUrl[i])
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(imageViewList[i])
            } else {
                // getOrNull lets this run when fewer than six products are present, without an
                // index error.
                GlideApp.with(this.itemView.context)
                    .load(items.getOrNull(i)?.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(imageViewList[i])
            }
        }
    }

    // installs the product detail landing on every image
    override fun onClick(v: View) {
        // The listeners read items when tapped, not when installed, so a tap uses the products
        // from the most recent bind.
        for (i in imageViewList.indices) {
            imageViewList[i].setOnClickListener {
                Mover.move(Mover.Params(it.context, LandingType.PRODUCT_DETAIL).apply {
                    // The GIF slot still passes the product image URL for its index, not the GIF.
                    imageUrl = items.getOrNull(i)?.imageUrl
                    sourceView = it
                    transitionAnimation = true
                })
            }
        }
    }

    /**
     * Long presses are not consumed.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * index is the position in matrix and imageViewList of the image that spans 2x2, not a grid
     * coordinate.
     */
    enum class BigImagePosition(var index: Int) {
        LEFT_TOP(0),
        RIGHT_TOP(1),
        LEFT_BOTTOM(3),
        RIGHT_BOTTOM(4)
    }
}

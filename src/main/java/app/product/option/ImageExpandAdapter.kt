/*
 * Shows image URL strings in ProductImageViewHolder2 rows. Each row gets its own URL and a JSON
 * string describing the whole list and the row's position. The JSON is rebuilt from currentList on
 * every bind, so it always matches the list last submitted.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.google.gson.Gson
import com.renlavel.on.product.retrofit.model.ImageExpandInfoData
import com.renlavel.on.product.retrofit.model.ImageExpandItemData
import app.ui.binding.PresentImageBinding

class ImageExpandAdapter : ListAdapter<String, ProductImageViewHolder2>(diffCallback) {
    override fun onBindViewHolder(holder: ProductImageViewHolder2, position: Int) {
        val item = getItem(position)
        holder.bind(item, createImageExpandInfoData(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImageViewHolder2 {
        return ProductImageViewHolder2(
            PresentImageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    // 전체 이미지 목록을 확대 보기용 JSON 으로 변환 (목록이 비어 있으면 "")
    fun createImageExpandInfoData(position: Int): String {
        // Each URL becomes an "IMG" item, in list order. Example: three URLs bound at position 1
        // give three items, index 1 and loop false. onBindViewHolder never sees the empty case,
        // because a bound position means at least one item exists.
        val imageList = ArrayList<ImageExpandItemData>()
        for (imageUrl in currentList) {
            val expandItemData = ImageExpandItemData().apply {
                ctntDvsCd = "IMG"
                imgFullUrl = imageUrl
            }
            imageList.add(expandItemData)
        }
        if (imageList.isEmpty()) {
            return ""
        }
        val imageExpandInfoData = ImageExpandInfoData()
        imageExpandInfoData.`imgSlideid` = imageList
        imageExpandInfoData.index = position
        imageExpandInfoData.loop = false
        return Gson().toJson(imageExpandInfoData)
    }

    companion object {
        /**
         * A URL string is both its own identity and its content, so two equal URLs count as the
         * same item.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        }
    }
}

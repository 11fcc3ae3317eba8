/*
 * Applies a like-count response to the owner's holder and ignores any other response type.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.UptBltnAtclLikeModel

class LikeCountCallback(private val owner: LikeChangedObserver) :
    (Any) -> Unit {

    override fun invoke(response: Any) {
        if (response is UptBltnAtclLikeModel.LikeCount) {
            val likeCount = response.likeCount.toString().toInt()
            // A count above the baseline cntLikeOrigin means liked; otherwise the post is unliked
            // and the baseline moves to the count. For example, with a baseline of 5, a count of 6
            // is liked and a count of 5 is unliked.
            if (owner.holder.cntLikeOrigin < likeCount) {
                owner.holder.dataSet.isLike = true
            } else {
                owner.holder.dataSet.isLike = false
                owner.holder.cntLikeOrigin = response.likeCount.toString().toInt()
            }

            owner.holder.viewBinding.layoutComment.tvItemLikeCnt.text =
                response.likeCount.toString()

            owner.holder.setLikeBtn(false)
        }
    }
}

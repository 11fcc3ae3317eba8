/*
 * Turns a like-count response into the holder's liked state by comparing the count with its
 * baseline, then refreshes the count text and the like icon.
 */
package com.renlavel.on.ui.recyclerview.viewholder.storybbs

import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.UptBltnAtclLikeModel

class LikeCountLambda(val observer: LikeObserver): (Any) -> Unit{
    override fun invoke(response: Any) {
        if(response is UptBltnAtclLikeModel.LikeCount) {
            // A count above the baseline means liked; otherwise the baseline takes the new count,
            // so from 5 a reply of 6 gives liked and 5 gives unliked.
            if (observer.holder.cntLikeOrigin < response.likeCount.toString().toInt()) {
                observer.holder.dataSet.isLike = true
            } else {
                observer.holder.dataSet.isLike = false
                observer.holder.cntLikeOrigin = response.likeCount.toString().toInt()
            }
            observer.holder.binding.layoutComment.tvItemLikeCnt.text = response.likeCount.toString()
            observer.holder.setLikeBtn(false)
        }
    }
}

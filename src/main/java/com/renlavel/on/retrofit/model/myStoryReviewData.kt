package com.renlavel.on.retrofit.model

import com.google.gson.annotations.Expose

/**
 * The store post of a "my story 01" module (MainDummyRawModel.review): the board and post numbers,
 * the store that wrote it, its text, keywords (comma separated) and like and comment counts,
 * whether the member liked it (mbLikeYn "Y"), as the server formats them.
 */
class myStoryReviewData {
    @Expose(serialize = true, deserialize = true)
    var bbsNo: String? = null

    @Expose(serialize = true, deserialize = true)
    var bbsNm: String? = null

    @Expose(serialize = true, deserialize = true)
    var bltnAtclNo: String? = null

    @Expose(serialize = true, deserialize = true)
    var bltnAtclCnts: String? = null

    @Expose(serialize = true, deserialize = true)
    var trNo: String? = null

    @Expose(serialize = true, deserialize = true)
    var storeNm: String? = null

    @Expose(serialize = true, deserialize = true)
    var storeImgFullUrl: String? = null

    @Expose(serialize = true, deserialize = true)
    var rprtImgFullUrl: String? = null

    @Expose(serialize = true, deserialize = true)
    var kwdLst: String? = null

    @Expose(serialize = true, deserialize = true)
    var likeCnt: String? = null

    @Expose(serialize = true, deserialize = true)
    var cmmtCnt: String? = null

    @Expose(serialize = true, deserialize = true)
    var mbLikeYn: String? = null

    @Expose(serialize = true, deserialize = true)
    var regDttm: String? = null
}

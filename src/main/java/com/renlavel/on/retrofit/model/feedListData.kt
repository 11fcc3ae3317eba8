package com.renlavel.on.retrofit.model

import com.google.gson.annotations.Expose

/**
 * One entry of a "my story feed" module's feedList (MainDummyRawModel.feedList): a review (its
 * text, photo or video, counts) with its product numbers, or a store coupon. Values come as the
 * server formats them.
 */
class feedListData {
    @Expose(serialize = true, deserialize = true)
    var feedSeq: String? = null

    @Expose(serialize = true, deserialize = true)
    var rvNo: String? = null

    @Expose(serialize = true, deserialize = true)
    var rvCnts: String? = null

    @Expose(serialize = true, deserialize = true)
    var rvRegDttm: String? = null

    @Expose(serialize = true, deserialize = true)
    var rvPhtoUrl: String? = null

    @Expose(serialize = true, deserialize = true)
    var rvVdoUrl: String? = null

    @Expose(serialize = true, deserialize = true)
    var rvMbRnkgFg: String? = null

    @Expose(serialize = true, deserialize = true)
    var hlpCnt: String? = null

    @Expose(serialize = true, deserialize = true)
    var cmmtCnt: String? = null

    @Expose(serialize = true, deserialize = true)
    var pdNo: String? = null

    @Expose(serialize = true, deserialize = true)
    var spdNo: String? = null

    @Expose(serialize = true, deserialize = true)
    var sitmNo: String? = null

    @Expose(serialize = true, deserialize = true)
    var cpnNo: String? = null

    @Expose(serialize = true, deserialize = true)
    var cpnNm: String? = null

    @Expose(serialize = true, deserialize = true)
    var cpnEvStrtDttm: String? = null
}

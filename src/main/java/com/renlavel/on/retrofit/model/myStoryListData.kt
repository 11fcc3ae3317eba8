package com.renlavel.on.retrofit.model

import com.google.gson.annotations.Expose

/**
 * The post of a "my story feed" module (MainDummyRawModel.myStoryList): who posted it (a store or
 * a brand, in data) and the products it shows.
 */
class myStoryListData {
    @Expose(serialize = true, deserialize = true)
    var data: Data? = null

    @Expose(serialize = true, deserialize = true)
    var pdList: List<PdData>? = null

    /**
     * The poster: a store (trNo, storeNm, storeImgFullUrl) or a brand (brdNo, brdNm, brdImgUrl),
     * and when it posted.
     */
    class Data {
        @Expose(serialize = true, deserialize = true)
        var trNo: String? = null

        @Expose(serialize = true, deserialize = true)
        var storeNm: String? = null

        @Expose(serialize = true, deserialize = true)
        var storeImgFullUrl: String? = null

        @Expose(serialize = true, deserialize = true)
        var brdNo: String? = null

        @Expose(serialize = true, deserialize = true)
        var brdNm: String? = null

        @Expose(serialize = true, deserialize = true)
        var brdImgUrl: String? = null

        @Expose(serialize = true, deserialize = true)
        var regDttm: String? = null
    }
}

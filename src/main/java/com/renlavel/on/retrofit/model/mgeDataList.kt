package com.renlavel.on.retrofit.model

import com.google.gson.annotations.Expose

/**
 * One notice of the "my story feed 19" module (MainDummyRawModel.mgeData): which mall sent it, its
 * text and when it was sent, as the server formats it.
 */
class mgeDataList {
    @Expose(serialize = true, deserialize = true)
    var mallNo: String? = null

    @Expose(serialize = true, deserialize = true)
    var content: String? = null

    @Expose(serialize = true, deserialize = true)
    var reqDate: String? = null
}

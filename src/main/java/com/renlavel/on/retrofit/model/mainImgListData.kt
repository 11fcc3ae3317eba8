package com.renlavel.on.retrofit.model

import com.google.gson.annotations.Expose

/**
 * One page of a "my story 01" post (MainDummyRawModel.mainImgList): an image, or a video when
 * vdoFullUrl is set, with the product markers placed on it.
 */
class mainImgListData {
    @Expose(serialize = true, deserialize = true)
    var imgFullUrl: String? = null

    @Expose(serialize = true, deserialize = true)
    var vdoFullUrl: String? = null

    @Expose(serialize = true, deserialize = true)
    var markerList: List<markerListData>? = null
}

package com.renlavel.on.product.data

import androidx.annotation.Keep
import app.product.PopupAction
import com.renlavel.on.mover.sub.PostParam
import com.renlavel.on.ui.helper.TextRes
import java.util.ArrayList

/**
 * 팝업을 표기하기 위한 멤버들을 정의하는 파라미터.
 */
@Keep
data class PopupParam(
    val operator: PopupAction = PopupAction.SHOW_DEFAULT_POPUP,
    val params: String? = null,
    val customMessage: TextRes? = null,
    val onDismiss: (() -> Unit)? = null,
    val url: String? = null,
    val postParam: ArrayList<PostParam>? = null,
    val isOptionMappingInfoItemNull: Boolean = false,
    val sitmNo: String? = null,
    val spdNo: String? = null,
)

package app.subheader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * 서브 헤더 데이터 클래스
 */
data class SubHeaderData(
    val mallCode: String? = "LTON",
    var title: String? = null,
    var backEvent: ((Boolean) -> Unit)? = null,
    var mallLogoEvent: ((Boolean) -> Unit)? = null,
    var mallMoveEvent: ((Boolean) -> Unit)? = null,
    var subHeaderCustomLogoData: SubHeaderCustomLogoData? = null,
    var shareEvent: ((Boolean) -> Unit)? = null,
    var searchEvent: ((Boolean) -> Unit)? = null,
    var cartEvent: ((Boolean) -> Unit)? = null,
    var cartCountLiveData: LiveData<String> = MutableLiveData(),
)

package app.subheader

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * 서브 헤더 데이터 클래스
 */
data class SubHeaderData(
    val mallCode: String? = "LTON",
    var title: String? = null,
    var backEvent: ((View) -> Unit)? = null,
    var mallLogoEvent: ((View) -> Unit)? = null,
    var mallMoveEvent: ((View) -> Unit)? = null,
    var subHeaderCustomLogoData: SubHeaderCustomLogoData? = null,
    var shareEvent: ((View) -> Unit)? = null,
    var searchEvent: ((View) -> Unit)? = null,
    var cartEvent: ((View) -> Unit)? = null,
    var cartCountLiveData: LiveData<Int?> = MutableLiveData(),
)

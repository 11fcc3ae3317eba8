/*
 * Header fragment reporting MallType.TEMP_MORE and inflating view_main_header into the root's
 * header ViewStub during setupViews.
 */
package app.main.headerlayout

import android.view.ViewStub
import app.header.MallType
import com.renlavel.R
import com.renlavel.on.main.fragment.MainBaseFragment

class MainHeaderFragment : MainBaseFragment() {

    private val headerType = MallType.TEMP_MORE

    override val mallType: MallType
        get() = headerType

    override fun setupViews() {
        binding?.let {
            val stub = it.root.findViewById<ViewStub>(R.id.headerViewStub)
            // A ViewStub's layoutResource must be set before inflate() is called.
            stub.layoutResource = R.layout.view_main_header
            stub.inflate()
        }
    }
}

/*
 * Shows the LOTTE_MART main tab: it inflates the header layout into its stub and gives the
 * decorator a listener that loads this mall's search-box text.
 */
package com.renlavel.on.main.fragment

import android.view.ViewStub
import com.renlavel.R
import com.renlavel.on.retrofit.model.SearchTextInfoModel
import app.header.MainTabDecorator
import app.header.MallType

class LotteMartTabFragment : MainBaseFragment() {

    override val mallType = MallType.LOTTE_MART

    /**
     * Created once, so each decorate call passes the same listener object.
     */
    private val searchTextListener = ::requestSearchViewTextInfo

    override fun setupViews() {
        binding?.let {
            it.root.findViewById<ViewStub>(R.id.headerViewStub).apply {
                layoutResource = R.layout.view_main_header
                inflate()
            }
        }
    }

    private fun requestSearchViewTextInfo(onSuccess: (SearchTextInfoModel) -> Unit) {
        // Skips the fetch while the fragment is detached, being removed or without a context, and
        // onSuccess is then never called.
        if (isDetached.not() && isRemoving.not() && context != null) {
            popupViewModel?.fetchHeaderData(mallType) {
                onSuccess(it)
            }
        }
    }

    override fun decorate(decorator: MainTabDecorator) {
        super.decorate(decorator)
        decorator.setSearchTextListener(searchTextListener)
    }
}

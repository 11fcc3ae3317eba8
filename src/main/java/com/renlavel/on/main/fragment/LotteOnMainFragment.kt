package com.renlavel.on.main.fragment

import android.view.ViewStub
import com.renlavel.R
import app.header.MallType

class LotteOnMainFragment : MainBaseFragment() {

    override val brand: MallType = MallType.LOTTE_ON

    /**
     * A ViewStub inflates only once. Nothing happens while ebinding is null.
     */
    override fun setupViews() {
        ebinding?.let {
            val stub: ViewStub = it.root.findViewById(R.id.headerViewStub)
            stub.layoutResource = R.layout.view_lotteon_main_header
            stub.inflate()
        }
    }
}

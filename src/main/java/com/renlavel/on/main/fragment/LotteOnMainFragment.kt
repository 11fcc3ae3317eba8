package com.renlavel.on.main.fragment

import android.view.ViewStub
import com.renlavel.R
import app.header.MallType

class LotteOnMainFragment : MainBaseFragment() {

    override val mallType: MallType = MallType.LOTTE_ON

    /**
     * A ViewStub inflates only once. Nothing happens while binding is null.
     */
    override fun setupViews() {
        binding?.let {
            val stub: ViewStub = it.root.findViewById(R.id.headerViewStub)
            stub.layoutResource = R.layout.view_lotteon_main_header
            stub.inflate()
        }
    }
}

/*
 * Main fragment for the EL_LOTTE mall. setupViews fills the header stub with the department header
 * layout, and onViewCreated switches the shared main property to the same mall after the base
 * setup runs.
 */
package com.renlavel.on.main.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import com.renlavel.R
import app.header.MallType

class DepartmentMainFragment : MainBaseFragment() {
    override val mallType: MallType = MallType.EL_LOTTE

    override fun setupViews() {
        binding?.apply {
            root.findViewById<ViewStub>(R.id.headerViewStub).apply {
                layoutResource = R.layout.view_department_main_header
                // A ViewStub can be inflated only once, so this must run only once per view.
                inflate()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainProperty.switchMall(MallType.EL_LOTTE)
    }
}

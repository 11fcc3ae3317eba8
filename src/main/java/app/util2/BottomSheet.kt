/*
 * Adds this bottom sheet to the manager, committing even after its state is saved.
 */
package app.util2

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.showBottomSheet(fm: FragmentManager, tag: String?) {
    val ft = fm.beginTransaction()
    ft.add(this, tag)
    ft.commitAllowingStateLoss()
}

/*
 * Shop page screen built from arguments: newInstance packs a shop number, a full URL and a flag,
 * and onCreate reads them back with empty-string defaults. updateUi asks the view model to load
 * that shop page, and the list's touch listener hides the soft keyboard. Pull-to-refresh is
 * disabled by a checker that always returns true.
 */
package com.renlavel.on.main.fragment

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

class ShopFragment2 : ShopFragment() {
    /**
     * Empty when the argument was null or absent.
     */
    private var shopNo2: String = ""
    private var dshopFullUrl: String = ""
    private var isGen = false
    private lateinit var mInputMethodManager: InputMethodManager

    companion object {
        private const val KEY_SHOP_NO = "KEY_SHOP_NO"
        private const val KEY_DSHOP_FULL_URL = "KEY_DSHOP_FULL_URL"
        private const val KEY_DSHOP_IS_GEN = "KEY_DSHOP_IS_GEN"

        /**
         * Null strings are stored as null and turned into "" in onCreate.
         */
        fun newInstance(shopNo: String?, dshopFullUrl: String?, isGen: Boolean): Fragment {
            return ShopFragment2().apply {
                arguments = Bundle().apply {
                    putString(KEY_SHOP_NO, shopNo)
                    putString(KEY_DSHOP_FULL_URL, dshopFullUrl)
                    putBoolean(KEY_DSHOP_IS_GEN, isGen)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the field defaults remain.
        arguments?.apply {
            shopNo2 = getString(KEY_SHOP_NO) ?: ""
            dshopFullUrl = getString(KEY_DSHOP_FULL_URL) ?: ""
            isGen = getBoolean(KEY_DSHOP_IS_GEN)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replaces any checker set by super.onViewCreated with one that always returns true.
        binding?.refreshLayout?.externalDisableChecker = { true }
    }

    override fun resetRecyclerView() {
        super.resetRecyclerView()

        binding?.recyclerView?.apply {
            // Reattached on every reset, replacing any earlier touch listener.
            setOnTouchListener(::hideKeyboardOnTouch)
        }
    }

    /**
     * Fetches the InputMethodManager once, and only when the activity has a focused view. It
     * returns false so the touch still reaches the list and scrolling continues.
     */
    private fun hideKeyboardOnTouch(view: View, event: MotionEvent): Boolean {
        activity?.let { act ->
            act.currentFocus?.let { currentFocusedView ->
                if (!::mInputMethodManager.isInitialized) {
                    mInputMethodManager =
                        act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                }

                mInputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
                act.window?.decorView?.clearFocus()
            }
        }
        return false
    }

    override fun updateUi() {
        // Only the shop number and full URL vary; the other codes are blank and moveTop is 0.
        requireViewModel()?.loadShopPage(
            shopNo = shopNo2,
            lnkDshopNo = "",
            lnkPdDpStdCd = "",
            dshopOputTypCd = "",
            dshopGenFullUrl = dshopFullUrl,
            moveTop = 0,
        )
    }

}

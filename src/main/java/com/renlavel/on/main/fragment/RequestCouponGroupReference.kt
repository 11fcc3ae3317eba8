/*
 * Callback that forwards a coupon group id to the fragment's coupon group download request.
 */
package com.renlavel.on.main.fragment

internal class RequestCouponGroupReference(
    private val fragment: MainBaseFragment,
) : (String) -> Unit {
    override fun invoke(groupId: String) {
        fragment.requestCouponGroupDownload(groupId)
    }
}

package com.renlavel.on.main.fragment

import com.renlavel.on.main.header.HeaderDecorateFactory

/**
 * This forwards a header type to fragment.moveToMall and keeps a strong reference to the fragment
 * while it is held.
 */
internal class MoveToMallReference(
    private val fragment: MainBaseFragment,
) : (HeaderDecorateFactory.HeaderType) -> Unit {
    override fun invoke(mallType: HeaderDecorateFactory.HeaderType) {
        fragment.moveToMall(mallType)
    }
}

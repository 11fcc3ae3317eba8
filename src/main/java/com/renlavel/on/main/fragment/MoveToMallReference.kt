package com.renlavel.on.main.fragment

import app.header.MallType

/**
 * This forwards a mall type to fragment.moveToMall and keeps a strong reference to the fragment
 * while it is held.
 */
internal class MoveToMallReference(
    private val fragment: MainBaseFragment,
) : (MallType) -> Unit {
    override fun invoke(mallType: MallType) {
        fragment.moveToMall(mallType)
    }
}

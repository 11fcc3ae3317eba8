package app.injection

import android.view.ViewGroup
import params.ViewHolderParams
import javax.inject.Inject

/**
 * The list adapters' ViewHolderFactory: it builds holders by view type (see
 * ViewHolderFactory.createViewHolder(parent, viewType)) and hands each holder the given params.
 */
class ViewTypeHolderFactory @Inject constructor(
    private val params: ViewHolderParams
) : ViewHolderFactory {

    override fun params(): ViewHolderParams = params

    /** Asked with no view type, it gives the empty holder, as an unknown view type does. */
    override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder =
        createViewHolder(parent, -1)
}

/** ViewHolderFactory() as the list screens write it: holders by view type, with no view models registered. */
fun ViewHolderFactory(): ViewHolderFactory = ViewTypeHolderFactory(ViewHolderParams(emptyMap()))

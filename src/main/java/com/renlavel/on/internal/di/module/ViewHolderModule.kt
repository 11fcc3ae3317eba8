/*
 * Dagger module that binds ViewHolderFactory as the ViewHolderProvider.Creator and adds the sample
 * guide creator to a map of HolderCreator keyed by view type.
 */
package com.renlavel.on.internal.di.module

import app.injection.ViewHolderFactory
import com.renlavel.on.factory.ViewHolderProvider
import com.renlavel.on.internal.di.ViewHolderCreatorKey
import com.renlavel.on.sample.recyclerview.viewholder.SampleGuideSimpleViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.ViewTypes
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewHolderModule {

    @Binds
    internal abstract fun bindViewHolderFactory(
        viewHolderFactory: ViewHolderFactory
    ): ViewHolderProvider.Creator

    /**
     * Each view type needs its own binding like this one, and map keys must be unique or Dagger
     * rejects the graph.
     */
    @Binds
    @IntoMap
    @ViewHolderCreatorKey(ViewTypes.Type.SAMPLE_GUIDE_SIMPLE_VIEW_HOLDER)
    internal abstract fun bindSampleGuideSimpleViewHolderCreator(
        baseViewHolder: SampleGuideSimpleViewHolder.Creator
    ): HolderCreator

}

/*
 * Supplies EmptyViewHolder3.ViewHolderFactory objects through Dagger's Factory interface; the
 * shared INSTANCE holds no state, and get() builds a new object on each call.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

import dagger.internal.Factory;

public final class ItemViewModelFactory implements Factory<EmptyViewHolder3.ViewHolderFactory> {
    public static final ItemViewModelFactory INSTANCE = new ItemViewModelFactory();

    @Override
    public EmptyViewHolder3.ViewHolderFactory get() {
        return createViewModel();
    }

    public static ItemViewModelFactory getInstance() {
        return INSTANCE;
    }

    public static EmptyViewHolder3.ViewHolderFactory createViewModel() {
        return new EmptyViewHolder3.ViewHolderFactory();
    }
}

package app.injection;

import android.view.ViewGroup;

import params.ViewHolderParams;

public interface ViewHolderFactory {

    /**
     * Implementations create one holder per call for the given parent group.
     */
    BaseViewHolder createViewHolder(ViewGroup parent, ViewHolderParams params);
}

package app.injection;

import android.view.ViewGroup;

import injection.ViewHolderType;
import params.ViewHolderParams;

public interface ViewHolderFactory {

    /**
     * Implementations create one holder per call for the given parent group.
     */
    BaseViewHolder createViewHolder(ViewGroup parent, ViewHolderParams params);

    /**
     * The list adapters' form: viewType is the ordinal of a ViewHolderType, whose own factory
     * builds the holder with params(). -1 (no item) or an unknown view type gives the empty holder.
     */
    default BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        ViewHolderType type = (ViewHolderType) EnumRegistry.registry.get(viewType);
        if (type == null) {
            type = ViewHolderType.EMPTY_VIEW_HOLDER;
        }
        return type.getCreator().createViewHolder(parent, params());
    }

    default BaseViewHolder create(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    /**
     * What the holders built by view type are given; the list adapters' factory holds them.
     */
    default ViewHolderParams params() {
        return null;
    }
}

package injection;

import android.view.ViewGroup;

import app.injection.BaseViewHolder;
import app.injection.ViewHolderFactory;
import com.renlavel.on.ui.recyclerview.HolderCreator;
import params.ViewHolderParams;

/**
 * Lets ViewHolderType use a holder that only has a HolderCreator (the ViewTypes form): the list's
 * ViewHolderParams is the view-model factory the creator gets.
 */
public final class HolderCreatorFactory implements ViewHolderFactory {

    private final HolderCreator creator;

    public HolderCreatorFactory(HolderCreator creator) {
        this.creator = creator;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, ViewHolderParams params) {
        return creator.newInstance(parent, params);
    }
}

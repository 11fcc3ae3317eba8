/*
 * Binds the three child views of the vh_search_best_error layout to fields whose names differ from
 * their ids: errorImage comes from bestErrorImageView, refreshText from bestErrorRefreshTextView
 * and errorText from bestErrorTextView. bind searches them in that order under a ConstraintLayout
 * root and throws for the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

// View binding for vh_search_best_error: error image, refresh text and error text
public final class SearchBestErrorBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView errorImage;
    public final TextView refreshText;
    public final TextView errorText;

    public SearchBestErrorBinding(ConstraintLayout root, ImageView errorImage, TextView refreshText, TextView errorText) {
        this.root = root;
        this.errorImage = errorImage;
        this.refreshText = refreshText;
        this.errorText = errorText;
    }

    @Override public ConstraintLayout getRoot() { return root; }

    /**
     * Inflates detached and adds the view to parent only when attach is true, so parent must be
     * non-null then.
     */
    public static SearchBestErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.vh_search_best_error, parent, false);
        if (attach) parent.addView(view);
        return bind(view);
    }

    public static SearchBestErrorBinding bind(View rootView) {
        // id follows the current lookup; if the image is found but the refresh text is not, id is
        // R.id.bestErrorRefreshTextView when the throw runs and the error text is never searched.
        int id = R.id.bestErrorImageView;
        ImageView errorImage = ViewBindings.findChildViewById(rootView, R.id.bestErrorImageView);
        if (errorImage != null) {
            id = R.id.bestErrorRefreshTextView;
            TextView refreshText = ViewBindings.findChildViewById(rootView, R.id.bestErrorRefreshTextView);
            if (refreshText != null) {
                id = R.id.bestErrorTextView;
                TextView errorText = ViewBindings.findChildViewById(rootView, R.id.bestErrorTextView);
                if (errorText != null) {
                    // The root cast runs only after all three children were found, so a wrong root
                    // class surfaces here as ClassCastException.
                    return new SearchBestErrorBinding((ConstraintLayout) rootView, errorImage, refreshText, errorText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

/*
 * Binds a ConstraintLayout root with one ButtonGroupGridLayout child. There is no inflate, so the
 * caller supplies a view that is already inflated, and bind looks up the grid by id.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.view.ButtonGroupGridLayout;

public final class SearchRankingTabBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ButtonGroupGridLayout searchRankingTabGridLayout;

    public SearchRankingTabBinding(ConstraintLayout rootView,
            ButtonGroupGridLayout searchRankingTabGridLayout) {
        this.rootView = rootView;
        this.searchRankingTabGridLayout = searchRankingTabGridLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SearchRankingTabBinding bind(View rootView) {
        // A missing view breaks out of the block with its ID left in id.
        int id;
        missingId: {
            id = R.id.searchRankingTabGridLayout;
            // The generic lookup casts to ButtonGroupGridLayout, so a view of another class under
            // this id fails with ClassCastException instead of the missing-view message.
            ButtonGroupGridLayout searchRankingTabGridLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchRankingTabGridLayout == null) {
                break missingId;
            }

            return new SearchRankingTabBinding((ConstraintLayout) rootView, searchRankingTabGridLayout);
        }
        // When the grid is absent, the message names it in the form
        // package:id/searchRankingTabGridLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

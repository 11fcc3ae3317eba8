/*
 * Gathers the views of the vh_popular_keyword_item layout into final fields so callers reach them
 * without repeated lookups. inflate builds the layout from resources and hands the new view to
 * bind. bind looks up nine child views by id in a fixed nested order, then wraps the root cast to
 * LinearLayout. The chain stops at the first missing view and throws a NullPointerException naming
 * that id, so bind returns a binding only when all nine were found. The constructor itself
 * performs no checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

// View binding for the vh_popular_keyword_item layout
public final class PopularKeywordItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind fills it by casting rootView, so a layout whose root is not a
     * LinearLayout fails with ClassCastException, but only after every child lookup has succeeded.
     */
    public final LinearLayout root;

    /**
     * Each child field is non-null when the binding comes from bind, since bind throws before
     * construction if any lookup returns null; a caller of the public constructor can still pass
     * null.
     */
    public final ImageView keyRankIcon;
    public final ImageView keyRankIconNormal;
    public final ConstraintLayout keywordContainer;
    public final TextView keywordItemName;
    public final TextView keywordItemNumber;
    public final RelativeLayout keywordRank;
    public final RelativeLayout keywordRankContainer;
    public final TextView keywordRankNew;
    public final TextView keywordRankText;

    public PopularKeywordItemBinding(LinearLayout root,
                                     ImageView keyRankIcon,
                                     ImageView keyRankIconNormal,
                                     ConstraintLayout keywordContainer,
                                     TextView keywordItemName,
                                     TextView keywordItemNumber,
                                     RelativeLayout keywordRank,
                                     RelativeLayout keywordRankContainer,
                                     TextView keywordRankNew,
                                     TextView keywordRankText) {
        this.root = root;
        this.keyRankIcon = keyRankIcon;
        this.keyRankIconNormal = keyRankIconNormal;
        this.keywordContainer = keywordContainer;
        this.keywordItemName = keywordItemName;
        this.keywordItemNumber = keywordItemNumber;
        this.keywordRank = keywordRank;
        this.keywordRankContainer = keywordRankContainer;
        this.keywordRankNew = keywordRankNew;
        this.keywordRankText = keywordRankText;
    }

    @Override public LinearLayout getRoot() { return root; }

    /**
     * Inflates with attachToRoot false so parent only supplies layout parameters, then adds the
     * view itself when attach is true; parent may be null only when attach is false, because
     * addView is then called on it.
     */
    public static PopularKeywordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.vh_popular_keyword_item, parent, false);
        if (attach) parent.addView(view);
        return bind(view);
    }

    public static PopularKeywordItemBinding bind(View rootView) {
        // Before each search id is set to the id being searched, so when the chain breaks it names
        // exactly the view that was not found. For example, if keyRankIcon and keyRankIconNormal
        // are found but keywordContainer is not, id holds R.id.keywordContainer and later views
        // are never searched.
        int id = R.id.keyRankIcon;
        // findChildViewById yields null when the id is not found under rootView; its generic
        // result is cast to ImageView on assignment, so a view of another class under this id
        // throws ClassCastException instead.
        ImageView keyRankIcon = ViewBindings.findChildViewById(rootView, R.id.keyRankIcon);
        if (keyRankIcon != null) {
            id = R.id.keyRankIconNormal;
            ImageView keyRankIconNormal = ViewBindings.findChildViewById(rootView, R.id.keyRankIconNormal);
            if (keyRankIconNormal != null) {
                id = R.id.keywordContainer;
                ConstraintLayout keywordContainer = ViewBindings.findChildViewById(rootView, R.id.keywordContainer);
                if (keywordContainer != null) {
                    id = R.id.keywordItemName;
                    TextView keywordItemName = ViewBindings.findChildViewById(rootView, R.id.keywordItemName);
                    if (keywordItemName != null) {
                        id = R.id.keywordItemNumber;
                        TextView keywordItemNumber = ViewBindings.findChildViewById(rootView, R.id.keywordItemNumber);
                        if (keywordItemNumber != null) {
                            id = R.id.keywordRank;
                            RelativeLayout keywordRank = ViewBindings.findChildViewById(rootView, R.id.keywordRank);
                            if (keywordRank != null) {
                                id = R.id.keywordRankContainer;
                                RelativeLayout keywordRankContainer = ViewBindings.findChildViewById(rootView, R.id.keywordRankContainer);
                                if (keywordRankContainer != null) {
                                    id = R.id.keywordRankNew;
                                    TextView keywordRankNew = ViewBindings.findChildViewById(rootView, R.id.keywordRankNew);
                                    if (keywordRankNew != null) {
                                        id = R.id.keywordRankText;
                                        TextView keywordRankText = ViewBindings.findChildViewById(rootView, R.id.keywordRankText);
                                        if (keywordRankText != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // root cast comes last, so a missing child is reported
                                            // before a wrong root class.
                                            return new PopularKeywordItemBinding((LinearLayout) rootView,
                                                    keyRankIcon, keyRankIconNormal, keywordContainer, keywordItemName,
                                                    keywordItemNumber, keywordRank, keywordRankContainer,
                                                    keywordRankNew, keywordRankText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // for example one ending in id/keywordRankText when that is the first view missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

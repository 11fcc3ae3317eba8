/*
 * Binds the vh_my_story_01 layout to typed view references. inflate builds the view tree, and bind
 * looks up eight children by ID and wraps the root. A binding is returned only when every lookup
 * succeeds. The layout_comment child is handed to VhMyStory01ReviewBinding.bind, so its inner
 * views are checked before any outer view that comes after it. A local id variable follows the
 * lookups so the failure path can name the first view that was absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.recyclerview.viewholder.MyStory01ViewIndicator;
import com.renlavel.on.ui.recyclerview.viewholder.MyStory01ViewPager;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.PreviewViewPager;

public final class VhMyStory01Binding implements ViewBinding {

    /**
     * Nested binding over the layout_comment subtree; its own fields reach the views inside that
     * subtree.
     */
    @NonNull
    public final VhMyStory01ReviewBinding layoutComment;

    @NonNull
    public final LinearLayout llItemContainer;

    @NonNull
    public final View llLine;

    @NonNull
    public final LinearLayout llProduct;

    /**
     * Same LinearLayout object that getRoot returns, because bind passes the root to both
     * constructor slots.
     */
    @NonNull
    public final LinearLayout llbody;

    @NonNull
    public final PreviewViewPager myStory01ProductPager;

    @NonNull
    public final MyStory01ViewIndicator myStory01ViewIndicator;

    @NonNull
    public final MyStory01ViewPager myStory01ViewPager;

    @NonNull
    public final ExcludeFontPaddingTextView txtProductCnt;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * the inflated tree.
     */
    private VhMyStory01Binding(@NonNull LinearLayout root, @NonNull VhMyStory01ReviewBinding layoutComment, @NonNull LinearLayout llItemContainer, @NonNull View llLine, @NonNull LinearLayout llProduct, @NonNull LinearLayout llbody, @NonNull PreviewViewPager myStory01ProductPager, @NonNull MyStory01ViewIndicator myStory01ViewIndicator, @NonNull MyStory01ViewPager myStory01ViewPager, @NonNull ExcludeFontPaddingTextView txtProductCnt) {
        this.rootView = root;
        this.layoutComment = layoutComment;
        this.llItemContainer = llItemContainer;
        this.llLine = llLine;
        this.llProduct = llProduct;
        this.llbody = llbody;
        this.myStory01ProductPager = myStory01ProductPager;
        this.myStory01ViewIndicator = myStory01ViewIndicator;
        this.myStory01ViewPager = myStory01ViewPager;
        this.txtProductCnt = txtProductCnt;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static VhMyStory01Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhMyStory01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent, while the
        // actual add is done separately below.
        View root = inflater.inflate(R.layout.vh_my_story_01, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhMyStory01Binding bind(@NonNull View rootView) {
        // id is overwritten before each lookup; when a check fails, it still holds the ID just
        // searched for, which the last lines turn into the message.
        int id = R.id.layout_comment;
        View layoutComment = rootView.findViewById(R.id.layout_comment);
        if (layoutComment != null) {
            // If the nested subtree lacks any of its views, this call throws with that inner ID,
            // and the remaining outer lookups here never run.
            VhMyStory01ReviewBinding binding_layoutComment = VhMyStory01ReviewBinding.bind(layoutComment);
            // This ID is taken from com.renlavel.R, not com.renlavel.on.R. The lookup and the error
            // message both use it.
            id = com.renlavel.R.id.llItemContainer;
            LinearLayout llItemContainer = (LinearLayout) rootView.findViewById(com.renlavel.R.id.llItemContainer);
            if (llItemContainer != null) {
                id = R.id.llLine;
                View llLine = rootView.findViewById(R.id.llLine);
                if (llLine != null) {
                    id = R.id.llProduct;
                    LinearLayout llProduct = (LinearLayout) rootView.findViewById(R.id.llProduct);
                    if (llProduct != null) {
                        // The root itself serves as llbody, so bind needs rootView to be a
                        // LinearLayout or this cast throws ClassCastException.
                        LinearLayout llbody = (LinearLayout) rootView;
                        id = R.id.myStory01ProductPager;
                        PreviewViewPager myStory01ProductPager = (PreviewViewPager) rootView.findViewById(R.id.myStory01ProductPager);
                        if (myStory01ProductPager != null) {
                            id = R.id.myStory01ViewIndicator;
                            MyStory01ViewIndicator myStory01ViewIndicator = (MyStory01ViewIndicator) rootView.findViewById(R.id.myStory01ViewIndicator);
                            if (myStory01ViewIndicator != null) {
                                id = R.id.myStory01ViewPager;
                                MyStory01ViewPager myStory01ViewPager = (MyStory01ViewPager) rootView.findViewById(R.id.myStory01ViewPager);
                                if (myStory01ViewPager != null) {
                                    id = R.id.txtProductCnt;
                                    ExcludeFontPaddingTextView txtProductCnt = (ExcludeFontPaddingTextView) rootView.findViewById(R.id.txtProductCnt);
                                    if (txtProductCnt != null) {
                                        return new VhMyStory01Binding(llbody, binding_layoutComment, llItemContainer, llLine, llProduct, llbody, myStory01ProductPager, myStory01ViewIndicator, myStory01ViewPager, txtProductCnt);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only llLine is absent, id equals R.id.llLine here, and getResourceName
        // yields its full package:id/llLine name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

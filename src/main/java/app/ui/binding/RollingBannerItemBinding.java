/*
 * Binds one rolling banner item: the banner image, a title layout with its main title and subtitle
 * texts, and the root. inflate builds the item tree and passes it to bind. bind looks up the four
 * children in nested checks and returns an instance only if all of them exist; otherwise it
 * throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * 무한 롤링 배너 아이템 뷰바인딩.
 */
public final class RollingBannerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public final android.widget.ImageView bannerImage;
    public final android.widget.LinearLayout titleLayout;
    public final android.widget.TextView mainTitle;
    public final android.widget.TextView subTitle;

    public RollingBannerItemBinding(@NonNull ConstraintLayout root,
                                     @NonNull android.widget.ImageView bannerImage,
                                     @NonNull android.widget.LinearLayout titleLayout,
                                     @NonNull android.widget.TextView mainTitle,
                                     @NonNull android.widget.TextView subTitle) {
        this.root = root;
        this.bannerImage = bannerImage;
        this.titleLayout = titleLayout;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static RollingBannerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attach) {
        // The item is inflated against parent but not attached, so the root gets that parent's
        // layout params and bind receives the item root itself. Passing attach as true needs a
        // non-null parent.
        View v = inflater.inflate(R.layout.vh_product_infinity_rolling_banner_item, parent, false);
        if (attach) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static RollingBannerItemBinding bind(@NonNull View rootView) {
        // idx tracks the id about to be looked up, so when any check fails and the nested ifs fall
        // through, the throw names that view. For example, if the image and the title layout are
        // found but the main title is absent, the message reports R.id.tvBannerMainTitle.
        int idx = R.id.ivBannerImage;
        android.widget.ImageView bannerImage = ViewBindings.findChildViewById(rootView, R.id.ivBannerImage);
        if (bannerImage != null) {
            idx = R.id.llBannerTitle;
            android.widget.LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.llBannerTitle);
            if (titleLayout != null) {
                idx = R.id.tvBannerMainTitle;
                android.widget.TextView mainTitle = ViewBindings.findChildViewById(rootView, R.id.tvBannerMainTitle);
                if (mainTitle != null) {
                    idx = R.id.tvBannerSubTitle;
                    android.widget.TextView subTitle = ViewBindings.findChildViewById(rootView, R.id.tvBannerSubTitle);
                    if (subTitle != null) {
                        // The cast is reached only after all four lookups succeed, and a root that
                        // is not a ConstraintLayout throws ClassCastException here.
                        return new RollingBannerItemBinding((ConstraintLayout) rootView, bannerImage, titleLayout, mainTitle, subTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
    }
}

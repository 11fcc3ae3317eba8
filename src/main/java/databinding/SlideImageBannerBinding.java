package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.R;

/**
 * Binding for the slide image banner module (vh_slide_image_banner_list): a RecyclerView root,
 * rvBanner, that pages through the banners one at a time.
 */
public final class SlideImageBannerBinding implements ViewBinding {

    public final RecyclerView rootView;

    public final RecyclerView rvBanner;

    private SlideImageBannerBinding(RecyclerView rootView, RecyclerView rvBanner) {
        this.rootView = rootView;
        this.rvBanner = rvBanner;
    }

    /**
     * The root itself is the banner list, so a root that is not a RecyclerView fails the cast.
     */
    public static SlideImageBannerBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) view;
        return new SlideImageBannerBinding(recyclerView, recyclerView);
    }

    public static SlideImageBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.vh_slide_image_banner_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }
}

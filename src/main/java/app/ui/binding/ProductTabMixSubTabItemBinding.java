/*
 * Binds a layout whose root is itself a TextView, so no child lookup happens: bind casts rootView
 * and passes it as both root and text, and the constructor mirrors text into tabTextView, making
 * all three fields one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renlavel.R;

// View binding for vh_product_tab_mix_sub_tab_item, whose root view is itself a TextView
public final class ProductTabMixSubTabItemBinding implements ViewBinding {

    public final TextView root;

    public final TextView text;

    // The tab adapters name the same text view tabTextView.
    public final TextView tabTextView;

    public ProductTabMixSubTabItemBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
        this.tabTextView = text;
    }

    @Override public TextView getRoot() { return root; }

    public static ProductTabMixSubTabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.vh_product_tab_mix_sub_tab_item, parent, false);
        if (attach) parent.addView(view);
        return bind(view);
    }

    public static ProductTabMixSubTabItemBinding bind(View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        // A null rootView is rejected above with a NullPointerException; a root of another class
        // fails this cast with ClassCastException.
        TextView text = (TextView) rootView;
        return new ProductTabMixSubTabItemBinding(text, text);
    }
}

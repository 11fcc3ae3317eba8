/*
 * Wraps the view_product_unit_flag_item layout, whose root is itself the TextView. bind therefore
 * makes no child lookup and simply casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renlavel.R;

public final class UnitFlagItemBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView text;

    public UnitFlagItemBinding(TextView rootView2, TextView text2) {
        this.rootView = rootView2;
        this.text = text2;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static UnitFlagItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.view_product_unit_flag_item, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UnitFlagItemBinding bind(View rootView2) {
        // The explicit check is the only failure path bind reports by message. The inflate path
        // always passes a non-null view.
        if (rootView2 == null) {
            throw new NullPointerException("rootView");
        }
        // rootView and text are the same object. A root that is not a TextView throws
        // ClassCastException here.
        TextView text2 = (TextView) rootView2;
        return new UnitFlagItemBinding(text2, text2);
    }
}

/*
 * A header slot that shows exactly one of three children: an image, a text or a custom container.
 * Each setter fills its child and then calls enable, which hides all three, empties the custom
 * container and makes only the chosen one visible. getImage and getText expose the children for
 * further styling.
 */
package com.norredor.chatbot.view.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norredor.chatbot.R;

public class HeaderContent extends FrameLayout {
    private FrameLayout mCustomContainer;

    public enum Type { Image, Text, Custom };

    private ImageView mImage;
    private TextView mText;

    public HeaderContent(Context context) {
        this(context, null);
    }

    public HeaderContent(Context context, @Nullable AttributeSet attr) {
        this(context, attr, 0);
    }

    public HeaderContent(Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);

        // With this as the parent, the layout is attached inside this view and inflate returns
        // this, so the lookups below search its own children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_header_content, this);

        mImage = (ImageView) rootView.findViewById(R.id.header_content_image);
        mText = (TextView) rootView.findViewById(R.id.header_content_text);
        mCustomContainer = (FrameLayout) rootView.findViewById(R.id.header_content_custom);
    }

    /**
     * Clearing the custom container here means switching to Image or Text discards any custom view
     * set earlier.
     */
    private void enable(Type type) {
        mImage.setVisibility(View.GONE);
        mText.setVisibility(View.GONE);
        mCustomContainer.removeAllViews();
        mCustomContainer.setVisibility(View.GONE);

        View typedView = null;

        switch (type) {
            case Image: typedView = mImage; break;
            case Text: typedView = mText; break;
            case Custom: typedView = mCustomContainer; break;
        }

        if (null != typedView) typedView.setVisibility(View.VISIBLE);
    }

    public ImageView getImage() {
        return mImage;
    }

    public TextView getText() {
        return mText;
    }

    /**
     * enable runs before addView, because enable empties the container; in the opposite order the
     * new view would be removed at once.
     */
    public void setCustomView(View value) {
        enable(Type.Custom);
        mCustomContainer.addView(value);
    }

    /**
     * If setImageResource throws, for example on an unknown resource id, the exception is printed
     * and the visible child is left unchanged.
     */
    public void setImageResource(int value) {
        try {
            mImage.setImageResource(value);

            enable(Type.Image);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Treats value as a string resource id, not as a number to display.
     */
    public void setText(int value) {
        mText.setText(value);

        enable(Type.Text);
    }

    public void setText(String value) {
        mText.setText(value);

        enable(Type.Text);
    }
}

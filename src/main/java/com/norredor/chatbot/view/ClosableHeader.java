/*
 * Builds a header bar from a layout with three slots, back, title and refresh, each a
 * HeaderContent that shows an image, text or custom view and takes a click listener. The back and
 * refresh click setters fulfil HeaderChatView.Communicatable, and the background color goes to the
 * inner container rather than this frame. TextStyle carries color and size that are copied onto a
 * slot's TextView when applied.
 */
package com.norredor.chatbot.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norredor.chatbot.R;
import com.norredor.chatbot.view.header.HeaderContent;

public class ClosableHeader extends FrameLayout implements HeaderChatView.Communicatable{

    private HeaderContent mBackContent;
    private HeaderContent mTitleContent;
    private HeaderContent mRefreshContent;
    private ViewGroup mContainer;

    public ClosableHeader(Context context) {
        super(context);

        LayoutInflater inflate = LayoutInflater.from(context);
        // Inflated with no parent, so the root's XML layout parameters are dropped and addView
        // gives it this frame's defaults.
        View v = inflate.inflate(R.layout.view_closable_header,null);

        addView(v);
        // Lookups come after addView because findViewById searches only views attached under this
        // frame.
        mBackContent = (HeaderContent) findViewById(R.id.closable_header_back);
        mRefreshContent = (HeaderContent) findViewById(R.id.closable_header_refresh);
        mTitleContent = (HeaderContent) findViewById(R.id.closable_header_title);
        mContainer = (ViewGroup)findViewById(R.id.closable_header_container);

        // Back and refresh start with default icons; the title slot gets none here.
        mBackContent.setImageResource(R.drawable.icon_32_back_bl);
        mRefreshContent.setImageResource(R.drawable.icon_32_px_re);

    }

    public void setBackButtonImage(int resId) {
        mBackContent.setImageResource(resId);
    }

    public void setBackButtonText(String str) {
        mBackContent.setText(str);
    }
    public void setBackButtonText(int resId){
        mBackContent.setText(resId);
    }

    public void setBackButtonView(View view) {
        mBackContent.setCustomView(view);
    }

    /**
     * The listener covers the whole back slot, whatever it shows.
     */
    @Override
    public void setOnBackClickListener(View.OnClickListener listener) {
        mBackContent.setOnClickListener(listener);
    }



    public void setOnTitleClickListener(OnClickListener listener) {
        mTitleContent.setOnClickListener(listener);
    }

    public void setTitleImage(int resId) {
        mTitleContent.setImageResource(resId);
    }

    public void setTitleText(String str) {
        mTitleContent.setText(str);
    }

    public void setTitleText(int resId) {
        mTitleContent.setText(resId);
    }

    public void setTitleView(View view) {
        mTitleContent.setCustomView(view);
    }



    @Override
    public void setOnRefreshClickListener(OnClickListener listener) {
        mRefreshContent.setOnClickListener(listener);
    }

    public void setRefreshButtonImage(int resId) {
        mRefreshContent.setImageResource(resId);
    }

    public void setRefreshButtonText(String str) {
        mRefreshContent.setText(str);
    }

    public void setRefreshButtonText(int resId){
        mRefreshContent.setText(resId);
    }

    public void setRefreshButtonView(View view) {
        mRefreshContent.setCustomView(view);
    }

    /**
     * Color and size are copied onto the title TextView, with size read in sizeUnit; the defaults
     * give black 14sp text.
     */
    public void setTitleTextStyle(TextStyle textStyle) {
        TextView textView = mTitleContent.getText();

        textView.setTextColor(textStyle.color);
        textView.setTextSize(textStyle.sizeUnit, textStyle.size);
    }

    public void setBackButtonTextStyle(TextStyle textStyle) {
        TextView textView = mBackContent.getText();

        textView.setTextColor(textStyle.color);
        textView.setTextSize(textStyle.sizeUnit, textStyle.size);
    }

    public void setRefreshButtonTextStyle(TextStyle textStyle) {
        TextView textView = mRefreshContent.getText();

        textView.setTextColor(textStyle.color);
        textView.setTextSize(textStyle.sizeUnit, textStyle.size);
    }

    /**
     * Colors the inner container, so this frame's own background stays unchanged.
     */
    @Override
    public void setBackgroundColor(int color) {
        mContainer.setBackgroundColor(color);
    }

    /**
     * Defaults are black and 14 in scaled pixels; later edits to a style do not reach text it was
     * already applied to.
     */
    public static class TextStyle {
        public int color = Color.BLACK;
        public float size = 14f;
        public int sizeUnit = TypedValue.COMPLEX_UNIT_SP;
    }
}

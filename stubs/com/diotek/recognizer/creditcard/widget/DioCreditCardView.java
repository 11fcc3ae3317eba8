// Stand-in for Diotek's credit-card recognizer view (vendor jar with a native engine, not on
// Maven Central): an empty frame; no card is recognised.
package com.diotek.recognizer.creditcard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DioCreditCardView extends FrameLayout {
    public DioCreditCardView(Context context) {
        super(context);
    }

    public DioCreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

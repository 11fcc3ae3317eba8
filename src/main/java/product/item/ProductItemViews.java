/*
 * Accessor interface for the views of one product item layout: a card, image and text views, plain
 * views, flag views, a video player, a Lottie animation, a preview pager and a quick cart icon.
 * Implementations hand back the views they hold. The numbered names carry no order or meaning
 * shown here, so which layout element each accessor returns is decided by the implementing class.
 */
package product.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.RenewalProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;
import com.renlavel.on.ui.widget.PreviewViewPager;

public interface ProductItemViews {
    CardView cardView();

    CharWrapTextView charWrapTextView();

    CharWrapTextView charWrapTextView2();

    ExoPlayerView exoPlayerView();

    FlexibleFlagsView flexibleFlagsView();

    /**
     * Seven image accessors, imageView1 through imageView7.
     */
    ImageView imageView1();

    ImageView imageView2();

    ImageView imageView3();

    ImageView imageView4();

    ImageView imageView5();

    ImageView imageView6();

    ImageView imageView7();

    LottieAnimationView lottieAnimationView();

    /**
     * Text accessors run from textView1 to textView30 and are declared in string sort order, so
     * textView10 comes before textView2.
     */
    TextView textView1();

    TextView textView10();

    TextView textView11();

    TextView textView12();

    TextView textView13();

    TextView textView14();

    TextView textView15();

    TextView textView16();

    TextView textView17();

    TextView textView18();

    TextView textView19();

    TextView textView2();

    TextView textView20();

    TextView textView21();

    TextView textView22();

    TextView textView23();

    TextView textView24();

    TextView textView25();

    TextView textView26();

    TextView textView27();

    TextView textView28();

    TextView textView29();

    TextView textView3();

    TextView textView30();

    TextView textView4();

    TextView textView5();

    TextView textView6();

    TextView textView7();

    TextView textView8();

    TextView textView9();

    PreviewViewPager viewPager();

    /**
     * Plain View accessors run from view1 to view14, also declared in string sort order.
     */
    View view1();

    View view10();

    View view11();

    View view12();

    View view13();

    View view14();

    View view2();

    View view3();

    View view4();

    View view5();

    View view6();

    View view7();

    View view8();

    View view9();

    /**
     * Three ProductUnitFlagView accessors, followed by a RenewalProductUnitFlagView accessor,
     * which has a separate type.
     */
    ProductUnitFlagView productUnitFlagView1();

    ProductUnitFlagView productUnitFlagView2();

    ProductUnitFlagView productUnitFlagView3();

    QuickCartIconView quickCartIconView();

    RenewalProductUnitFlagView renewalProductUnitFlagView();
}

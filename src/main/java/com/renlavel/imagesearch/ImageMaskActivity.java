/*
 * Lets the user mark a circular region on a photo and then pick a search category. onCreate
 * decodes the photo whose file path arrives in the MediaStore.EXTRA_OUTPUT extra on a worker
 * thread, shows it fit-centered in a square frame, and centers a CircleView over it once the view
 * has been laid out. The decoded size in mImageWidth and mImageHeight, together with a scale ratio
 * r, maps that display back to bitmap pixels. The Next button converts the circle to bitmap
 * coordinates and passes them to StyleManager.sendExtract. showPopupGender opens a gender popup
 * that leads to a male or female category popup; a choice there writes StyleManager's static keys,
 * finishes this activity and ImageUploadActivity, and asks MainActivity to run the style search.
 */
package com.renlavel.imagesearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.core.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavel.R;
import com.renlavel.MainActivity;
import com.renlavel.util.ImageUtil;

import java.io.File;

/**
 * The popup fields are created lazily and reset to null when a category popup closes, so the next
 * call builds it again.
 */
public class ImageMaskActivity extends Activity {
    static final String TAG = "ImageMasjActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_mask);

        imageViewFrameLayout = (FrameLayout) findViewById(R.id.imageViewFrameLayout);
        mImageView = (ImageView) findViewById(R.id.back_img);
        circleView = (CircleView) findViewById(R.id.circle);
        btnNext = (Button) findViewById(R.id.btnNext);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);

        btnNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Both sizes stay 0 until the worker thread has decoded the bitmap, and they stay
                // 0 if decoding failed, so this guard also covers a tap made too early.
                if (mImageWidth <= 0 || mImageHeight <= 0) {
                    showToast("이미지 선택에 실패했습니다. 다시 선택해 주세요!");
                    return;
                }
                int viewWidth = mImageView.getWidth();
                int viewHeight = mImageView.getHeight();

                // r must be computed exactly as in the delayed layout runnable below, or the
                // circle maps to the wrong bitmap pixels. If the view is not larger than the image
                // along the checked side, r stays 1.0.
                float r = 1.0f;
                if (viewWidth > viewHeight &&
                    viewWidth > mImageWidth) {
                    r = (float)viewWidth / (float)mImageWidth;
                }

                // Example: a 1080x1080 view with a 600x450 bitmap takes this branch and gives r =
                // min(1080/600, 1080/450) = min(1.8, 2.4) = 1.8.
                if (viewWidth <= viewHeight &&
                    viewHeight > mImageHeight) {
                    r = Math.min((float)viewWidth / (float)mImageWidth, (float)viewHeight / (float)mImageHeight);
                }

                //view에 Bitmap을 fitcenter로 표시하면, 세로 또는 가로 시 여백이 생긴다.
                //이 여백을 계산한다.
                int padding_width = (int)((imageViewFrameLayout.getMeasuredWidth() - (mImageWidth * r))/2.0f);
                int padding_height = (int)((imageViewFrameLayout.getMeasuredHeight() - (mImageHeight * r))/2.0f);

                // Continuing the example: padding_width = (1080 - 600*1.8)/2 = 0 and
                // padding_height = (1080 - 450*1.8)/2 = 135. A circle at left 300, top 400, size
                // 270 becomes bitmap x = 300/1.8 = 166, y = (400-135)/1.8 = 147, size = 150. The
                // progress bar is shown before the request and is handed to sendExtract along with
                // the coordinates.
                progressBar.setVisibility(View.VISIBLE);
                // Send the selected circle region, in bitmap coordinates, to the server
                StyleManager.sendExtract(ImageMaskActivity.this, (int)((circleView.left - (padding_width)) / r), (int)((circleView.top - (padding_height)) / r), (int)(circleView.size / r), progressBar);
            }
        });

        btnBackView = findViewById(R.id.btn_back);

        btnBackView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dimmedView = findViewById(R.id.dim_layout);
        popUpView = getLayoutInflater().inflate(R.layout.popup_gender, null, false);

        // With no intent or no EXTRA_OUTPUT path, nothing is loaded, the image sizes stay 0 and
        // Next only shows the failure toast.
        Intent i = getIntent();
        if (i != null) {
            String output = i.getStringExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                final Uri uri = Uri.fromFile(new File(output));

                // Reading the rotation and decoding the bitmap happen off the UI thread. The
                // bitmap is limited to 600x600 with the photo's rotation applied. Any exception
                // here shows a toast and leaves the view empty.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // The rotation is read first so that getScaleImageBitmap can apply it
                            // while scaling to fit within 600x600.
                            final int photoRotation = ImageUtil.getImageRotation(uri, ImageMaskActivity.this);
                            final Bitmap internalBitmap = ImageUtil.getScaleImageBitmap(uri, ImageMaskActivity.this, 600, 600, photoRotation);
                            // The arrow icon is decoded here, off the UI thread, and scaled later
                            // once the view width is known.
                            final Bitmap arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_exp_1080);

                            // These fields are written on the worker thread and read by the Next
                            // click handler on the UI thread.
                            mImageWidth = internalBitmap.getWidth();
                            mImageHeight = internalBitmap.getHeight();

                            // Views may only be touched on the UI thread, so the decoded bitmaps
                            // are handed over through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        int screenWidthInPixels = ImageUtil.getScreenWidthInPixels(ImageMaskActivity.this);

                                        // Sets the frame's height to the screen width so the image
                                        // area is square. requestLayout applies the new size on a
                                        // later layout pass.
                                        imageViewFrameLayout.getLayoutParams().height = screenWidthInPixels;
                                        imageViewFrameLayout.requestLayout();

                                        mImageView.setImageBitmap(internalBitmap);
                                        // FIT_CENTER leaves the side margins that the Next handler
                                        // subtracts as padding_width and padding_height.
                                        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                        mImageView.invalidate();

                                        // The 100 ms delay lets the layout requested above run
                                        // first, so getWidth and getHeight return the resized view
                                        // rather than its old or zero size.
                                        new Handler().postDelayed(new Runnable() {

                                            @Override
                                            public void run() {

                                                int viewWidth = mImageView.getWidth();
                                                int viewHeight = mImageView.getHeight();

                                                float r = 1.0f;
                                                if (viewWidth > viewHeight &&
                                                    viewWidth > mImageWidth) {
                                                    r = (float)viewWidth / (float)mImageWidth;
                                                }

                                                if (viewWidth <= viewHeight &&
                                                    viewHeight > mImageHeight) {
                                                    r = Math.min((float)viewWidth / (float)mImageWidth, (float)viewHeight / (float)mImageHeight);
                                                }

                                                // The same ratio as in the Next handler is stored on
                                                // the circle view as its mScale.
                                                circleView.mScale = r;

                                                circleView.groundWidth = viewWidth;
                                                circleView.groundHeight = viewHeight;

                                                // Places the circle at the center of the view with a
                                                // size of a quarter of the view width, e.g. 270 for
                                                // a 1080 wide view.
                                                circleView.setGeometry(viewWidth / 2, viewHeight /  2, viewWidth / 4);

                                                // The arrow is a square one fifth of the circle
                                                // size: for a 1080 wide view, 1080/4 = 270 and 270/5
                                                // = 54 pixels.
                                                Bitmap scaleArrowBitmap = Bitmap.createScaledBitmap(
                                                        arrowBitmap, (viewWidth / 4)/5, (viewWidth / 4)/5, true);
                                                circleView.arrow_scale = scaleArrowBitmap;

                                                circleView.boundStatus();
                                                circleView.invalidate();
                                            }
                                        }, 100);
                                    } catch (Exception e) {
                                        showToast("이미지 선택에 실패했습니다. 다시 선택해 주세요!");
                                        return;
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Errors from reading the rotation or decoding happen on the worker
                            // thread, so the toast is posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast("이미지 선택에 실패했습니다. 다시 선택해 주세요!");
                                }
                            });
                        }
                    }
                }.start();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is ever shown.
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false here also keeps the menu from being displayed.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves any item selection unconsumed.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Recycles the bitmap held by the image view before the activity is torn down.
        ImageUtil.recycleBitmap(mImageView);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open gender popup and clears the field, so the next showPopupGender
        // builds it again. Only when no gender popup is showing does Back close the activity.
        if (popupGender!=null && popupGender.isShowing()) {
            popupGender.dismiss();
            popupGender=null;
        }else{
            super.onBackPressed();
        }
    }

    /*
     * Toast
     */
    static final String SCALE_TOAST_STRING = "Scaled to: %.2ff";
    private Toast mCurrentToast;

    /**
     * Cancels the previous toast before showing the new one, so rapid repeats replace the message
     * instead of queuing behind it.
     */
    private void showToast(CharSequence text) {
        if (mCurrentToast != null) {
            mCurrentToast.cancel();
        }
        mCurrentToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        mCurrentToast.show();
    }



    /**
     * Pixel size of the decoded bitmap. It stays 0 until the worker thread in onCreate finishes,
     * and the Next handler relies on that.
     */
    public int mImageWidth;
    public int mImageHeight;
    private View btnBackView;
    private Button btnNext;
    private View dimmedView;
    private View popUpView;
    /**
     * Created once by showPopupGender and reused; onBackPressed sets it back to null.
     */
    private PopupWindow popupGender;
    private TextView male;
    private TextView female;
    private PopupWindow popupMale;
    private PopupWindow popupFemale;
    /**
     * Holds the content view of whichever category popup was built last; the male and female
     * popups share this one field.
     */
    private View popupCategoryView;
    private ProgressBar progressBar;
    private FrameLayout imageViewFrameLayout;


    ImageView mImageView;
    private CircleView circleView;


    /**
     * Builds the gender popup on first use and then reuses it, showing it centered over the dimmed
     * layer.
     */
    public void showPopupGender(){

        if(popupGender == null){
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // 280x132 dp is converted to pixels with the display density, e.g. 560x264 px at a
            // density of 2.0.
            int popupWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, metrics);
            int popupHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 132, metrics);

            // A focusable popup receives key events. Focus in touch mode on its content view lets
            // the key listener below see the Back key.
            popupGender = new PopupWindow(popUpView, popupWidth, popupHeight, true);
            popupGender.setAnimationStyle(android.R.style.Animation_Dialog);

            popupGender.getContentView().setFocusableInTouchMode(true);
            popupGender.getContentView().setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back only hides the popup and the dim layer; popupGender is kept and reused
                    // on the next call.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupGender.dismiss();
                        dimmedView.setVisibility(View.INVISIBLE);
                        return true;
                    }
                    return false;
                }
            });

            male = (TextView) popUpView.findViewById(R.id.male);
            male.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Choosing a gender closes this popup and opens the matching category popup.
                    // The dim layer stays visible under it.
                    popupGender.dismiss();
                    showPopupMale();
                }
            });

            female = (TextView) popUpView.findViewById(R.id.female);
            female.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    popupGender.dismiss();
                    showPopupFemale();
                }
            });
        }

        // runOnUiThread runs the block at once on the UI thread and posts it from any other
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                dimmedView.setVisibility(View.VISIBLE);
                popupGender.showAtLocation(popUpView, Gravity.CENTER, 0, 0);
            }
        });
    }


    /**
     * Builds the female category popup whenever popupFemale is null. Each dismissal sets it back
     * to null, so the rows are inflated again every time it opens.
     */
    public void showPopupFemale() {

        if (popupFemale == null) {

            // For female categories
            popupCategoryView = getLayoutInflater().inflate(R.layout.popup_category, null, false);

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // 300x313 dp is converted to pixels for the current display density.
            int mPopupWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, metrics);
            int mPopupHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 313, metrics);

            popupFemale = new PopupWindow(popupCategoryView, mPopupWidth, mPopupHeight, true);
            popupFemale.setAnimationStyle(android.R.style.Animation_Dialog);

            popupFemale.getContentView().setFocusableInTouchMode(true);
            popupFemale.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back here clears popupFemale and popupCategoryView, unlike the gender popup,
                    // so the next call rebuilds everything.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        popupFemale.dismiss();
                        dimmedView.setVisibility(View.INVISIBLE);
                        popupCategoryView = null;
                        popupFemale = null;
                        return true;
                    }
                    return false;
                }
            });

            TextView popup_title = (TextView) popupCategoryView.findViewById(R.id.category_title);
            popup_title.setText("여성 카테고리 선택");
            // Each entry of the category array holds a display label at [0] and a key at [1]; the
            // key is what a tap stores in StyleManager.
            final String[][] title = StyleManager.categoryMap.get("여성");

            LinearLayout search_category_layout = (LinearLayout) popupCategoryView.findViewById(R.id.search_category_layout);
            int menu_count = title.length;
            // Each row shows two categories, so an odd count is rounded up. With 5 categories,
            // menu_count becomes 6 and 3 rows are built.
            if (menu_count % 2 != 0)  menu_count++;


            for (int i = 0; i < menu_count / 2; ++i) {
                View view = getLayoutInflater().inflate(R.layout.popup_category_row, null, false);
                search_category_layout.addView(view);

                TextView aject_row00 = (TextView) view.findViewById(R.id.category_row00);
                aject_row00.setText(title[i * 2][0]);
                // The array index is kept as a string tag and parsed back in the click handler to
                // look up the key.
                aject_row00.setTag("" + (i * 2));

                TextView aject_row01 = (TextView) view.findViewById(R.id.category_row01);

                // With 5 categories, the right cell of the last row would be index 5, so it is
                // left blank with tag "-1" and taps on it are ignored.
                if (i * 2 + 1 < title.length) {
                    aject_row01.setText(title[i * 2 + 1][0]);
                    aject_row01.setTag("" + (i * 2 + 1));
                } else {
                    aject_row01.setText("");
                    aject_row01.setTag("-1");
                }

                // Only the last row gets the con13 and con14 backgrounds; with menu_count 6 this
                // holds for i = 2 because 4 >= 4.
                if (i * 2 >= (menu_count - 2)) {
                    // setBackground is used from Jelly Bean on; older versions fall back to
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        aject_row00.setBackgroundDrawable(getDrawable(this, R.drawable.pop_category_con13));
                        aject_row01.setBackgroundDrawable(getDrawable(this, R.drawable.pop_category_con14));
                    } else {
                        aject_row00.setBackground(getDrawable(this, R.drawable.pop_category_con13));
                        aject_row01.setBackground(getDrawable(this, R.drawable.pop_category_con14));
                    }
                }

                // Category Click
                aject_row00.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // The popup is closed and nulled before the tag is checked, so even a tap
                        // on the blank cell closes it.
                        popupFemale.dismiss();
                        dimmedView.setVisibility(View.INVISIBLE);
                        popupCategoryView = null;
                        popupFemale = null;

                        int index = Integer.parseInt(view.getTag().toString());
                        if (index >= 0) {
                            StyleManager.selectedNameKey = title[index][1];
                            StyleManager.getSelectedGenderKey = StyleManager.genderMap.get("여성");

                            // After 200 ms, ImageUploadActivity, if present, and this activity are
                            // finished, and MainActivity gets MSG_STYLE_SEARCH 100 ms later, so
                            // the search starts with both screens gone.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {

                                    if (ImageUploadActivity.activity != null) ImageUploadActivity.activity.finish();
                                    finish();

                                    MainActivity.messageHandler.sendEmptyMessageDelayed(MainActivity.MSG_STYLE_SEARCH, 100);
                                }
                            }, 200);

                        }
                    }
                });

                // Same steps as the left cell; the blank right cell carries tag -1 and so stores
                // no keys.
                aject_row01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        popupFemale.dismiss();
                        dimmedView.setVisibility(View.INVISIBLE);
                        popupCategoryView = null;
                        popupFemale = null;

                        int index = Integer.parseInt(view.getTag().toString());
                        if (index >= 0) {
                            StyleManager.getSelectedGenderKey = StyleManager.genderMap.get("여성");
                            StyleManager.selectedNameKey = title[index][1];

                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {

                                    if (ImageUploadActivity.activity != null) ImageUploadActivity.activity.finish();
                                    finish();

                                    MainActivity.messageHandler.sendEmptyMessageDelayed(MainActivity.MSG_STYLE_SEARCH, 100);
                                }
                            }, 200);
                        }
                    }
                });
            }
        }

        // popupCategoryView is used as the anchor view for showAtLocation, so it must still be set
        // when this block runs.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                popupFemale.showAtLocation(popupCategoryView, Gravity.CENTER, 0, 0);
            }
        });
    }


    /**
     * Mirrors showPopupFemale, using the male category list and gender key and its own popupMale
     * field.
     */
    public void showPopupMale() {

        if (popupMale == null) {

            // For male categories
            popupCategoryView = getLayoutInflater().inflate(R.layout.popup_category, null, false);

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int mPopupWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, metrics);
            int mPopupHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 313, metrics);

            popupMale = new PopupWindow(popupCategoryView, mPopupWidth, mPopupHeight, true);
            popupMale.setAnimationStyle(android.R.style.Animation_Dialog);

            popupMale.getContentView().setFocusableInTouchMode(true);
            popupMale.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        popupMale.dismiss();
                        dimmedView.setVisibility(View.INVISIBLE);
                        popupCategoryView = null;
                        popupMale = null;
                        return true;
                    }
                    return false;
                }
            });

            TextView popup_title = (TextView) popupCategoryView.findViewById(R.id.category_title);
            popup_title.setText("남성 카테고리 선택");
            final String[][] title = StyleManager.categoryMap.get("남성");

            LinearLayout search_category_layout = (LinearLayout) popupCategoryView.findViewById(R.id.search_category_layout);
            // Same rounding as the female popup: an odd category count gets one more slot, and the
            // last right cell becomes a blank with tag "-1".
            int menu_count = title.length;
            if (menu_count % 2 != 0)  menu_count++;

            for (int i = 0; i < menu_count / 2; ++i) {
                View view = getLayoutInflater().inflate(R.layout.popup_category_row, null, false);
                search_category_layout.addView(view);

                TextView aject_row00 = (TextView) view.findViewById(R.id.category_row00);
                aject_row00.setText(title[i * 2][0]);
                aject_row00.setTag("" + (i * 2));

                TextView aject_row01 = (TextView) view.findViewById(R.id.category_row01);

                if (i * 2 + 1 < title.length) {
                    aject_row01.setText(title[i * 2 + 1][0]);
                    aject_row01.setTag("" + (i * 2 + 1));
                } else {
                    aject_row01.setText("");
                    aject_row01.setTag("-1");
                }

                // Marks the last row with the bottom background drawables.
                if (i * 2 >= (menu_count - 2)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        aject_row00.setBackgroundDrawable(getDrawable(this, R.drawable.pop_category_con13));
                        aject_row01.setBackgroundDrawable(getDrawable(this, R.drawable.pop_category_con14));
                    } else {
                        aject_row00.setBackground(getDrawable(this, R.drawable.pop_category_con13));
                        aject_row01.setBackground(getDrawable(this, R.drawable.pop_category_con14));
                    }
                }

                // Category Click
                aject_row00.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        popupMale.dismiss();
                        dimmedView.setVisibility(View.INVISIBLE);
                        popupCategoryView = null;
                        popupMale = null;

                        // A tag of "-1" marks the blank cell, so nothing is stored and no search
                        // is started.
                        int index = Integer.parseInt(v.getTag().toString());
                        if (index >= 0) {
                            StyleManager.getSelectedGenderKey = StyleManager.genderMap.get("남성");
                            StyleManager.selectedNameKey = title[index][1];

                            // The same 200 ms close followed by the 100 ms delayed
                            // MSG_STYLE_SEARCH as in the female popup.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {

                                    if (ImageUploadActivity.activity != null) ImageUploadActivity.activity.finish();
                                    finish();

                                    MainActivity.messageHandler.sendEmptyMessageDelayed(MainActivity.MSG_STYLE_SEARCH, 100);
                                }
                            }, 200);
                        }
                    }
                });

                // Right cell of the row; it behaves like the left cell.
                aject_row01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        popupMale.dismiss();
                        dimmedView.setVisibility(View.INVISIBLE);
                        popupCategoryView = null;
                        popupMale = null;

                        int index = Integer.parseInt(v.getTag().toString());
                        if (index >= 0) {
                            StyleManager.getSelectedGenderKey = StyleManager.genderMap.get("남성");
                            StyleManager.selectedNameKey = title[index][1];

                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {

                                    if (ImageUploadActivity.activity != null) ImageUploadActivity.activity.finish();
                                    finish();

                                    MainActivity.messageHandler.sendEmptyMessageDelayed(MainActivity.MSG_STYLE_SEARCH, 100);
                                }
                            }, 200);
                        }
                    }
                });
            }
        }

        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // Shown centered over the screen, above the dim layer that the gender popup made
                // visible.
                popupMale.showAtLocation(popupCategoryView, Gravity.CENTER, 0, 0);
            }
        });
    }


    /**
     * From Lollipop on the drawable comes from ContextCompat; older versions use the
     * Resources.getDrawable(int) call.
     */
    public static final Drawable getDrawable(Context mContext, int id) {
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            return ContextCompat.getDrawable(mContext, id);
        } else {
            return mContext.getResources().getDrawable(id);
        }
    }

    @Override
    public void finish() {
        // Only delegates to Activity.finish.
        super.finish();
    }

    /**
     * Deletes depth first: the children of a directory are removed before the directory itself,
     * because File.delete fails on a non-empty directory. A path that does not exist is left
     * untouched, and the results of delete are ignored.
     */
    public void deleteDirectory(File path) {

        if( path.exists() ) {

            if (path.isDirectory()) {

                File[] files = path.listFiles();

                for(int i = 0 ; i < files.length ; i++) {
                    if(files[i].isDirectory()) {
                        deleteDirectory(files[i]);
                    }
                    else {
                        files[i].delete();
                    }
                }
            }

            // Deletes the emptied directory, or the path itself when it is a plain file.
            path.delete();
        }

    }

}

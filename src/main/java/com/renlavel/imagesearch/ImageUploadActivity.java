/*
 * Lets the user frame a photo inside a square capture box and uploads the framed part. The photo
 * comes from the intent's data when the album extra is true, otherwise from StyleManager's photo
 * file URI. It is decoded on a worker thread and handed to the UI thread. A layout listener then
 * sets the bitmap and derives mCaptureViewScale from the image and capture view sizes, and the
 * Next handler reads that same field to cut a centred square from the zoomed view and pass it to
 * StyleManager.uploadImage. onDestroy recycles both views' bitmaps and releases the PhotoView
 * attacher.
 */
package com.renlavel.imagesearch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.renlavel.R;
import com.renlavel.util.ImageUtil;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageUploadActivity extends Activity {
    /**
     * Public static so other code can reach the live screen; onDestroy clears it only when it
     * still points at this instance.
     */
    public static ImageUploadActivity activity;
    static final String PHOTO_TAP_TOAST_STRING = "Photo Tap! X: %d  Y:%d  ID: %d";
    static final String SCALE_TOAST_STRING = "Scaled to: %.2ff";
    static final String TAG = "ImageMaskActivity";

    private Button btnNext;
    private FrameLayout imageViewFrameLayout;
    ImageView mCaptureImageView;
    /**
     * Ratio of the photo view's larger side to the matching capture view side, or 1 when the photo
     * view is not larger. The layout listener writes it and the Next handler reads it; until the
     * listener first runs it stays 1.
     */
    private float mCaptureViewScale = 1f;
    private Toast mCurrentToast;
    ImageView mImageView;
    /**
     * Adds pinch-zoom and pan to mImageView; its minimum scale is tied to mCaptureViewScale.
     */
    private uk.co.senab.photoview.PhotoViewAttacher mAttacher;
    private ProgressBar progressBar;
    private View btnBackView;
    View grid_layout;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the most recently created instance until another onCreate replaces it or it is destroyed.
        activity = this;
        setContentView(R.layout.activity_image_upload);
        imageViewFrameLayout = (FrameLayout)findViewById(R.id.image_frame);
        mImageView = (ImageView) findViewById(R.id.iv_photo);
        // The drawing cache must stay enabled because the Next handler rebuilds it and reads the
        // visible image through the attacher.
        mImageView.setDrawingCacheEnabled(true);
        mCaptureImageView = (ImageView) findViewById(R.id.img_capture);
        mCaptureImageView.setDrawingCacheEnabled(true);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2) ;
        mAttacher = new PhotoViewAttacher(mImageView);
        btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {

            public File makeDirectory(String dir_path) {
                File dir = new File(dir_path);
                if (!dir.exists()) {
                    dir.mkdirs(); // make diretories using dir_path
                }
                return dir;
            }

            public void onClick(View v) {
                try {
                    // PhotoView's getVisibleRectangleBitmap returns the view's drawing cache, so
                    // the stale cache is destroyed and rebuilt first to capture the current zoom
                    // and pan.
                    mImageView.destroyDrawingCache();
                    mImageView.buildDrawingCache();
                    Bitmap bitmap = mAttacher.getVisibleRectangleBitmap();

                    // crop the centred square that lies under the capture frame
                    double scaledWidth = bitmap.getWidth() / mCaptureViewScale;
                    // The same offset is used for x and y and the side is scaledWidth, so the
                    // square is centred on the assumption that the cache is square. Example: a
                    // 1080-wide cache with scale 1.5 gives side 720 and offset 180, cropping (180,
                    // 180, 720, 720); with scale 1 the crop is the full width at offset 0.
                    double leftOffset = (bitmap.getWidth() - scaledWidth) / 2;
                    Bitmap croppedImage = Bitmap.createBitmap(bitmap, (int) leftOffset, (int) leftOffset,
                            (int) scaledWidth, (int) scaledWidth);
                    // Shown only after the crop succeeds; the progress bar itself is handed to
                    // uploadImage.
                    progressBar.setVisibility(View.VISIBLE);
                    StyleManager.uploadImage(croppedImage,ImageUploadActivity.this,progressBar);

                } catch(Throwable e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        });
        btnBackView = findViewById(R.id.btn_back);
        btnBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        if(intent != null) {
            // Selects the photo source; a missing extra defaults to false, which takes the
            // camera-file branch.
            boolean isFromAlbum = intent.getBooleanExtra("android.intent.extra.album",false);
            if(isFromAlbum) {
                final Uri uri = intent.getData();
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Decoded off the UI thread, bounded to 600x600 and with rotation
                            // applied. If this throws, the catch below shows a toast on the UI
                            // thread. The inner toast covers failures in the UI-thread block.
                            final Bitmap bitmap = ImageUtil.getScaleImageBitmap(uri, ImageUploadActivity.this, 600, 600, ImageUtil.getImageRotation(uri,ImageUploadActivity.this));
                            runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    try {
                                        // Makes the frame as tall as the screen is wide; the
                                        // requestLayout below then fires the listener once the new
                                        // size is laid out.
                                        imageViewFrameLayout.getLayoutParams().height = ImageUtil.getScreenWidthInPixels(ImageUploadActivity.this);
                                        // Registered rather than measured directly because view
                                        // widths are still zero before layout. The listener is
                                        // never removed, so every later layout change of the frame
                                        // recomputes the scale and sets the bitmap again.
                                        imageViewFrameLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                            @Override
                                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                                int captureViewWidth = mCaptureImageView.getWidth();
                                                int captureViewHeight = mCaptureImageView.getHeight();
                                                int imageWidth = mImageView.getWidth();
                                                int imageHeight = mImageView.getHeight();
                                                mCaptureViewScale = 1f;
                                                // Landscape views compare widths and the rest
                                                // compare heights. Example: a 1080x1080 photo view
                                                // with a 720-high capture view takes the second
                                                // branch, giving scale 1080/720 = 1.5.
                                                if (imageWidth > imageHeight) {
                                                    if (imageWidth > captureViewWidth) {
                                                        mCaptureViewScale = (float) imageWidth / (float) captureViewWidth;
                                                    }
                                                }
                                                if (imageWidth <= imageHeight) {
                                                    if (imageHeight > captureViewHeight) {
                                                        mCaptureViewScale = (float) imageHeight / (float) captureViewHeight;
                                                    }
                                                }
                                                mImageView.setImageBitmap(bitmap);
                                                // With scale 1.5 the minimum zoom is about 0.667, so
                                                // the user can zoom out until the photo fits the
                                                // capture box; with scale 1 the minimum is 1.
                                                mAttacher.setMinimumScale(1 / mCaptureViewScale);
                                                // FIT_CENTER is set after the minimum scale so the
                                                // attacher lays the new bitmap out against the
                                                // updated limit.
                                                mAttacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                mImageView.invalidate();

                                            }
                                        });
                                        imageViewFrameLayout.requestLayout();
                                    }catch (Exception e){
                                        Toast.makeText(ImageUploadActivity.this, "이미지 로딩에 실패했습니다. 이미지를 다시 선택해 주세요!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }catch(Exception e){
                            runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    Toast.makeText(ImageUploadActivity.this, "이미지 로딩에 실패했습니다. 이미지를 다시 선택해 주세요!", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                }.start();

            }else{
                // Same pipeline as the album branch, reading from StyleManager's photo URI; the
                // two branches differ only in the failure message text.
                final Uri uri = StyleManager.getPhotoFileUri();
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            final Bitmap bitmap = ImageUtil.getScaleImageBitmap(uri, ImageUploadActivity.this, 600, 600, ImageUtil.getImageRotation(uri,ImageUploadActivity.this));
                            runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    try {
                                        // Same sizing and listener as the album branch; any change
                                        // to the scale rules must be made in both copies.
                                        imageViewFrameLayout.getLayoutParams().height = ImageUtil.getScreenWidthInPixels(ImageUploadActivity.this);
                                        imageViewFrameLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                            @Override
                                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                                int captureViewWidth = mCaptureImageView.getWidth();
                                                int captureViewHeight = mCaptureImageView.getHeight();
                                                int imageWidth = mImageView.getWidth();
                                                int imageHeight = mImageView.getHeight();
                                                // Reset first so a layout in which neither condition
                                                // holds leaves scale 1 rather than a value from an
                                                // earlier pass.
                                                mCaptureViewScale = 1f;
                                                if (imageWidth > imageHeight) {
                                                    if (imageWidth > captureViewWidth) {
                                                        mCaptureViewScale = (float) imageWidth / (float) captureViewWidth;
                                                    }
                                                }
                                                if (imageWidth <= imageHeight) {
                                                    if (imageHeight > captureViewHeight) {
                                                        mCaptureViewScale = (float) imageHeight / (float) captureViewHeight;
                                                    }
                                                }
                                                mImageView.setImageBitmap(bitmap);
                                                mAttacher.setMinimumScale(1 / mCaptureViewScale);
                                                mAttacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                mImageView.invalidate();

                                            }
                                        });
                                        imageViewFrameLayout.requestLayout();
                                    }catch (Exception e){
                                        Toast.makeText(ImageUploadActivity.this, "이미지 로딩에 실패했습니다. 이미지를 다시 촬영해 주세요!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }catch(Exception e){
                            runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    Toast.makeText(ImageUploadActivity.this, "이미지 로딩에 실패했습니다. 이미지를 다시 촬영해 주세요!", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                }.start();
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, including returns from other screens, not only once after
        // creation.
        StyleManager.getToken(ImageUploadActivity.this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown at all.
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onDestroy() {
        // A newer instance may already have replaced the static reference in its onCreate, so only
        // a reference that still points here is cleared.
        if (activity == this) {
            activity = null;
        }
        ImageUtil.recycleBitmap(mImageView);
        ImageUtil.recycleBitmap(mCaptureImageView);
        // Exceptions from cleanup are swallowed so that super.onDestroy is always reached.
        try {
            mAttacher.cleanup();
        } catch (Exception e) {}
        super.onDestroy();
    }

    private void showToast(CharSequence message) {
        // Cancelling the previous toast replaces it at once instead of queuing messages behind it.
        if(mCurrentToast != null) {
            mCurrentToast.cancel();
        }

        mCurrentToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        mCurrentToast.show();
    }

}

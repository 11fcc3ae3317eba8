/*
 * Shows a full-screen, title-less gallery of photos passed in the launching intent, one ImageView
 * per file inside a HorizontalPager, and lets the user ask for the photo on screen to be deleted.
 * onCreate reads the path list, decodes each file at reduced size, corrects its EXIF rotation and
 * adds it as a pager page. The screen-switch listener keeps currentPage up to date. The delete
 * dialog sends that index back to the caller as the "image_del" extra through setResult, then
 * finishes.
 */
package com.renlavel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.renlavel.util.ImageUtil;

import java.util.ArrayList;

public class ImagePopup extends Activity {

	ArrayList<String> imagePaths;
	int selectedIndex = 0;
	int imageCount = 0;
	/**
	 * Page shown first; it is chosen by which list key the intent carries: 0, 1 or 2.
	 */
	int startIndex = 10;
	boolean enabled = true;
	Bitmap[] bitmaps;
	/**
	 * 10 marks that the pager has not reported a switch yet; the delete handler then falls back to
	 * startIndex.
	 */
	int currentPage=10;

	private HorizontalPager pager;
	private Button deleteButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popupview);

		deleteButton = (Button) findViewById(R.id.delete);

		imagePaths = new ArrayList<String>();
		pager = (HorizontalPager) findViewById(R.id.horizontal_pager);
		pager.setOnScreenSwitchListener(onScreenSwitchListener);
		pager.setBackgroundColor(Color.BLACK);

		BitmapFactory.Options options = new BitmapFactory.Options();
		// inSampleSize 2 decodes each image at half width and half height, a quarter of the
		// pixels, e.g. a 4000x3000 photo becomes 2000x1500.
		options.inSampleSize = 2;

		// The three keys are checked in order and each later match overwrites the earlier one, so
		// if "array2" and "array3" are both present, the "array3" list is used and the pager opens
		// at page 2. With none present, imageCount stays 0 and no pages are added.
		if(getIntent().hasExtra("array1")){
			imagePaths = getIntent().getStringArrayListExtra("array1");
			imageCount = imagePaths.size();
			startIndex =0;
		}
		if(getIntent().hasExtra("array2")){
			imagePaths = getIntent().getStringArrayListExtra("array2");
			imageCount = imagePaths.size();
			startIndex =1;
		}		
		if(getIntent().hasExtra("array3")){
			imagePaths = getIntent().getStringArrayListExtra("array3");
			imageCount = imagePaths.size();
			startIndex =2;
		}	

		bitmaps = new Bitmap[imageCount];

		for (int i = 0; i < imageCount; i++) {
			Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(i),
					options);
			// The orientation read from the file's EXIF data is handed to GetRotatedBitmap so the
			// page appears upright.
			int orientation = ImageUtil.GetExifOrientation(imagePaths.get(i));
			bitmaps[i] = ImageUtil.GetRotatedBitmap(bitmap, orientation);
			ImageView iv = new ImageView(getBaseContext());
			iv.setImageBitmap(bitmaps[i]);
			pager.addView(iv);
		}

		pager.setCurrentScreen(startIndex);
		deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder alert_confirm = new AlertDialog.Builder(ImagePopup.this);
				alert_confirm.setTitle("사진삭제")
				.setMessage("이미지를 삭제하시겠습니까?")
				.setCancelable(true)
				.setPositiveButton("확인", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent res_intent = new Intent();
						// Example: the user never swipes and startIndex is 1; currentPage is still
						// 10, so "1" is sent back.
						if(currentPage == 10){
							currentPage = startIndex;
						}
						// The index travels as a string, so the receiving activity has to parse
						// it.
						res_intent.putExtra("image_del",String.valueOf(currentPage) );
						Log.e("image_del","curent = "+currentPage);
						setResult(RESULT_OK, res_intent);
						finish();
					}
				}).setNeutralButton("취소", null);

				
				alert_confirm.setNegativeButton(null, null);

				alert_confirm.show();
			}
		});


	}

	private final HorizontalPager.OnScreenSwitchListener onScreenSwitchListener = new HorizontalPager.OnScreenSwitchListener() {
		@Override
		public void onScreenSwitched(final int screen) {
			// Records the page the pager reports so the delete dialog can return it; only screens
			// 0 to 2 also get an animated scroll.
			currentPage = screen;
			switch (screen) {
			case 0:
				pager.scrollToScreen(0, true);
				break;
			case 1:
				pager.scrollToScreen(1, true);
				break;
			case 2:
				pager.scrollToScreen(2, true);
				break;
			}

		}
	};
}

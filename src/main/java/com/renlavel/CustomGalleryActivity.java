/*
 * Lets the user pick photos from the device image store in a grid and returns the picks to the
 * caller. onCreate sets the layout, configures the shared image loader, builds the grid with a
 * multi-select adapter, then fixes orientation: phones are locked to portrait, tablets get a
 * column count for the current orientation. The image list is queried and handed to the adapter
 * through the handler. Clicks toggle items up to a limit derived from the "ImageList_Size" extra,
 * and the OK button returns paths and URIs with RESULT_OK.
 */
package com.renlavel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavel.util.DeviceUtil;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class CustomGalleryActivity extends Activity {

	public GridView gridView;
	Handler handler;
	ImageGridAdapter galleryAdapter;

	private ImageLoader imageLoader;

	/**
	 * Static, so it is shared across instances; updated together with the grid's column count on
	 * each orientation change.
	 */
	public static int columnCount = 3;
	int selectedCount = 0;
	int maxCount = 3;
	TextView countText;
	Button okButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
	
		// Runs before setupViews because the adapter and scroll listener are given imageLoader.
		initImageLoader();
		
		setupViews();
		
        if (!DeviceUtil.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else
		{
        	// setupViews has already assigned gridView, which onConfigurationChanged needs; this
        	// applies 3 or 5 columns for the orientation at start.
        	onConfigurationChanged(Resources.getSystem().getConfiguration());
		}  
	}

	private void initImageLoader() {
	    try {
	        // On any exception in this block the stack trace is printed and imageLoader stays
	        // unset.
	        String CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp_tmp";
	        new File(CACHE_DIR).mkdirs();
	        File cacheDir = StorageUtils.getOwnCacheDirectory(getBaseContext(), ".temp_tmp");
	
	        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, halving bitmap
	        // memory for the thumbnails.
	        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
	            .cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
	            .bitmapConfig(Bitmap.Config.RGB_565).build();
	        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getBaseContext())
	            .defaultDisplayImageOptions(defaultOptions).diskCache(new UnlimitedDiskCache(cacheDir))
	            .memoryCache(new WeakMemoryCache());
	
	        ImageLoaderConfiguration config = builder.build();
	        imageLoader = ImageLoader.getInstance();
	        imageLoader.init(config);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}

	private void setupViews() {

		int listSize = getIntent().getIntExtra("ImageList_Size", 0);
		
		handler = new Handler();
		gridView = (GridView) findViewById(R.id.gridGallery);
		gridView.setFastScrollEnabled(true);
		galleryAdapter = new ImageGridAdapter(getApplicationContext(), imageLoader);
		/*****************
		 * 다중 이미지 선택
		 */
		PauseOnScrollListener listener = new PauseOnScrollListener(imageLoader, true, true);
		gridView.setOnScrollListener(listener);
		findViewById(R.id.llBottomContainer).setVisibility(View.VISIBLE);

		gridView.setOnItemClickListener(itemMulClickListener);
		gridView.setSelector(new ColorDrawable(0));
		galleryAdapter.setMultiSelect(true);
		gridView.setAdapter(galleryAdapter);

		okButton = (Button) findViewById(R.id.btnGalleryOk);
		okButton.setOnClickListener(mOkClickListener);
		countText = (TextView) findViewById(R.id.count);
		
		// The limit shrinks by the images the caller already holds: an ImageList_Size of 1 gives
		// maxCount 2 and the counter reads "0/2"; a missing extra defaults to 0, keeping the limit
		// at 3.
		maxCount = maxCount - listSize;
		countText.setText("0" + "/" + maxCount);
		
		Thread thread = new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				// handler was created on the UI thread earlier in this method, so loadImageList
				// and setItems run on the UI thread.
				handler.post(new Runnable() {
					public void run() {
						galleryAdapter.setItems(loadImageList());
					}
				});
				Looper.myLooper().quit();
				Looper.loop();
			};
		};
		thread.start();
	}

	/*****************************
	 * ORIENTATION 체크
	 ****************************/
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.d("aaa","ORIENTATION_LANDSCAPE");
		// Orientations other than portrait and landscape leave the columns unchanged.
		switch (newConfig.orientation)
		{
			case Configuration.ORIENTATION_PORTRAIT:
				gridView.setNumColumns(3);
				columnCount = 3;
				Log.d("aaa","ORIENTATION_PORTRAIT");
				break;
			// 가로모드
			case Configuration.ORIENTATION_LANDSCAPE:
				Log.d("aaa","ORIENTATION_LANDSCAPE");
				gridView.setNumColumns(5);
				columnCount = 5;
				break;
		}
	}
	
	private ArrayList<ImageItem> loadImageList() {
		ArrayList<ImageItem> tempList = new ArrayList<ImageItem>();
		try
		{
			String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
			// Sorted by _ID ascending; the list is reversed at the end so the highest IDs come
			// first.
			Cursor images = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media._ID);

			if (images != null && images.getCount() > 0)
			{
				while (images.moveToNext())
				{
					ImageItem item = new ImageItem();
					int dataColumnIndex = images.getColumnIndex(MediaStore.Images.Media.DATA);
					item.path = images.getString(dataColumnIndex);

					Log.d("jhy", "sdcardPath  : " + item.path);
					
					 File imagePath = new File(item.path);
	                 item.uri = Uri.fromFile(imagePath);
										
					tempList.add(item);
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		// Also runs after an exception, so a partial list is returned reversed; a null or empty
		// cursor yields an empty list.
		Collections.reverse(tempList);

		return tempList;
	}

	// 버튼 클릭 이벤트
	View.OnClickListener mOkClickListener = new View.OnClickListener() {
		public void onClick(View v) {

			ArrayList<ImageItem> selected = galleryAdapter.getSelected();
			galleryAdapter.getSelected();
			String[] allPath = new String[selected.size()];

			ArrayList<Uri> allUri = new ArrayList<Uri>();

			// Both extras are filled in the order getSelected returns items, so index i refers to
			// the same image in all_path and all_uri.
			for (int i = 0; i < allPath.length; i++)
			{
				allPath[i] = selected.get(i).path;
				allUri.add(selected.get(i).uri);
				Log.d("jhy", "allPath[i] " + allPath[i]);
			}
			Intent data = new Intent().putExtra("all_path", allPath);
			data.putExtra("all_uri", allUri);

			setResult(Activity.RESULT_OK, data);
			finish();
		}
	};
	
	//멀티 아이템 선택
	AdapterView.OnItemClickListener itemMulClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

			boolean ret = galleryAdapter.willSelect(v, position);
			Log.d("jhy","111111111111111111111 mItemMulClickListener");
			
			// The toast is shown only when the selection already equals maxCount and willSelect
			// returned true; otherwise the value returned by toggleSelection becomes the counter,
			// for example "2/3".
			if(galleryAdapter.getSelected().size() == maxCount && ret)
			{
				Toast.makeText(getApplicationContext(), "사진을 "+maxCount+"장 이상 체크할 수 없습니다.", Toast.LENGTH_SHORT).show();
			}
			else
			{
				selectedCount = galleryAdapter.toggleSelection(v, position);
				countText.setText(selectedCount + "/" + maxCount);
			}
			Log.d("jhy","111111111111111111111 onItemClick");
		}
	};
	
	@Override
	protected void onDestroy() {
		Log.d("OOMTEST","onDestroy");
		super.onDestroy();

		// Releases the adapter's items and cache once the activity is destroyed.
		galleryAdapter.clearItems();
		galleryAdapter.clearCache();

		System.gc();
	}
}

/*
 * Shows a fixed list of seven share options and returns the tapped one's position to the caller
 * under "select_result" with RESULT_OK. The back key and the close control finish without setting
 * a result.
 */
package com.renlavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class HowAboutListActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{

	private ArrayList<MenuItem2> items;
	
	private LinearLayout closeButton;

	private ListView listView;
	private MenuAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_dialog);
		
		this.items = new ArrayList<MenuItem2>();
		
		//컨텐츠 선언
		loadItems();
		
		//리스트뷰 선언
		listView = (ListView) findViewById(R.id.listshare);
		listView.setOnItemClickListener(this);
		
		//닫기 버튼 리스너
		closeButton = (LinearLayout)findViewById(R.id.btn_ab_close);
		closeButton.setOnClickListener(this);
		adapter = new MenuAdapter(this, items);
		listView.setAdapter(adapter);
	}
	
	/**
	 * 
	 * @Method Name : loadItems
	 * @description : 미리정의되어있는 컨텐츠 배열을 리스트에 추가시킨다.
	 */
	protected void loadItems() {
        // 미리 정의된 컨텐츠 배열을 리스트에 추가
	        String[] titles = {"문자 보내기", "메일 보내기", "카카오톡 보내기", "카카오스토리 보내기", "페이스북", "트위터", "다른 앱 이거어때 하기"};         
	        // Cleared first so repeated calls do not duplicate entries; each item's id equals its
	        // index in titles.
	        items.clear();
	        for (int i = 0; i < titles.length; i++) {
	            MenuItem2 item = new MenuItem2(i, titles[i]);
	            items.add(item);
	        }
	    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// finish() runs, then the event is still passed to the superclass.
				finish();
				break;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int product,
			long id) {
		Intent i = new Intent();
		// product is the clicked position, so tapping "페이스북" returns 4, matching the id given in
		// loadItems.
		i.putExtra("select_result", product);
		setResult(RESULT_OK, i);
		finish();
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_ab_close:
			finish();
			break;

		}
		
	}

}

/*
 * Lets the user pick one phone number from the device contacts and returns it to the calling
 * activity. On creation it reads every phone row sorted by name, formats the numbers, drops
 * duplicate rows and shows the remaining names in an IndexableListView whose adapter also supplies
 * index sections. Typing in the search field filters the names and rebuilds filteredContacts so it
 * stays aligned with the visible rows. Tapping a row gathers all numbers of that contact, and
 * choosing one sets the result and finishes.
 */
package com.renlavel.contacts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavel.R;
import com.renlavel.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class IndexableListViewActivity extends Activity {

	/**
	 * Row i of the visible list is element i here; filter() replaces this list on every search.
	 */
	private ArrayList<Contact> filteredContacts;	// 실 데이터 저장 리스트
	private ArrayList<Contact> allContacts;			// 전체 저장 리스트
	private ArrayList<Contact> dedupedContacts;		// 중복제거후 저장 리스트
	private Context activityContext;
	/**
	 * The adapter is built on this same list object, so filter() clearing and refilling its items
	 * changes this field too.
	 */
	private ArrayList<String> listItems;			// 표시되는 리스트
	private IndexableListView listView;
	private ImageView clearButton;
	private EditText searchField;
	private LinearLayout contentLayout, emptyLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.contacts);
		activityContext = this;
		emptyLayout = (LinearLayout) findViewById(R.id.contact_nothing_layout);
		contentLayout = (LinearLayout) findViewById(R.id.contact_list_layout);
		
		//초기화
		dedupedContacts = new ArrayList<Contact>();
		listItems = new ArrayList<String>();
		
		allContacts = loadContacts(); // 주소록 불러오기

		//중복 제거
		for(int i=0; i < allContacts.size();i++){
			Boolean flag = false;
			for(int j=0; j < dedupedContacts.size();j++){
				if( (allContacts.get(i).getPhone().equals(dedupedContacts.get(j).getPhone())) && (allContacts.get(i).getName().equals(dedupedContacts.get(j).getName())) ){
					flag = true;
					break;
				} else {
					if(!flag){
						if( (allContacts.get(i).getContactId() == dedupedContacts.get(j).getContactId()) && (allContacts.get(i).getName().equals(dedupedContacts.get(j).getName())) ){
							flag = true;
							break;
						}
					}
				}
			}
			if( !flag ) {
				dedupedContacts.add(allContacts.get(i));
				listItems.add(allContacts.get(i).getName());
			}
		}
		
		filteredContacts = new ArrayList<Contact>();
		filteredContacts.addAll(dedupedContacts);
		
		// With no names, the empty-state layout replaces the list.
		if(listItems.size() == 0){
			contentLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			contentLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
		
		// 초기 주소록 수
		if (AppConfig.isDebug()) Log.d("NUNO", "allList : " + allContacts.size());
		// 중복 없이 걸러낸  주소록
		if (AppConfig.isDebug()) Log.d("NUNO", "comList : " + dedupedContacts.size());

		// 표시되는 리스트
		if (AppConfig.isDebug()) Log.d("NUNO", "mItems : " + listItems.size());
		
		SectionAdapter adapter = new SectionAdapter(this, android.R.layout.simple_list_item_1, listItems);
		listView = (IndexableListView) findViewById(R.id.listview);
		listView.setAdapter(adapter);
		listView.setFastScrollEnabled(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adView, View parent, int position, long id) {
				// position counts the currently filtered rows, which is why getNamesForNumber
				// looks it up in filteredContacts.
				final String itemAtPosition = (String) adView.getItemAtPosition(position);	// 선택된 주소록 이름
				final ArrayList<String> phones = getNamesForNumber(position, itemAtPosition);									// 선택된 주소록의 폰numbers
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activityContext);
				alertBuilder.setTitle(itemAtPosition)
					.setItems(phones.toArray(new CharSequence[phones.size()]), new DialogInterface.OnClickListener() {
						// Choosing a number returns it with the name as "name" and "phone" extras
						// under RESULT_OK and closes the activity; the negative button only
						// dismisses the dialog.
						public void onClick(DialogInterface dialog, int which) {
							Toast.makeText(activityContext, itemAtPosition + ", " + phones.get(which), Toast.LENGTH_LONG).show();
							Intent intent = new Intent();
							intent.putExtra("name", itemAtPosition);
							intent.putExtra("phone", phones.get(which));
							setResult(RESULT_OK, intent);
							finish();
						}
					})
					.setNegativeButton("취소", null)
					.show();
			}
		});
		
		clearButton = (ImageView) findViewById(R.id.name_clear_btn);
		clearButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				// Clearing the text fires the watcher below, which restores the full list and
				// hides this button.
				searchField.setText("");
			}
		});
		
		searchField = (EditText) findViewById(R.id.search_name);
		searchField.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void afterTextChanged(Editable s) {
				final String searchText = searchField.getText().toString().toLowerCase(Locale.getDefault());
				adapter.filter(searchText);
				if("".equals(searchText)){
					clearButton.setVisibility(View.GONE);
				} else {
					clearButton.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes the activity, and the default key handling still runs afterwards.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				finish();
				break;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	// 선택한 사람의 폰번호들
	private ArrayList<String> getNamesForNumber(int position, final String itemAtPosition) {
		
		// 선택된 사람의 폰번호들
		ArrayList<String> phons = new ArrayList<String>();

		// Scans allContacts rather than the deduped list so every number of the tapped contact is
		// offered. A row qualifies when its contact id matches the tapped row's and its name
		// equals the shown name. Numbers already collected are skipped, and the rest keep the
		// query's order.
		for ( int i = 0; i < allContacts.size(); i++ ) {
			Contact contact = allContacts.get(i);
			if( contact.getContactId() == filteredContacts.get(position).getContactId() ){
				if( contact.getName().equals(itemAtPosition) ){
					Boolean flag = false;
					for( int j = 0; j < phons.size(); j++ ) {
						if( phons.get(j).equals( contact.getPhone() ) ) {
							flag = true;
							break;
						}
					}
					if( !flag ) phons.add( contact.getPhone() );
				}
			}
		}
		return phons;
	}

	private ArrayList<Contact> loadContacts() {
		
		// Columns are read by position below, so index 0 is CONTACT_ID, 1 is NUMBER and 2 is
		// DISPLAY_NAME, as listed here; rows come back sorted by display name.
		String[] projection = { ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER,
		        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME };
		Cursor phones = managedQuery( ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
		        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME+ " COLLATE LOCALIZED ASC" );
		ArrayList<Contact> contactlist = new ArrayList<Contact>();

		if ( phones.moveToFirst() ) {
			do {
				Contact contact = new Contact();
				String number = phones.getString( 1 );
				number = number.replaceAll("-", "");
				// After dashes are stripped, 10-digit numbers split as 2-4-rest after a leading
				// "02" and 3-3-rest otherwise. Other lengths above 8 split as 2-3-rest or
				// 3-4-rest. For example, 0212345678 becomes 02-1234-5678, 0311234567 becomes
				// 031-123-4567 and 01012345678 becomes 010-1234-5678. Numbers of 8 digits or fewer
				// stay unchanged.
				if( number.length() == 10 )
					number = "02".equals( number.substring(0,2) ) ? number.substring(0,2)+"-"+number.substring(2,6)+"-"+number.substring(6) : number.substring(0,3)+"-"+number.substring(3,6)+"-"+number.substring(6);
				else if( number.length() > 8 ) {
					if( "02".equals( number.substring(0,2) ) )
				    	number = number.substring(0,2)+"-"+number.substring(2,5)+"-"+number.substring(5);
				    else
				    	number = number.substring(0,3)+"-"+number.substring(3,7)+"-"+number.substring(7);
				}
				
				contact.setContactId( phones.getLong(0) );
				contact.setPhone( number );
				contact.setName( phones.getString(2) );

				contactlist.add( contact );
				
			} while ( phones.moveToNext() );
			
		}
		if (AppConfig.isDebug()) Log.d("NUNO", "contactlist " + contactlist.size());
		return contactlist;
	}

	/**
	 * An adapter over the visible names that also serves as the section indexer for fast
	 * scrolling; its sections are the characters of sectionChars.
	 */
	private class SectionAdapter extends ArrayAdapter<String> implements SectionIndexer {

		/**
		 * Index 0 is "#" and indices 1 to 14 are the consonants; the constructor appends uppercase
		 * Latin letters from index 15 on.
		 */
		private String sectionChars = "#ㄱㄴㄷㄹㅁㅂㅅㅇㅈㅊㅋㅌㅍㅎ";
		List<String> items;
		HashMap<String, Integer> sectionIndexMap;
		private ArrayList<String> originalItems;

		public SectionAdapter(Context context, int textViewResourceId, List<String> objects) {
			super(context, textViewResourceId, objects);
			items = objects;

			// initialize the mapIndex, 맵함수 init
			sectionIndexMap = new LinkedHashMap<String, Integer>();
			// Only names starting with an ASCII letter add a section. The map keeps letters in
			// order of first appearance, and each value ends up as the last index with that
			// letter; for example, names Bob, amy, Ben give sections B then A.
			for (int i = 0; i < items.size(); i++) {
				String str = items.get(i).substring(0, 1);
				char codecheck = str.charAt(0);
				if (('a' <= codecheck && codecheck <= 'z') || ('A' <= codecheck && codecheck <= 'Z')) {
					String strupper = str.toUpperCase(Locale.US);
					sectionIndexMap.put(strupper, i);
				}
			}

			Set<String> sectionLetters = sectionIndexMap.keySet();
			for (Object sectionLetter : sectionLetters) {
				sectionChars += sectionLetter.toString();
			}
			
			// A separate copy, so the full name list survives filter() clearing items.
			originalItems = new ArrayList<String>();
			originalItems.addAll(items);
			
			if (AppConfig.isDebug()) Log.d("NUNO", "mapIndex : " + sectionIndexMap.toString());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);

			TextView tv = (TextView) v.findViewById(android.R.id.text1);
			tv.setTextColor(Color.BLACK);
			return v;
		}

		// 초성 표시
		public int getPositionForSection(int section) {
			// Searches from the requested section downward and returns the first row that
			// TextMatcher matches, so an empty section falls back to the nearest earlier one. For
			// example, asking for section 3 with no matching name tries 2, then 1, then section 0,
			// which tests first characters against the digits 0 to 9. Returns row 0 when nothing
			// matches.
			for(int i = section; i >= 0; --i) {
				for (int j = 0; j < getCount(); ++j) {
					if ( i == 0 ) {
						for(int k = 0; k <= 9; ++k) {// For numeric section, 0-9
							if (TextMatcher.matches(String.valueOf(getItem(j).charAt(0)), String.valueOf(k)))
								return j;
						}
					} else {
						if (TextMatcher.matches(String.valueOf(getItem(j).charAt(0)), String.valueOf(sectionChars.charAt(i))))
							return j;
					}
				}
			}
			return 0;
		}

		public int getSectionForPosition(int pos) {
			// Every position reports section 0.
			return 0;
		}

		public Object[] getSections() {
			// One single-character string for each character of sectionChars, in the same order
			// getPositionForSection indexes them.
			String[] sections = new String[sectionChars.length()];
			for (int i = 0; i < sectionChars.length(); i++)
				sections[i] = String.valueOf(sectionChars.charAt(i));

			return sections;
		}
		
		// 검색시 필터링
	    public void filter(String charText) {
	    	if (AppConfig.isDebug()) Log.d("NUNO", "charText :" + charText);
	    	
	    	charText = charText.toLowerCase(Locale.getDefault());
	    	items.clear();
	    	filteredContacts = new ArrayList<Contact>();
	    	

	    	// An empty query restores every name and the full deduped contact list.
	    	if (charText.length() == 0) {
				items.addAll(originalItems);
				filteredContacts.addAll(dedupedContacts);
			} else {
				// Uses index i into both originalItems and dedupedContacts, relying on them being
				// built in the same order, so each kept name stays paired with its contact.
				for(int i=0; i< originalItems.size(); i++){
					String originalItem = originalItems.get(i).toString();
					Contact contact = dedupedContacts.get(i);
					if( TextMatcher.matches(originalItem.toLowerCase(Locale.getDefault()), charText) ) {
						items.add(originalItem);
						filteredContacts.add(contact);
					}
				}   
	    	}	
	    	// Refreshes the list with the refilled items.
	    	notifyDataSetChanged();
	    }
	}
}

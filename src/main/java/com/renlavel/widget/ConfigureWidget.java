/*
 * Configuration screen for Widget_4_2: four spinners pick distinct entries from one shared item
 * list, and a fifth picks a refresh interval. The choices are loaded from Prefs on start and
 * written back on OK. Saving stores both each item's text (widget_itemN) and its position
 * (widget_optionN). It then redraws either the single widget named by the launching intent or,
 * when a "SETTING" extra is present, every Widget_4_2 instance.
 */
package com.renlavel.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.renlavel.R;
import com.drataro.sdk.common.util.Prefs;

public class ConfigureWidget extends Activity
{
	/**
	 * Plain layouts that act as buttons through the click listeners set in onCreate.
	 */
	LinearLayout okButton;
	LinearLayout cancelButton;
	
	Spinner spinnerItem1;
	Spinner spinnerItem2;
	Spinner spinnerItem3;
	Spinner spinnerItem4;
	
	Spinner timeSpinner;
	
	/**
	 * Non-empty when the screen is opened with a "SETTING" extra; this selects the
	 * update-all-widgets path on save.
	 */
	String settingExtra = "";
	
	/**
	 * Stays 0 when the intent carries no extras.
	 */
	int widgetId = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_configure_layout);
		
		spinnerItem1 = (Spinner)findViewById(R.id.select1);
		spinnerItem2 = (Spinner)findViewById(R.id.select2);
		spinnerItem3 = (Spinner)findViewById(R.id.select3);
		spinnerItem4 = (Spinner)findViewById(R.id.select4);
		
		// One adapter is shared by all four spinners, so a position means the same entry of the
		// widget_select array in each of them.
		ArrayAdapter<CharSequence> spinnerItemAdapter = ArrayAdapter.createFromResource(ConfigureWidget.this, R.array.widget_select, R.layout.widget_spinner_style);
		spinnerItemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerItem1.setAdapter(spinnerItemAdapter);
		spinnerItem2.setAdapter(spinnerItemAdapter);
		spinnerItem3.setAdapter(spinnerItemAdapter);
		spinnerItem4.setAdapter(spinnerItemAdapter);
		
		// An empty stored value means nothing has been saved yet, so the defaults 0, 1, 2 and 3
		// give four distinct items. Otherwise the string is a position written by saveListener and
		// parsed back to an int.
		if(new Prefs(getApplicationContext()).getString("widget_option1").equals(""))
		{
			spinnerItem1.setSelection(0);
		}
		else
		{
			spinnerItem1.setSelection(Integer.parseInt(new Prefs(getApplicationContext()).getString("widget_option1")));
		}
		
		if(new Prefs(getApplicationContext()).getString("widget_option2").equals(""))
		{
			spinnerItem2.setSelection(1);
		}
		else
		{
			spinnerItem2.setSelection(Integer.parseInt(new Prefs(getApplicationContext()).getString("widget_option2")));
		}
		
		if(new Prefs(getApplicationContext()).getString("widget_option3").equals(""))
		{
			spinnerItem3.setSelection(2);
		}
		else
		{
			spinnerItem3.setSelection(Integer.parseInt(new Prefs(getApplicationContext()).getString("widget_option3")));
		}
		
		if(new Prefs(getApplicationContext()).getString("widget_option4").equals(""))
		{
			spinnerItem4.setSelection(3);
		}
		else
		{
			spinnerItem4.setSelection(Integer.parseInt(new Prefs(getApplicationContext()).getString("widget_option4")));
		}
		
		timeSpinner = (Spinner)findViewById(R.id.widget_option);
		ArrayAdapter<CharSequence> timeSpinnerAdapter = ArrayAdapter.createFromResource(ConfigureWidget.this, R.array.widget_select_option, R.layout.widget_spinner_style);
		timeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeSpinner.setAdapter(timeSpinnerAdapter);
		
		// Maps the stored interval string back to a spinner index, using the same five strings
		// saveListener writes. Any other value, including an empty one, leaves the spinner at its
		// initial position.
		if(new Prefs(getApplicationContext()).getString("widget_time").equals("0"))
		{
			timeSpinner.setSelection(0);
		}
		else if(new Prefs(getApplicationContext()).getString("widget_time").equals("180000"))
		{
			timeSpinner.setSelection(1);
		}
		else if(new Prefs(getApplicationContext()).getString("widget_time").equals("360000"))
		{
			timeSpinner.setSelection(2);
		}
		else if(new Prefs(getApplicationContext()).getString("widget_time").equals("720000"))
		{
			timeSpinner.setSelection(3);
		}
		else if(new Prefs(getApplicationContext()).getString("widget_time").equals("1440000"))
		{
			timeSpinner.setSelection(4);
		}
		
		okButton = (LinearLayout)findViewById(R.id.okconfig);
		okButton.setOnClickListener(saveListener);
		
		cancelButton = (LinearLayout)findViewById(R.id.cancleconfig);
		cancelButton.setOnClickListener(cancelListener);
		
		Intent intent = getIntent();
		settingExtra = intent.getStringExtra("SETTING");
		// getStringExtra returns null when the extra is absent, so null is normalised to "" for
		// the equals checks below.
		if(settingExtra == null)
			settingExtra = "";
		
		//appWidgetId 가져오기
		Bundle extras = intent.getExtras();
		if(extras != null)
			widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		
		// INVALID_APPWIDGET_ID is 0, so the screen also closes when there are no extras and no
		// "SETTING" extra, because there is nothing to configure.
		if(settingExtra.equals("") && widgetId == AppWidgetManager.INVALID_APPWIDGET_ID)
		{
			finish();
		}
	}
	
	/**
	 * Saves only if all six pairs of spinner positions differ. Otherwise it shows a toast and
	 * keeps the screen open for correction.
	 */
	private View.OnClickListener saveListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			Context context = ConfigureWidget.this;
			if(spinnerItem1.getSelectedItemPosition() != spinnerItem2.getSelectedItemPosition() &&
				spinnerItem1.getSelectedItemPosition() != spinnerItem3.getSelectedItemPosition() &&
				spinnerItem1.getSelectedItemPosition() != spinnerItem4.getSelectedItemPosition() &&
				spinnerItem2.getSelectedItemPosition() != spinnerItem3.getSelectedItemPosition() &&
				spinnerItem2.getSelectedItemPosition() != spinnerItem4.getSelectedItemPosition() &&
				spinnerItem3.getSelectedItemPosition() != spinnerItem4.getSelectedItemPosition())
			{
				// Item labels joined in spinner order, for example "A,B,C,D", and passed to
				// Widget_4_2.updateWidget.
				String checkItems = spinnerItem1.getSelectedItem().toString() + "," + spinnerItem2.getSelectedItem().toString() + "," +
							 spinnerItem3.getSelectedItem().toString() + "," + spinnerItem4.getSelectedItem().toString();
				
				new Prefs(getApplicationContext()).putString("widget_item1", "" + spinnerItem1.getSelectedItem().toString());
				
				new Prefs(getApplicationContext()).putString("widget_item2", "" + spinnerItem2.getSelectedItem().toString());
				
				new Prefs(getApplicationContext()).putString("widget_item3", "" + spinnerItem3.getSelectedItem().toString());
				
				new Prefs(getApplicationContext()).putString("widget_item4", "" + spinnerItem4.getSelectedItem().toString());
				
				// Positions are stored as strings so onCreate can parse them to restore the
				// selections.
				new Prefs(getApplicationContext()).putString("widget_option1", "" + spinnerItem1.getSelectedItemPosition());
				
				new Prefs(getApplicationContext()).putString("widget_option2", "" + spinnerItem2.getSelectedItemPosition());
				
				new Prefs(getApplicationContext()).putString("widget_option3", "" + spinnerItem3.getSelectedItemPosition());
				
				new Prefs(getApplicationContext()).putString("widget_option4", "" + spinnerItem4.getSelectedItemPosition());
				
				// Each index maps to the fixed string that onCreate matches. A position outside 0
				// to 4 leaves widget_time unchanged.
				if(timeSpinner.getSelectedItemPosition() == 0) {
					new Prefs(getApplicationContext()).putString("widget_time", "0");
				}
				else if(timeSpinner.getSelectedItemPosition() == 1) {
					new Prefs(getApplicationContext()).putString("widget_time", "180000");
				}
				else if(timeSpinner.getSelectedItemPosition() == 2) {
					new Prefs(getApplicationContext()).putString("widget_time", "360000");
				}
				else if(timeSpinner.getSelectedItemPosition() == 3) {
					new Prefs(getApplicationContext()).putString("widget_time", "720000");
				}
				else if(timeSpinner.getSelectedItemPosition() == 4) {
					new Prefs(getApplicationContext()).putString("widget_time", "1440000");
				}
				
				//Widget_4_2 Update
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
				
				// Launched for one widget, so only that id is redrawn.
				if(settingExtra.equals(""))
				{
					Widget_4_2.updateWidget(context, appWidgetManager, widgetId, checkItems);
				}
				else	// 동일한 타입의 모든 위젯 
				{
					// Redraws every placed Widget_4_2 with the same items; with none placed, the
					// id array is empty and the loop does nothing.
					ComponentName cn = new ComponentName(context, Widget_4_2.class);
					AppWidgetManager mgr = AppWidgetManager.getInstance(ConfigureWidget.this);
					int[] ids = mgr.getAppWidgetIds(cn);
					for(int appWidgetId : ids) {
						Widget_4_2.updateWidget(context, appWidgetManager, appWidgetId, checkItems);
					}
				}
				
				// The host expects RESULT_OK with the widget id before it keeps a newly added
				// widget.
				Intent resultValue = new Intent();
				resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
				setResult(RESULT_OK, resultValue);
				
				finish();
			}
			else
			{
				Toast.makeText(context, "중복 선택 항목이 있습니다", Toast.LENGTH_LONG).show();
			}
		}
	};
	
	private View.OnClickListener cancelListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			// Finishes without setResult, so the result stays RESULT_CANCELED.
			finish();
		}
	};
}

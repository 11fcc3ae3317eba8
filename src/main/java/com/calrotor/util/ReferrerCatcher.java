/*
 * Handles a broadcast whose "referrer" extra holds a dot-separated prefix, id and info. When the
 * prefix is "ohc", it saves the info in the "OHPref" preferences under a key built from the id. It
 * then builds a query-string URL from those values and today's date and passes it to a
 * ReferrerUploader task. Any failure to parse is caught and logged.
 */
package com.calrotor.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

public class ReferrerCatcher extends BroadcastReceiver{

	String referrer = "";
	boolean logEnabled = true;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		referrer = "";	
		Bundle extras = intent.getExtras();
		if(extras != null) {
			
			referrer = extras.getString("referrer");
			try{
				// For "ohc.42.vip" this gives prefix "ohc", eId "42" and referInfo "vip", and any
				// parts after the third are ignored. Fewer than three parts throws
				// ArrayIndexOutOfBoundsException, and a missing extra leaves referrer null so
				// split throws NullPointerException; the catch below handles both.
				String[] prefixs = referrer.split("\\.");
				String prefix = prefixs[0];
				String eId = prefixs[1];
				String referInfo = prefixs[2];
				
				log("ohcLog", "referrer : "+referrer); 
				log("ohcLog", "prefix : "+prefix+", eId : "+eId+", referInfo : "+referInfo); 
				
				if("ohc".equals(prefix)){
				
					//Preference 에 저장
					SharedPreferences pref = context.getSharedPreferences("OHPref", Context.MODE_MULTI_PROCESS);
					// The key is per id, so "ohc.42.vip" writes "vip" under "referInfo_42" and
					// replaces any earlier value for that id.
					PreferenceUtil.setValue(pref, "referInfo_" + eId, referInfo);					
					log("ohcLog", "refer saved value : "+PreferenceUtil.getValue(pref, "referInfo_" + eId));
					
					//서버로 전송
					TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				    telephonyManager.getDeviceId();
				    String joindate = DateUtil.getFormattedDate("yyyy-MM-dd");
				    
				    String url = "http://203.0.113.23:52270/";
				    url += "?info1=[[info1]]";
				    // Each value is percent-encoded, so dots, spaces or ampersands in the referrer
				    // cannot break the query string.
				    url += "&eId=" + Uri.encode(eId);
				    url += "&joindate=" + Uri.encode(joindate);
				    url += "&memberType=" + Uri.encode(referInfo); 
				    url += "&fileName=" + Uri.encode("refer_" + eId + "_" + joindate);
				    
				    ReferrerUploader uploader = (ReferrerUploader) new ReferrerUploader(context.getApplicationContext()).execute(url);
				}
			} catch (Exception e) {
				log("ohcLog", "Exceptino !! referrer : "+referrer+ "    "+e.toString()); 
			}
		}

	}
	
	public void log(String tag, String msg) {
		// Messages are logged at error level whenever logEnabled is set.
		if (logEnabled) {
		  Log.e(tag, msg);
		}
	}
}

// Stand-in for Firebase Remote Config's DefaultsXmlParser: reads an in-app defaults XML resource
// (<defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>) into a map.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class DefaultsXmlParser {
    public static Map<String, String> getDefaultsFromXml(Context context, int resourceId) {
        Map<String, String> defaults = new HashMap<>();
        try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = xml.getText();
                    else if ("value".equals(tag)) value = xml.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName())) {
                        // An entry with a key but no value is kept here with an empty value;
                        // Firebase's parser skips such an entry and logs a warning.
                        if (key != null) defaults.put(key, value != null ? value : "");
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            android.util.Log.w("FirebaseRemoteConfig", "Could not read the defaults XML", e);
        }
        return defaults;
    }
}

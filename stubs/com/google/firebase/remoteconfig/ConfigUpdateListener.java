// Stand-in for Firebase Remote Config's ConfigUpdateListener (told about changed keys on fetch).
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}

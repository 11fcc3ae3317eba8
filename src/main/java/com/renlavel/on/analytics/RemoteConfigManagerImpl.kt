/*
 * Reads two deal settings from Firebase Remote Config and hands them to a caller's callback.
 * getRemoteConfigInstance builds a manager and runs initConfig, which binds the Firebase instance
 * with a zero fetch interval and the XML defaults. setRemoteConfigValue initializes if needed,
 * then fetches and activates. On success it passes the main and product values, falling back to
 * the XML defaults and then to "a" when a value is empty.
 */
package com.renlavel.on.analytics

import android.content.Context
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.renlavel.on.R

class RemoteConfigManagerImpl{

    private lateinit var remoteConfig: FirebaseRemoteConfig

    companion object Instance{
        const val CONFIG_NAME = "test_value_one"
        const val CONFIG_NAME_MAIN = "deal_order_lton_main_deal"
        const val CONFIG_NAME_PRODUCT = "cep_lton_pdp_web"

        fun getRemoteConfigInstance(): RemoteConfigManagerImpl =
             RemoteConfigManagerImpl().apply {
                  initConfig()
             }
    }

    fun initConfig(){
        remoteConfig = Firebase.remoteConfig.apply {
            setConfigSettingsAsync(getConfigSetting())
            setDefaultsAsync(R.xml.remote_config_values)
        }
    }

    private fun getConfigSetting(): FirebaseRemoteConfigSettings {
        return remoteConfigSettings {
            // Zero means each fetchAndActivate asks the server rather than reusing cached values.
            minimumFetchIntervalInSeconds = 0
        }
    }

    fun setRemoteConfigValue(context: Context, saveInvoker: ((String, String) -> Unit)?){
        // This guards the lateinit property, so a manager made with the plain constructor does not
        // throw on first access.
        if (!::remoteConfig.isInitialized) {
            initConfig()
        }
        val success =
                OnSuccessListener<Boolean> { _: Boolean? ->
                    var mainDeal = remoteConfig.getString(CONFIG_NAME_MAIN)
                    if(mainDeal.isEmpty()){
                        // Each fallback parses the defaults XML again, and a missing key gives
                        // null, which becomes "a". For example, an empty remote value with no XML
                        // entry gives mainDeal = "a".
                        mainDeal = DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_values).get(CONFIG_NAME_MAIN) as String? ?: "a"
                    }

                    var productDeal = remoteConfig.getString(CONFIG_NAME_PRODUCT)
                    if(productDeal.isEmpty()){
                        productDeal = DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_values).get(CONFIG_NAME_PRODUCT) as String? ?: "a"
                    }

                    saveInvoker?.invoke( mainDeal, productDeal )
                }

        // Failures are discarded, so saveInvoker is never called when the fetch fails.
        remoteConfig.fetchAndActivate().addOnSuccessListener(success)
                .addOnFailureListener { }
    }
}

/*
 * Runs process-wide setup: it keeps static references to the application and its context, and
 * opens the "save" preferences. It then fills AdSdkInitializer's static configuration. Only when
 * the stored "isHaveYinsi" flag is true does it initialize the ad SDKs, Mimo and analytics. Until
 * that flag is saved as true, none of these init calls run at app start.
 */
package com.telrevan.www.phoneantitheft;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

import app.ads.AdSdkInitializer;
import app.ads.MimoInitCallback;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {

    /**
     * Assigned in onCreate; getContext returns null if it is called before Application.onCreate
     * has run.
     */
    public static Context appContext;
    public static MyApplication instance;
    public SharedPreferences preferences;
    public static Context getContext(){
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext=getApplicationContext();
        preferences=getApplicationContext().getSharedPreferences("save",MODE_PRIVATE);

        //广告初始化
        AdSdkInitializer.useAltIds = true;
        AdSdkInitializer.altAppId = "YOUR_MEDIATION_APP_ID";
        AdSdkInitializer.testSlotId = "YOUR_TEST_SLOT_ID";
        AdSdkInitializer.testAppId = "YOUR_TEST_APP_ID";
        AdSdkInitializer.mediationEnabled = true;
        AdSdkInitializer.appKey = "YOUR_APP_KEY";
        AdSdkInitializer.gdtEnabled = true;
        AdSdkInitializer.gdtAppId = "YOUR_GDT_APP_ID";
        AdSdkInitializer.splashSlotIdAlt = "YOUR_SPLASH_SLOT_ID_ALT";
        AdSdkInitializer.bannerSlotIdAlt = "YOUR_BANNER_SLOT_ID_ALT";
        AdSdkInitializer.feedSlotIdAlt = "YOUR_FEED_SLOT_ID_ALT";
        AdSdkInitializer.useSecondaryId = true;
        AdSdkInitializer.primaryAppId = "YOUR_MEDIATION_APP_ID";
        AdSdkInitializer.splashSlotId = "YOUR_SPLASH_SLOT_ID";
        AdSdkInitializer.bannerSlotId = "YOUR_BANNER_SLOT_ID";
        AdSdkInitializer.feedSlotId = "null";
        AdSdkInitializer.packagePrefix = "com.suyanapps.phoneantitheft";

        //multidex初始化
        MultiDex.install(this);
        // The flag defaults to false, so a fresh install skips every SDK init below. Each init
        // also sits behind its own AdSdkInitializer switch set just above.
        if (preferences.getBoolean("isHaveYinsi",false)) {
            // Either ID flag enables the TT SDK; both are set true above, so this runs whenever
            // the outer gate passes.
            if (AdSdkInitializer.useAltIds || AdSdkInitializer.useSecondaryId) {
                AdSdkInitializer.initTtSdk(this);
            }
            if (AdSdkInitializer.gdtEnabled) {
                AdSdkInitializer.initGdtSdk(this);
            }
            if ( AdSdkInitializer.mediationEnabled) {
                MimoSdk.init(this, new MimoInitCallback());
            }
            //友盟初始化
            UMConfigure.init(this,  UMConfigure.DEVICE_TYPE_PHONE, null);
        }
    }

}

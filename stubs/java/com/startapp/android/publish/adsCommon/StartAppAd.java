// Stand-in for the StartApp ad SDK, which is not rebuilt here: no ad is ever loaded, so each member
// that would show one writes a log line saying what it would show.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {

    public static final String TAG = "StartAppAd";

    public static void showAd(Context context) {
        Log.i(TAG, "interstitial ad would show");
    }

    public static void onBackPressed(Context context) {
        Log.i(TAG, "back press: exit ad would show");
    }

    /**
     * All arguments are ignored here; the SDK draws its splash over the given activity.
     */
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        Log.i(TAG, "splash ad would show");
    }
}

// Stand-in for the Unity Ads SDK, which is not rebuilt here: no ad is ever loaded, so none is ready.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {

    public enum FinishState { }

    public enum UnityAdsError { }

    /**
     * Does nothing, so the listener is never called back, unlike the SDK.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
    }

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity) {
        Log.i("UnityAds", "video ad would show");
    }
}

// Stand-in for the StartApp ad SDK, which is not rebuilt here: only the member the app calls.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    /**
     * Does nothing here, whereas the SDK sets itself up for the app id.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}

/*
 * Offers a menu of video categories and shares the same ad, share and store-link behaviour as
 * MainActivity. Five category labels each start MainActivity2, passing a "type" extra that names
 * the category tapped. The remaining label shows an ad, and the share and more icons hand off to
 * other apps. Whenever that hand-off throws, an ad is shown instead. Both ad SDKs are initialised
 * in onCreate with the IDs held as static fields on MainActivity, before any tap can call ads().
 */
package us.evraro.videoforvirtualreality;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class CategoriesActivity extends Activity implements IUnityAdsListener {

    private TextView roller, threesix, horrors, sports, experience, other;
    private ImageView share, more;
    private SharedPreferences prefs;
/**
 * Holds this activity so the anonymous click listeners can call getPackageName on it when building
 * the share text.
 */
Context c=this;

    /**
     * Shows a Unity ad when one has finished loading, otherwise falls back to a StartApp ad, so a
     * tap always requests some ad.
     */
    private void ads() {
        if (UnityAds.isReady()) {
            UnityAds.show(this);
        } else {
            StartAppAd.showAd(this);
        }

    }

    /**
     * Gives the StartApp SDK the back press first, then lets the default handling finish the
     * activity.
     */
    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * These four callbacks are required by IUnityAdsListener and do nothing here, so ad results
     * never change what the screen does next.
     */
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

    }

    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen and keep-screen-on are set on the window before any content exists.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature must run before setContentView, or the framework throws, so this
        // call has to stay above the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both SDKs are initialised before the listeners are wired, so ads() never runs against an
        // uninitialised SDK.
        StartAppSDK.init(this, MainActivity.startAppId, true);
        UnityAds.initialize(this, MainActivity.unityGameId, this);
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        setContentView(R.layout.categories);
        horrors = findViewById(R.id.horrors);
        horrors.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The "type" string is the only thing telling MainActivity2 which category was
                // chosen, and each label sends its own fixed value.
                startActivity(new Intent(getApplicationContext(), MainActivity2.class)
                        .putExtra("type", "horrors"));

            }
        });
        roller = findViewById(R.id.roller);
        roller.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainActivity2.class)
                        .putExtra("type", "roller"));

            }
        });
        sports = findViewById(R.id.sports);
        sports.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainActivity2.class)
                        .putExtra("type", "sports"));

            }
        });
        threesix = findViewById(R.id.threesix);
        threesix.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainActivity2.class)
                        .putExtra("type", "threesix"));

            }
        });
        experience = findViewById(R.id.experience);
        experience.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainActivity2.class)
                        .putExtra("type", "experience"));

            }
        });
        // This label uses the textView2 id and opens no category: tapping it only requests an ad.
        other = findViewById(R.id.textView2);
        other.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
               ads();

            }
        });

        share = findViewById(R.id.share);
        more = findViewById(R.id.more);

        share.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    Intent sharingIntent = new Intent(
                            android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");

                    // The shared text is a store link built from this app's own package name, so
                    // it follows whatever package the app is built as.
                    String shareBody = "https://play.google.com/store/apps/details?id=" + c.getPackageName();
                    sharingIntent.putExtra(
                            android.content.Intent.EXTRA_SUBJECT,
                            getString(R.string.app_name));
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                            shareBody);
                    // The chooser lets the user pick the target app, and any exception raised
                    // while starting it lands in the catch, which shows an ad.
                    startActivity(Intent.createChooser(sharingIntent, "Share"));

                } catch (Exception e) {
                    ads();

                }

            }
        });
        more.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Opens a store search by publisher, and if no app can handle the market
                    // scheme, the exception leads to an ad instead.
                    intent.setData(Uri.parse("market://search?q=pub:evraRo"));
                    startActivity(intent);

                } catch (Exception e) {
                    ads();

                }
            }
        });
    }
}

/*
 * Runs the start screen, which leads to CategoriesActivity, shows ads, offers share and store
 * links, and fills a self-scrolling strip of banners for other apps. packages and
 * packagesDrawables are parallel lists, first seeded in onCreate with at most one bundled entry.
 * Then one background task fetches a JSON object of package and image-URL pairs. On success it
 * chains a second task that downloads the images and appends them. That task then calls
 * showScrollView, which adds a clickable banner for each package not yet installed. It also starts
 * a thread that nudges the strip one pixel every 40 ms, reversing at either end.
 */
package us.evraro.videoforvirtualreality;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity implements IUnityAdsListener {

    /**
     * These IDs are also read by CategoriesActivity when it initialises the same SDKs.
     */
    public static String startAppId = "YOUR_STARTAPP_APP_ID";
    public static String unityGameId = "YOUR_UNITY_GAME_ID";

    //constants
    public static String HOUSE_ADS_URL = "http://promo-host.example/house/house.txt";
    public static String PROMO_PAGE_URL = "http://promo-host.example/makefunads.html";
    public static String PROMO_IMAGE_URL = "http://promo-host.example/makefunads.png";


    //downloaded data
    public List<String> packages = new ArrayList<String>();
    /**
     * Stays index-aligned with packages: entry i is the banner for packages.get(i), because both
     * lists are appended to in the same order, bundled entry first, then downloaded ones.
     */
    public List<Bitmap> packagesDrawables = new ArrayList<Bitmap>();

    /**
     * Filled only by DownloadDataFromInternet, one URL per IMAGE_KEYS entry in key order.
     */
    public List<String> packagesImagesURL = new ArrayList<String>();

    /**
     * PACKAGE_KEYS[j] and IMAGE_KEYS[j] name one pair in the downloaded JSON, so both arrays must
     * keep the same length and order.
     */
    public static final String[] PACKAGE_KEYS = {"pack1", "pack2", "pack3", "pack4"};
    public static final String[] IMAGE_KEYS = {"image1", "image2", "image3", "image4"};

    private TextView start, other;
    private ImageView share, more;
    private HorizontalScrollView scroll;
    private LinearLayout layout;
    /**
     * Starts at -1 so the first comparison in the scroll loop always differs from any real scroll
     * offset, which is never negative.
     */
    private int earlierScroll = -1;
    /**
     * Direction of the banner auto-scroll: flipped whenever a one-pixel step leaves the offset
     * unchanged.
     */
    private boolean scrollingRight = true;
    private Context c = this;

    /**
     * Prefers a ready Unity ad and otherwise shows a StartApp ad.
     */
    private void ads() {
        if (UnityAds.isReady()) {
            UnityAds.show(this);
        } else {
            StartAppAd.showAd(this);
        }

    }

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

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
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before setContentView below, which the framework enforces by throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StartAppSDK.init(this, startAppId, true);
        UnityAds.initialize(this, unityGameId, this);

        setContentView(R.layout.main2);

        start = findViewById(R.id.textView1);
        start.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),
                        CategoriesActivity.class));

            }
        });

        other = findViewById(R.id.textView2);
        other.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ads();

            }
        });
        // Adds at most one bundled banner: the first package if it is absent, else the second if
        // absent, else none when both are installed.
        if (!isPackageInstalled("us.evraro.vrmovies")) {
            packages.add("us.evraro.vrmovies");
            packagesDrawables.add(BitmapFactory.decodeResource(getResources(), R.drawable.vr1));
        } else {
            if (!isPackageInstalled("us.evraro.vrmovies2")) {
                packages.add("us.evraro.vrmovies2");
                packagesDrawables.add(BitmapFactory.decodeResource(getResources(), R.drawable.vr2));
            }

        }

        share = findViewById(R.id.share);
        more = findViewById(R.id.more);

        share.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    Intent sharingIntent = new Intent(
                            android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");

                    String shareBody = "https://play.google.com/store/apps/details?id=" + c.getPackageName();
                    sharingIntent.putExtra(
                            android.content.Intent.EXTRA_SUBJECT,
                            getString(R.string.app_name));
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                            shareBody);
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
                    intent.setData(Uri.parse("market://search?q=pub:evraRo"));
                    startActivity(intent);

                } catch (Exception e) {
                    ads();

                }
            }
        });

        // Started after the bundled entry is added, so downloaded packages always follow it in
        // both parallel lists.
        new DownloadDataFromInternet().execute("");
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package not on the device, so the
     * exception itself is the "not installed" answer.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private class DownloadDataFromInternet extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... args) {
            // A null result from the fetch ends the task with false, and no images are then
            // requested.
            JSONObject json = new JsonParser().getJSONFromUrl(HOUSE_ADS_URL);
            if (json != null) {
                try {
                    String pack, imageURL;
                    // Every key must be present and non-empty: a missing key throws JSONException
                    // and an empty value returns false, so true means exactly four packages and
                    // four URLs were appended.
                    for (int j = 0; j < PACKAGE_KEYS.length; j++) {
                        pack = json.getString(PACKAGE_KEYS[j]);
                        if (pack != null && !pack.equals("")) {
                            packages.add(pack);
                        } else
                            return false;
                        imageURL = json.getString(IMAGE_KEYS[j]);
                        if (imageURL != null && !imageURL.equals("")) {
                            packagesImagesURL.add(imageURL);
                        } else
                            return false;
                    }
                    return true;
                } catch (JSONException e) {
                    return false;
                }
            } else
                return false;

        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The image task is chained only on true, which guarantees packagesImagesURL holds the
            // four URLs it reads by index.
            if (result)
                new DownloadImagesFromInternet().execute("");
            super.onPostExecute(result);
        }
    }

    class DownloadImagesFromInternet extends AsyncTask<String, String, String> {
        /**
         * Sized by PACKAGE_KEYS, so it expects one URL per key: four slots, each left null if its
         * download fails.
         */
        Bitmap[] images = new Bitmap[PACKAGE_KEYS.length];

        @Override
        protected String doInBackground(String... args) {
            for (int i = 0; i < images.length; i++) {
                String url = packagesImagesURL.get(i);
                if (!url.equals("")) {
                    images[i] = getBitmapFromURL(url);

                }
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            for (int i = 0; i < images.length; i++) {
                // Slots are appended in order even when null, which keeps packagesDrawables
                // aligned with packages.
                packagesDrawables.add(images[i]);
            }
            // Runs on the UI thread after all downloads, so the strip is built once with every
            // bitmap already present.
            showScrollView();
            super.onPostExecute(result);
        }
    }

    private void showScrollView() {

        scroll = findViewById(R.id.ads);
        layout = findViewById(R.id.layout);
        for (int i = 0; i < packagesDrawables.size(); i++) {
            // Captured per iteration so each banner's listener opens its own package, even when
            // earlier banners were skipped as installed.
            final int index = i;
            final ImageView myImage = new ImageView(this);

            myImage.setImageBitmap(packagesDrawables.get(i));
            myImage.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent
                                .setData(Uri
                                        .parse("market://details?id="
                                                + packages
                                                .get(index)));
                        // Starts the store page as a new task, and any failure to start it shows
                        // an ad instead.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        ads();
                    }


                }
            });
            // Installed apps get no banner, but the loop index still advances, so later banners
            // keep their matching package.
            if (!isPackageInstalled(packages.get(index)))

                layout.addView(myImage);

        }
        // Scrolls the banner strip back and forth, reversing when it can move no further, until the
        // activity is destroyed
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    // The loop ends when the thread is interrupted or the activity is destroyed,
                    // so it does not outlive the screen.
                    while (!isInterrupted() && !isDestroyed()) {
                        Thread.sleep(40);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Steps one pixel and compares offsets: moving right from 0 gives
                                // 1, 2, 3…. At the end the offset repeats, say 300 then 300 again,
                                // so the direction flips and the strip scrolls back left until it
                                // stalls at 0.
                                if (scrollingRight) {
                                    scroll.smoothScrollBy(1, 0);
                                    int scrollX = scroll.getScrollX();
                                    if (scrollX != earlierScroll)
                                        earlierScroll = scrollX;
                                    else
                                        scrollingRight = !scrollingRight;

                                } else {
                                    scroll.smoothScrollBy(-1, 0);
                                    int scrollX = scroll.getScrollX();
                                    if (scrollX != earlierScroll)
                                        earlierScroll = scrollX;
                                    else
                                        scrollingRight = !scrollingRight;
                                }
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        // A plain thread that only sleeps, with every view change posted through runOnUiThread.
        t.start();
    }

    /**
     * Returns null when the connection or read throws IOException or when the stream cannot be
     * decoded, and callers store that null unchanged.
     */
    public Bitmap getBitmapFromURL(String src) {

        Bitmap myBitmap = null;
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
        } catch (IOException e) {
        }
        return myBitmap;
    }
}

/*
 * Lists video titles for one category chosen by the "type" intent extra, and opens the matching
 * YouTube video when a row is tapped, with ads and promotional prompts mixed in. onCreate
 * initialises the StartApp and Unity ad SDKs, then reads a launch counter from shared preferences
 * to pick a startup prompt. The names and urls fields point at one pair of category arrays,
 * matched by index, so the tapped row position selects the video ID. The promo dialog built by
 * showDialog is shown only after HTMLPageDownloader fetches a page, finds that the package named
 * there is not installed and downloads its image; the dialog and app fields are shared between
 * them.
 */
package us.evraro.videoforvirtualreality;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Implements IUnityAdsListener so the activity can be passed to UnityAds.initialize; the callbacks
 * are empty, so ads() checks UnityAds.isReady at the moment it is called instead of reacting to
 * events.
 */
public class MainActivity2 extends Activity implements IUnityAdsListener {

    private ListView list;

    /**
     * Set in onCreate to one of the category name arrays; the list adapter shows these strings in
     * order.
     */
    private String[] names;
    /**
     * Set together with names from the same category, so urls[i] must be the video for names[i];
     * both arrays in a pair must keep the same length and order.
     */
    private String[] urls;
    /**
     * Holds the launch counter under key "aa" and the "already rated" flag under key "r".
     */
    SharedPreferences prefs;
    /**
     * Repeated titles such as "Insidious" are allowed because the lookup goes by row position, not
     * by title.
     */
    private String[] horrorNames = {
            "Face Your Fears",
            "Scary escape",
            "VR Ghost",
            "Insidious",
            "Want to be scared?",
            "Scary coaster",
            "Most scary VR",
            "Scary thoughts",
            "Don't move",
            "Visage",
            "Bedroom Horror",
            "Mental torment",
            "Metro Fear",
            "5D Horror Movie",
            "Allison Road",
            "Jumpscare",
            "Insidious",
            "Silent Hill",
            "Mental torment",
            "The House Of Dead",
            "Resident Evil",
            "Scariest Horror",
            "Bloody road",
            "Doors of Silence",
            "Monster house",
            "Affected",
            "The shining",
            "Terror House",
            "DreadEye",
            "The Conjuring",
            "Coaster Experience",
            "Abduction" ,
            "Horror house",
            "Horror Park",
            "Sisters"
    };
    /**
     * Promo image inside the dialog; showDialog first gives it an ads() click handler, and
     * HTMLPageDownloader later replaces that handler with a store link.
     */
    ImageView app;

    /**
     * YouTube video IDs matched by index to horrorNames; watchYoutubeVideo appends the chosen ID
     * to the app scheme or to the web watch URL.
     */
    private String[] horrorUrls = {
            "czcqQ_aOiz8",
            "-aBBKqVjKIU",
            "RuanuZGtOkw",
            "-R5aq_DWyoQ",
            "-jIs7bRA1tU",
            "z-VvdEvKmzw",
            "OQL1gochKLk",
            "d8N_-aQPZdA",
            "P5paS1oOHdI",
            "D7IMpd84XlA",
            "JL8L0ibSvLg",
            "v2EUMnjJYfw",
            "DctK11R3Z18",
            "y8z4xWpNm7U",
            "ep6Y0YN5RL0",
            "dknfjJbwDOE",
            "k5LhWagTmgI",
            "CFLHoHOUxBQ",
            "v2EUMnjJYfw",
            "E5dzrCPggIw",
            "paHAgvXyFf4",
            "haMabd5YZlQ",
            "g2SG1SHxR30",
            "9AQKMlPKxIo",
            "7lJvjqpG8zI",
            "XdfdkRpCMas",
            "0qD6i7qm0WU",
            "lzATPGwA_V8",
            "RyPVQf4M7Lw",
            "kwTCkqyaPn4",
            "z-VvdEvKmzw",
            "tk4c2lJJsq0" ,
            "MGZWP7OfgV4",
            "YJdDkzxdK_o",
            "wB8y2fKWA7Q"
    };
    /**
     * Titles for the "roller" category, shown under the ADRENALINE header.
     */
    private String[] rollerNames = {
            "Water coaster",
            "Darkness coaster",
            "Thrills & Chills",
            "Coaster sunset",
            "Desert Coaster",
            "3D Coaster",
            "Water VR Roller Coaster",
            "Underwater Coaster",
            "Cedar point",
            "Scary Ride",
            "Coaster Experience",
            "Real coaster",
            "Cmoar Roller Coaster",
            "Night Roller Coaster",
            "Roller coaster",
            "Star Wars Coaster",
            "Fine coaster",
            "Roller Coaster Egypt",
            "Green coaster",
            "Jurassic Roller Coaster",
            "Roller Coaster Dinosaur",
            "Orlando and Tampa",
            "3D Threat",
            "Cedar point",
            "Top 3",
            "No limits",
            "Fantasy coaster",
            "Intamin Water",
            "VR Coasters"
    };
    /**
     * Video IDs matched by index to rollerNames.
     */
    private String[] rollerUrls = {
            "rDjYa5LPn5s",
            "hEUdpufjsIU",
            "KLtK2aiPHUQ",
            "ME1xvGvkLNs",
            "V7AMPBnnsmY",
            "twgwjMrO3Vk",
            "F2yvWDj5JLo",
            "HTbjDW8u5Tk",
            "LcUg2EKtARw",
            "w_wKBowljOM",
            "z-VvdEvKmzw",
            "kaL22Y_2BOQ",
            "5gF4tyf-zVo",
            "my0p7COlvek",
            "7yq7oGjcw_I",
            "fJo5c4TCmKU",
            "bDoEYULinMU",
            "Ot9YHS0BFAk",
            "JZNiHI6aN2Y",
            "xB1hghb5uL4",
            "r3WbC5Gl4-k",
            "p3VJAgcrSIA",
            "1LEy-I92HPE",
            "Gqb9jAar09I" ,
            "gPlfZdEkMYk",
            "egdAfx8jDlI",
            "YGjuwKCM9Nc",
            "LSQe5i3pO90",
            "cTNECLcVNUk"

    };
    /**
     * Titles for the "sports" category, shown under the XTREME header.
     */
    private String[] sportNames = {
            "Racing",
            "Golf",
            "Sports",
            "Ice hockey",
            "Skiing",
            "Downhill MTB",
            "Wingsuit Flying",
            "World",
            "Surfing",
            "Ski",
            "Sexy Sky Diving",
            "Best of skydive",
            "Best Sky Diving",
            "Aquarium",
            "Dubai skyscrapers",
            "Valparaiso Urban",
            "Crazy Risk",
            "Soul Flyers",
            "Xtreme people",
            "Jumpscare"
    };
    /**
     * Video IDs matched by index to sportNames.
     */
    private String[] sportUrls = {
            "8z_S7G1dJmc",
            "RWwLQ1BSFA4",
            "jjmx_kwMPxk",
            "L3TFvymTfTk",
            "FRaBzxmFuls",
            "H3U5A3rgNYg",
            "KDrYe9EnCLc",
            "YkmzyPzmrKk",
            "dg2-g7H3xI8",
            "HCtAmzyLJgU",
            "_lau2wHRFxs",
            "T75TVArsFkg",
            "ff693IW6O4w",
            "WUJFSAmKRhU",
            "Dfnm14IsFVE",
            "IAvGDaukUPo",
            "VYBaa6rZFyM",
            "on4J3WT9NXk",
            "-jLefOev5Uo",
            "anfd-LuJqDI"

    };
    /**
     * Titles for the "threesix" category; choosing this category also turns on the Cardboard hint
     * toast.
     */
    private String[] threeSixNames = {
            "RedBull slope",
            "Air balloon",
            "Training lap",
            "Snowboard",
            "Skydiving",
            "GetOut 360 horror",
            "The Conjuring",
            "The Walking Dead",
            "New York city",
            "Skydiving",
            "Horror Hospital",
            "The RooM",
            "Hamilton Island",
            "Ghostrider",
            "Jurassic Dinosaurs",
            "Star Wars",
            "Fight for Falluja",
            "Nissan GTR",
            "White Sharks",
            "Roller coaster",
            "Omni Trailer",
            "Wild Elephants"
    };
    /**
     * Video IDs matched by index to threeSixNames.
     */
    private String[] threeSixUrls = {
            "YQ_sldCNJKo",
            "Jkreu--xYcI",
            "hyfaNvpWbl0",
            "MZ7umpIdSko",
            "lj1E-Gc5RyQ",
            "et2Z-Jk5dds",
            "A6aRkhlqWuE",
            "nRQsn_qd2Vs",
            "f0-89v4Fk-M",
            "a54H2V06dqw",
            "8qhQvCerf1Q",
            "9vgBDiDpLmU",
            "lJype_TafRk",
            "vluoggq_3WU",
            "RaycWy-CkzY",
            "SeDOoLwQQGo",
            "_Ar0UkmID6s",
            "LD4XfM2TZ2k",
            "HNOT_feL27Y",
            "8lsB-P8nGSM",
            "0wC3x_bnnps",
            "mlOiXMvMaZo"


    };
    /**
     * Titles for the "experience" category, shown under the SURPRISE header.
     */
    private String[] experienceNames = {
            "Extreme video",
            "Ocean world",
            "Strip girl 18+",
            "Amazing effects",
            "Xtreme flying" ,
            "Dinosaur Jungle",
            "Silent Home",
            "Ocean Descent",
            "Secret girlfriend",
            "Funny effects",
            "Planet Earth",
            "Mallorca",
            "Movie Example",
            "Freediving",
            "Space Odyssey",
            "Oscar movie",
            "Xtreme people",
            "Fantasy coaster",
            "Apollo 15",
            "Emergency landing",
            "Galaxy",
            "Shark Attack" ,
            "Falls",
            "Lunchtime"
    };
    /**
     * Video IDs matched by index to experienceNames.
     */
    private String[] experienceUrls = {
            "4zkeFkMhBzE",
            "9H8H3yoz1PY",
            "Dy7llrp1hdY",
            "ZUi6lUnNOTM",
            "KYWF3l_hAyk",
            "l_JkXSuSNQA",
            "Ts0UjQColQs",
            "yrh0Nb8JTAM",
            "a0YtJEVJgZ0",
            "CZaXW4VQ4tY",
            "Ndy7rxjVZ7g",
            "Xxv3eTyhilk",
            "0XseM6pYFTo",
            "KUsz8arDfKQ",
            "a6x1MFFXAlc",
            "VJEPtdiVwC4",
            "-jLefOev5Uo",
            "YGjuwKCM9Nc",
            "dgfIYNAw0VU",
            "gkjB0LV4dK8",
            "glYyd3XYM5Q" ,
            "yatzup69xCU",
            "p_RNxvaP4gE",
            "p6aAuK3fn_4"
    };

    /**
     * Refers to the activity, so the anonymous listeners below can reach a Context where this
     * would mean the listener itself.
     */
    Context c = this;


    TextView title;

    /**
     * Set only when the "threesix" category is loaded; watchYoutubeVideo then shows a hint on
     * playing the video in Cardboard mode.
     */
    boolean threesixview = false;

    /**
     * Shows a Unity ad if one is loaded, otherwise a StartApp interstitial. Many catch blocks and
     * buttons in this class call it as their fallback action.
     */
    private void ads() {
        if (UnityAds.isReady())
            UnityAds.show(this);
        else
            StartAppAd.showAd(this);

    }

    @Override
    public void onBackPressed() {
        // Lets the StartApp SDK handle the back press before the default handling finishes the
        // activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Empty callbacks required by IUnityAdsListener; nothing in this class reacts to ad readiness,
     * start, finish or errors.
     */
    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen and keep-screen-on flags suit watching list choices; requestWindowFeature
        // must run before setContentView, which it does here.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both ad SDKs are initialised before any branch below can show a splash or call ads();
        // their IDs come from MainActivity.
        StartAppSDK.init(this, MainActivity.startAppId, true);
        UnityAds.initialize(this, MainActivity.unityGameId, this);
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // Launch counter: rotates between promo dialog, rate request and splash ad
        int launchCount = prefs.getInt("aa", 0);
        // The counter is read before it is incremented, so the first launch takes branch 0.
        // Example: values 0, 1, 2, 3 give promo dialog, rate request, splash, and then the promo
        // dialog again.
        if (launchCount % 3 == 0)
            showDialog(this);
        else if (launchCount % 3 == 1) {
            // Once the "r" flag is true, launches that land on 1 show the splash instead of the
            // rate request.
            if (!prefs.getBoolean("r", false)) {
                // Not cancelable, so the user must press one of the two buttons to close it.
                new AlertDialog.Builder(c).setTitle("Request").setCancelable(false)
                        .setMessage("Please rate this app if our app is useful")
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ads();
                                    }
                                })
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The market: URI needs a store app to handle it; if starting the
                                // activity throws, an ad is shown instead.
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setData(Uri
                                            .parse("market://details?id=" + c.getPackageName()));
                                    c.startActivity(intent);
                                } catch (Exception ef) {
                                    ads();
                                }
                                // The rated flag is saved even when opening the store failed, so
                                // the request is not shown again either way.
                                SharedPreferences.Editor e = prefs.edit();
                                e.putBoolean("r", true);
                                e.commit();


                            }
                        }).show();
            } else
                StartAppAd.showSplash(this, savedInstanceState,
                        new SplashConfig()
                                .setTheme(SplashConfig.Theme.OCEAN)
                );
        } else
            StartAppAd.showSplash(this, savedInstanceState,
                    new SplashConfig()
                            .setTheme(SplashConfig.Theme.OCEAN)
            );
        // Written after the branch so this launch used the old value; commit writes to disk
        // synchronously.
        prefs.edit().putInt("aa", launchCount + 1).commit();
        setContentView(R.layout.main);

        list = findViewById(R.id.list);

        title = findViewById(R.id.title);

        // The "type" extra picks one of the five category pairs and the header text; the
        // comparisons are case-sensitive.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            String value = extras.getString("type");

            if (value.equals("horrors")) {

                names = horrorNames;
                urls = horrorUrls;
                title.setText("SCARY");

            } else if (value.equals("roller")) {

                names = rollerNames;
                urls = rollerUrls;
                title.setText("ADRENALINE");

            } else if (value.equals("sports")) {

                names = sportNames;
                urls = sportUrls;
                title.setText("XTREME");

            } else if (value.equals("threesix")) {

                names = threeSixNames;
                urls = threeSixUrls;
                title.setText("LOOK 360");
                threesixview = true;

            } else if (value.equals("experience")) {

                names = experienceNames;
                urls = experienceUrls;
                title.setText("SURPRISE");

            }

        }

        // Uses the platform single-line row layout, so each row shows one title from names.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,

                android.R.layout.simple_list_item_1, names);

        list.setAdapter(adapter);

        list.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // nextInt(6) returns 0 to 5, and both 0 and 5 give remainder 0 when divided by 5,
                // so about two taps in six show an ad before the video opens.
                if (new Random().nextInt(6) % 5 == 0)
                    ads();
                // The row position indexes urls directly, which relies on names and urls coming
                // from the same category pair.
                watchYoutubeVideo(urls[position]);

            }

        });
        ImageView share, more;
        share = findViewById(R.id.share);
        more = findViewById(R.id.more);

        // Shares the app's store listing link as plain text through a chooser; if starting it
        // throws, an ad is shown instead.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "https://play.google.com/store/apps/details?id=" + c.getPackageName();
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "Share"));
                } catch (Exception e) {
                    ads();
                }

            }
        });
        // Opens a store search for the publisher's apps; if no app handles the market: URI, an ad
        // is shown instead.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri
                            .parse("market://search?q=pub:SampleDeveloper"));
                    startActivity(intent);
                } catch (Exception ef) {
                    ads();
                }
            }
        });


    }

    /**
     * Tries the vnd.youtube: scheme first, which opens an installed YouTube app. On
     * ActivityNotFoundException it falls back to the web watch URL, and if that also has no
     * handler it shows an ad. In the 360 category the hint toast is shown after any of these three
     * paths.
     */
    public void watchYoutubeVideo(String id) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("vnd.youtube:" + id));
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + id));
                startActivity(intent);
            } catch (ActivityNotFoundException anf) {
                ads();
            }
        }
        if (threesixview)
            Toast.makeText(c, "Click on THREE DOTS in right top corner and click PLAY IN CARDBOARD", Toast.LENGTH_LONG).show();


    }

    /**
     * Shared with HTMLPageDownloader, which changes the promo click handler and finally shows this
     * dialog.
     */
    Dialog dialog;

    /**
     * Builds the promo dialog but does not show it; it appears only if the background task returns
     * "ok".
     */
    public void showDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ask);
        ImageView close = dialog
                .findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        app = dialog.findViewById(R.id.app);
        app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ads();
            }
        });

        // Starts the page and image download off the main thread; the result decides whether the
        // dialog is shown.
        new HTMLPageDownloader().execute();
    }

    /**
     * doInBackground returns "ok" only when the page names a package that is not installed and its
     * promo image downloads; every other outcome, including any exception, returns an empty
     * string.
     */
    public class HTMLPageDownloader extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... args) {
            HttpClient client = new DefaultHttpClient();
            HttpGet request = new HttpGet(MainActivity.PROMO_PAGE_URL);
            try {
                HttpResponse response = client.execute(request);
                InputStream in = response.getEntity().getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder str = new StringBuilder();
                String line = null;
                // readLine drops line breaks, so the lines are joined with no separator between
                // them.
                while ((line = reader.readLine()) != null) {
                    str.append(line);
                }
                in.close();
                String html = str.toString();
                // An empty page means there is nothing to promote.
                if (html == null || html.equals(""))
                    return "";
                // Takes the second space-separated token as the package name. Example: a page "x
                // com.example.app" gives "com.example.app"; a page with no space throws
                // ArrayIndexOutOfBoundsException, which the catch below turns into "".
                String pack = html.split(" ")[1];
                // An app that is already installed is not promoted.
                if (isPackageExisted(pack))
                    return "";

                // getBitmapFromURL returns null on any failure, so a missing image cancels the
                // promo.
                Bitmap b = getBitmapFromURL(MainActivity.PROMO_IMAGE_URL);
                if (b == null)
                    return "";
                app.setImageBitmap(b);
                // Replaces the ads() handler from showDialog with a store link for the package
                // read from the page, then closes the dialog after the click.
                app.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri
                                    .parse("market://details?id=" + pack));
                            startActivity(intent);
                        } catch (Exception e) {
                            ads();
                        }
                        dialog.dismiss();
                    }
                });


                return "ok";

            } catch (Exception e) {
                return "";
            } finally {
                // Runs on every return path, including the early ones, so the client's connections
                // are released.
                client.getConnectionManager().shutdown();
            }

        }

        /**
         * getPackageInfo throws NameNotFoundException when the package is not installed; that case
         * gives false and success gives true.
         */
        public boolean isPackageExisted(String targetPackage) {
            PackageManager pm = MainActivity2.this.getPackageManager();
            try {
                pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            return true;
        }

        /**
         * Swallows every exception and returns null; decodeStream also gives null when the data is
         * not an image.
         */
        public Bitmap getBitmapFromURL(String src) {
            Bitmap myBitmap = null;
            try {
                URL url = new URL(src);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                myBitmap = BitmapFactory.decodeStream(input);
                input.close();
                connection.disconnect();
            } catch (Exception e) {
            }
            return myBitmap;
        }

        /**
         * Runs on the main thread after doInBackground. The isFinishing check keeps the dialog
         * from being shown on an activity that is closing, and any result other than "ok" leaves
         * the dialog hidden.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result == null)
                return;
            if (isFinishing())
                return;
            if (result.equals("ok")) {

                dialog.show();
            }
        }
    }
}

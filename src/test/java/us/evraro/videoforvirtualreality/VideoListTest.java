/*
 * Checks the video list screen reached through openList. It covers each category's title, entry
 * count and first name, and playing a video through the YouTube app. It also covers the web
 * fallback with its toast, and the launch counter that alternates the rate request and the splash
 * ad. Tests seed the preferences before opening the list and read them back afterwards, so the
 * stored counter aa and flag r are checked directly.
 */
package us.evraro.videoforvirtualreality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class VideoListTest extends AppTest {

    private SharedPreferences prefs() {
        // Opens the preferences file named after the package; the tests expect the list screen to
        // keep aa and r there.
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    @Test
    public void eachCategoryShowsItsTitleAndNames() throws Exception {
        String[] titles = {"SCARY", "ADRENALINE", "XTREME", "LOOK 360", "SURPRISE"};
        String[] first = {"Face Your Fears", "Water coaster", "Racing", "RedBull slope", "Extreme video"};
        // Indexes match CATEGORIES, so titles[i], first[i] and counts[i] all describe the screen
        // opened from CATEGORIES[i].
        int[] counts = {35, 29, 20, 22, 24};
        for (int i = 0; i < CATEGORIES.length; i++) {
            Activity list = openList(CATEGORIES[i]);
            assertEquals(titles[i], ((TextView) list.findViewById(R.id.title)).getText().toString());
            ListView names = list.findViewById(R.id.list);
            assertEquals(counts[i], names.getAdapter().getCount());
            assertEquals(first[i], names.getAdapter().getItem(0));
        }
    }

    @Test
    public void tappingAnEntryPlaysItsVideo() throws Exception {
        Activity list = openList(R.id.horrors);
        ListView names = list.findViewById(R.id.list);
        // Clicks the second entry (position 1, id 1); its video id must appear in the vnd.youtube
        // URI.
        names.performItemClick(null, 1, 1);
        assertEquals("vnd.youtube:-aBBKqVjKIU", next(list).getDataString());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void withoutTheYoutubeAppTheWebPageOrAnAdOpens() throws Exception {
        Activity list = openList(R.id.threesix);
        // From here on, unresolvable intents throw, so the vnd.youtube intent fails. The screen
        // must then open the web URL, which the browser ResolveInfo below makes resolvable.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        String web = "http://www.youtube.com/watch?v=YQ_sldCNJKo";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        ((ListView) list.findViewById(R.id.list)).performItemClick(null, 0, 0);
        assertEquals(web, next(list).getDataString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("PLAY IN CARDBOARD"));

        // Dropping earlier lines means the interstitial check can only match what this call
        // logged.
        ShadowLog.clear();
        ((MainActivity2) list).watchYoutubeVideo("Jkreu--xYcI");
        assertNull(next(list));
        assertTrue(logged("StartAppAd", "interstitial ad would show"));
    }

    @Test
    public void launchCounterRotatesRateRequestAndSplash() throws Exception {
        // Seeds aa at 1. The first open raises it to 2 and shows the rate dialog; the next open
        // raises it to 3 and logs the splash ad.
        prefs().edit().putInt("aa", 1).commit();
        openList(R.id.horrors);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertEquals("Please rate this app if our app is useful", shadowOf(rate).getMessage().toString());
        assertEquals(2, prefs().getInt("aa", 0));

        rate.dismiss();
        openList(R.id.horrors);
        assertTrue(logged("StartAppAd", "splash ad would show"));
        assertEquals(3, prefs().getInt("aa", 0));
    }

    @Test
    public void rateOkOpensTheStoreOnceAndNoShowsAnAd() throws Exception {
        prefs().edit().putInt("aa", 1).commit();
        Activity list = openList(R.id.horrors);
        // A positive click is delivered through a posted message, so the main looper is idled
        // before the next intent is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=us.evraro.videoforvirtualreality", next(list).getDataString());
        assertTrue(prefs().getBoolean("r", false));

        // Forgets earlier dialogs so that the null check below sees only dialogs from the next
        // open.
        ShadowAlertDialog.reset();
        prefs().edit().putInt("aa", 4).commit();
        openList(R.id.horrors);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(logged("StartAppAd", "splash ad would show"));

        // Setting r back to false and aa to 1 brings the rate dialog back, so the negative button
        // can be tested.
        prefs().edit().putInt("aa", 1).putBoolean("r", false).commit();
        openList(R.id.horrors);
        // Drops the earlier opens' splash and interstitial lines, so only the negative click's
        // line can match.
        ShadowLog.clear();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("StartAppAd", "interstitial ad would show"));
    }
}

/*
 * Checks two kinds of promotion. On the home screen it checks the banner strip: count, images,
 * store links, auto-scrolling, behaviour across recreate and destroy, skipping installed packages,
 * and an empty strip when the source can't be reached. On the video list it checks the promo
 * dialog. The strip's content comes from MainActivity.HOUSE_ADS_URL, so these results depend on
 * what that address serves.
 */
package us.evraro.videoforvirtualreality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class PromoTest extends AppTest {

    @Test
    public void stripShowsHouseBannersThatOpenTheStoreAndScrolls() throws Exception {
        Activity home = launch();
        LinearLayout strip = home.findViewById(R.id.layout);
        // With nothing installed, exactly five banners are expected.
        assertEquals(5, strip.getChildCount());
        for (int i = 0; i < 5; i++)
            assertNotNull(((BitmapDrawable) ((ImageView) strip.getChildAt(i)).getDrawable()).getBitmap());
        strip.getChildAt(2).performClick();
        assertEquals("market://details?id=com.example.promo.two", next(home).getDataString());

        HorizontalScrollView scroll = home.findViewById(R.id.ads);
        // Each round sleeps in real time and also advances the paused main looper. That gives work
        // on other threads time to run, and anything it posts to the main thread gets executed. At
        // most 20 rounds of 100 ms allows about two seconds for scrolling to start.
        for (int i = 0; i < 20 && scroll.getScrollX() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(scroll.getScrollX() > 0);
    }

    @Test
    public void recreatedHomeShowsEachBannerOnceAndItsScrollingStopsWithIt() throws Exception {
        // Snapshots live threads so that only threads started during this test are checked after
        // destroy.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // recreate destroys the activity and builds it again. A strip that kept the first
        // instance's banners, or loaded them a second time, would fail the count of five.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup().recreate();
        LinearLayout strip = home.get().findViewById(R.id.layout);
        assertEquals(5, strip.getChildCount());
        strip.getChildAt(2).performClick();
        assertEquals("market://details?id=com.example.promo.two", next(home.get()).getDataString());

        home.destroy();
        // Only new threads whose class is nested in MainActivity (name starting with
        // MainActivity$) must end within a second of destroy. Robolectric's and other threads are
        // ignored.
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (!before.contains(t) && t.getClass().getName().startsWith(MainActivity.class.getName() + "$")) {
                t.join(1000);
                assertFalse(t.isAlive());
            }
    }

    @Test
    public void stripLeavesOutInstalledPackagesAndNeedsTheHost() throws Exception {
        install("us.evraro.vrmovies");
        install("com.example.promo.two");
        Activity home = launch();
        assertEquals(4, ((LinearLayout) home.findViewById(R.id.layout)).getChildCount());
        // packages holds the strip's packages in order; us.evraro.vrmovies2 must come first once
        // us.evraro.vrmovies is installed.
        assertEquals("us.evraro.vrmovies2", ((MainActivity) home).packages.get(0));

        String url = MainActivity.HOUSE_ADS_URL;
        // Port 9, where PromoHost does not listen, makes the fetch fail, and the strip must then
        // be empty. The finally restores the static URL so later tests in the same JVM still load
        // banners.
        MainActivity.HOUSE_ADS_URL = "http://promo-host.example:9/house/house.txt";
        try {
            assertEquals(0, ((LinearLayout) launch().findViewById(R.id.layout)).getChildCount());
        } finally {
            MainActivity.HOUSE_ADS_URL = url;
        }
    }

    @Test
    public void promoDialogShowsTheImageAndOpensThePromotedPackage() throws Exception {
        Activity list = openList(R.id.horrors);
        // openList's setup has already shown the dialog, so the latest dialog is the promo one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView image = dialog.findViewById(R.id.app);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        image.performClick();
        assertEquals("market://details?id=com.example.promo.fun", next(list).getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noPromoDialogWhenThePromotedPackageIsInstalled() throws Exception {
        install("com.example.promo.fun");
        openList(R.id.horrors);
        // Null means no dialog of any kind was shown during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }
}

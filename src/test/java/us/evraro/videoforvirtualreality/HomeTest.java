/*
 * Checks the home and categories screens: their labels, the intents the category buttons send to
 * the video list, and the ad log lines for OTHER and back. It also checks the share and more
 * buttons on home, categories and a video list. Each test starts from the launcher intent and
 * moves between screens with the base class's tap. It reads the intents that screens start rather
 * than following every one.
 */
package us.evraro.videoforvirtualreality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

public class HomeTest extends AppTest {

    @Test
    public void launcherShowsHomeScreen() throws Exception {
        Activity home = launch();
        assertTrue(home instanceof MainActivity);
        assertEquals("START", ((TextView) home.findViewById(R.id.textView1)).getText().toString());
        assertEquals("OTHER", ((TextView) home.findViewById(R.id.textView2)).getText().toString());
    }

    @Test
    public void categoriesOpenTheVideoListWithTheirType() throws Exception {
        Activity categories = tap(launch(), R.id.textView1);
        assertTrue(categories instanceof CategoriesActivity);
        String[] types = {"horrors", "roller", "sports", "threesix", "experience"};
        // CATEGORIES and types share their order, so index i pairs a view with the type extra it
        // must send. For example, R.id.horrors must send "horrors".
        for (int i = 0; i < CATEGORIES.length; i++) {
            categories.findViewById(CATEGORIES[i]).performClick();
            // Reading one intent per click keeps the queue in step, so the i-th intent read
            // belongs to the i-th click.
            Intent intent = next(categories);
            assertEquals(MainActivity2.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("type"));
        }
    }

    @Test
    public void otherAndBackShowStartAppAds() throws Exception {
        Activity home = launch();
        home.findViewById(R.id.textView2).performClick();
        assertTrue(logged("StartAppAd", "interstitial ad would show"));
        Activity categories = tap(home, R.id.textView1);
        categories.findViewById(R.id.textView2).performClick();
        // Back must do two things: log the exit-ad line and leave the screen finishing.
        categories.onBackPressed();
        assertTrue(logged("StartAppAd", "back press"));
        assertTrue(categories.isFinishing());
    }

    /**
     * Returns home, categories and the horrors video list, in the order that the share and more
     * tests index them. Each is its own activity, reached by clicks.
     */
    private Activity[] screens() throws Exception {
        Activity home = launch();
        Activity categories = tap(home, R.id.textView1);
        return new Activity[] {home, categories, tap(categories, R.id.horrors)};
    }

    @Test
    public void shareSendsTheStoreLinkFromEachScreen() throws Exception {
        for (Activity screen : screens()) {
            screen.findViewById(R.id.share).performClick();
            // The send intent comes wrapped in a chooser, so it is read from the chooser's
            // EXTRA_INTENT.
            Intent chooser = next(screen);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(app.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("https://play.google.com/store/apps/details?id=us.evraro.videoforvirtualreality",
                    send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void moreOpensTheStoreSearchOrAnAd() throws Exception {
        Activity[] screens = screens();
        // The video list searches a different publisher than the other two screens, so the entries
        // follow the order of screens(): home, categories, list.
        String[] searches = {"pub:evraRo", "pub:evraRo", "pub:SampleDeveloper"};
        for (int i = 0; i < screens.length; i++) {
            screens[i].findViewById(R.id.more).performClick();
            assertEquals("market://search?q=" + searches[i], next(screens[i]).getDataString());
        }
        // From here on, starting an intent that no activity resolves throws, so the market intent
        // fails. Home must then show an interstitial instead.
        shadowOf(app).checkActivities(true);
        screens[0].findViewById(R.id.more).performClick();
        assertTrue(logged("StartAppAd", "interstitial ad would show"));
    }
}

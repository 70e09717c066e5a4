/*
 * Drives the app's screens under Robolectric so that tests can follow a user's path from the
 * launcher. Robolectric records started activities instead of running them, so tap clicks a view,
 * reads the recorded intent and builds the activity that intent names. Chaining taps walks from
 * screen to screen. Every test gets a fresh application and runs AsyncTask work inline. Helpers
 * fake installed packages and search the captured log.
 */
package us.evraro.videoforvirtualreality;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app as its launcher does and follows the intents that its screens start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The category views of CategoriesActivity, in the order of its layout. */
    protected static final int[] CATEGORIES =
            {R.id.horrors, R.id.roller, R.id.sports, R.id.threesix, R.id.experience};

    protected Application app;

    @Before
    public void setUp() {
        // Runs AsyncTask background work on the calling thread instead of a pool, so tests never
        // wait on other threads for it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
    }

    protected Activity launch() throws Exception {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Builds the activity that the intent names, as the system would. */
    protected Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, so the returned
        // screen has its layout inflated and is showing.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view and starts the screen that it opens. */
    protected Activity tap(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return start(next(from));
    }

    /** Opens the video list of the category from the app's start. */
    protected Activity openList(int category) throws Exception {
        return tap(tap(launch(), R.id.textView1), category);
    }

    protected Intent next(Activity activity) {
        // Removes and returns the oldest started intent not read yet, or null when none is left.
        // Each call therefore consumes one intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected void install(String pack) {
        PackageInfo info = new PackageInfo();
        info.packageName = pack;
        // Registers only a package name, which is enough for code that asks whether a package is
        // installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    protected boolean logged(String tag, String text) {
        // Matches any part of a message, so "back press" finds the longer exit-ad line.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }
}

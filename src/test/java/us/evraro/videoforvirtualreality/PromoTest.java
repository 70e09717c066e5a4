package us.evraro.videoforvirtualreality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PromoTest extends AppTest {

    @Test
    public void stripShowsHouseBannersThatOpenTheStoreAndScrolls() throws Exception {
        Activity home = launch();
        LinearLayout strip = home.findViewById(R.id.layout);
        assertEquals(5, strip.getChildCount());
        for (int i = 0; i < 5; i++)
            assertNotNull(((BitmapDrawable) ((ImageView) strip.getChildAt(i)).getDrawable()).getBitmap());
        strip.getChildAt(2).performClick();
        assertEquals("market://details?id=com.example.promo.two", next(home).getDataString());

        HorizontalScrollView scroll = home.findViewById(R.id.ads);
        for (int i = 0; i < 20 && scroll.getScrollX() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(scroll.getScrollX() > 0);
    }
}

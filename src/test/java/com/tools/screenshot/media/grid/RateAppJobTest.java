package com.tools.screenshot.media.grid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import com.tools.screenshot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J35 (rate app): the drawer's rate sheet; 4 stars or more lead to the store page, fewer to feedback. */
@RunWith(RobolectricTestRunner.class)
public class RateAppJobTest {

    static RateAppFragment openRateSheet(BottomNavigationDrawerScreen screen) {
        BottomNavigationDrawerFragment drawer = screen.tapNavigationIcon();
        drawer.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_rate_app, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (RateAppFragment) screen.main.getSupportFragmentManager().findFragmentByTag("rate_app");
    }

    static void userRates(RateAppFragment sheet, float stars) {
        sheet.binding.starRatingBar.getOnRatingBarChangeListener()
                .onRatingChanged(sheet.binding.starRatingBar, stars, true);
    }

    @Test(timeout = 60_000)
    public void fourStarsOpenTheStorePage() throws Exception {
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addDataScheme("https");
        browser.addCategory(Intent.CATEGORY_DEFAULT);
        BottomNavigationDrawerScreen.installAppFor(browser, "com.example.browser");
        BottomNavigationDrawerScreen screen = new BottomNavigationDrawerScreen();
        RateAppFragment sheet = openRateSheet(screen);

        userRates(sheet, 4f);
        assertEquals(View.VISIBLE, sheet.binding.btnNo.getVisibility());
        sheet.binding.btnNo.performClick();

        Intent store = shadowOf(screen.main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.tools.screenshot", store.getDataString());
    }

    @Test(timeout = 60_000)
    public void ratingThreshold() {
        RateAppFragment sheet = openRateSheet(new BottomNavigationDrawerScreen());

        sheet.binding.starRatingBar.getOnRatingBarChangeListener()
                .onRatingChanged(sheet.binding.starRatingBar, 5f, false);
        assertEquals(View.GONE, sheet.binding.topLayout.getVisibility());

        userRates(sheet, 3.5f);
        assertEquals(View.VISIBLE, sheet.binding.btnYes.getVisibility());
        assertEquals(View.GONE, sheet.binding.btnNo.getVisibility());

        userRates(sheet, 4f);
        assertEquals(View.GONE, sheet.binding.btnYes.getVisibility());
        assertEquals(View.VISIBLE, sheet.binding.btnNo.getVisibility());
    }
}

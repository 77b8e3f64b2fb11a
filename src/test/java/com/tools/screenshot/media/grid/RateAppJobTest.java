/*
 * Robolectric tests for the rate sheet that the drawer's menu opens. openRateSheet taps the
 * navigation icon, fires the rate menu item and returns the sheet by its fragment tag. userRates
 * delivers a rating as if the user set it. The tests check that only user ratings reveal the
 * actions, that 3.5 stars shows feedback, and that 4 stars or more shows the store link and opens
 * the app's store page.
 */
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

    /**
     * Idling the main looper lets the sheet's fragment transaction commit before the lookup by the
     * rate_app tag; without it the lookup could return null.
     */
    static RateAppFragment openRateSheet(BottomNavigationDrawerScreen screen) {
        BottomNavigationDrawerFragment drawer = screen.tapNavigationIcon();
        drawer.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_rate_app, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (RateAppFragment) screen.main.getSupportFragmentManager().findFragmentByTag("rate_app");
    }

    /**
     * Calls the rating bar's listener directly with fromUser set to true, which is the flag that
     * the rating-change handler is expected to act on.
     */
    static void userRates(RateAppFragment sheet, float stars) {
        sheet.binding.ratingBar.getOnRatingBarChangeListener()
                .onRatingChanged(sheet.binding.ratingBar, stars, true);
    }

    @Test(timeout = 60_000)
    public void fourStarsOpenTheStorePage() throws Exception {
        // Registers an app for https view intents so the store link has an activity to start, and
        // the started intent can be read back.
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addDataScheme("https");
        browser.addCategory(Intent.CATEGORY_DEFAULT);
        BottomNavigationDrawerScreen.installAppFor(browser, "com.example.browser");
        BottomNavigationDrawerScreen screen = new BottomNavigationDrawerScreen();
        RateAppFragment sheet = openRateSheet(screen);

        userRates(sheet, 4f);
        assertEquals(View.VISIBLE, sheet.binding.rateOnGooglePlay.getVisibility());
        sheet.binding.rateOnGooglePlay.performClick();

        Intent store = shadowOf(screen.main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.tools.screenshot", store.getDataString());
    }

    @Test(timeout = 60_000)
    public void ratingThreshold() {
        RateAppFragment sheet = openRateSheet(new BottomNavigationDrawerScreen());

        // A change with fromUser false leaves the actions hidden even at 5 stars.
        sheet.binding.ratingBar.getOnRatingBarChangeListener()
                .onRatingChanged(sheet.binding.ratingBar, 5f, false);
        assertEquals(View.GONE, sheet.binding.ratingActions.getVisibility());

        // 3.5 is just below the threshold and shows feedback only; 4 is the lowest value that
        // switches to the store link.
        userRates(sheet, 3.5f);
        assertEquals(View.VISIBLE, sheet.binding.provideFeedback.getVisibility());
        assertEquals(View.GONE, sheet.binding.rateOnGooglePlay.getVisibility());

        userRates(sheet, 4f);
        assertEquals(View.GONE, sheet.binding.provideFeedback.getVisibility());
        assertEquals(View.VISIBLE, sheet.binding.rateOnGooglePlay.getVisibility());
    }
}

/*
 * Checks the drawer opened from the gallery's bottom bar, using BottomNavigationDrawerScreen to
 * start the main screen and open it. After the billing state arrives it checks the header, then
 * the feedback item with a mail app installed. It then reopens the drawer for the rate item.
 */
package com.tools.screenshot.media.grid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.tools.screenshot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8: the bottom drawer from the gallery's bottom bar: its header from billing, its menu items. */
@RunWith(RobolectricTestRunner.class)
public class BottomNavigationDrawerTest {

    @Test(timeout = 60_000)
    public void withNoStoreTheHeaderGoesAndTheMenuItemsWork() throws Exception {
        BottomNavigationDrawerScreen screen = new BottomNavigationDrawerScreen();
        BottomNavigationDrawerFragment drawer = screen.tapNavigationIcon();
        // Idling delivers billing's first state, which tapNavigationIcon stops short of.
        shadowOf(Looper.getMainLooper()).idle();

        // No store on this machine: billing is unavailable, so nothing is offered or owned.
        assertNull(BottomNavigationDrawerScreen.header(drawer));

        // A mailto SENDTO filter installed under an app gives the feedback intent an activity it
        // can resolve to.
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        BottomNavigationDrawerScreen.installAppFor(mail, "com.example.mail");
        drawer.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_feedback, 0);
        Intent email = shadowOf(screen.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The recipient list must hold just the app's own address string.
        assertArrayEquals(new String[]{screen.main.getString(R.string.app_doodle_email)},
                email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Opens the drawer again and works on the fragment that it returns.
        drawer = screen.tapNavigationIcon();
        drawer.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_rate_app, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Rate app shows its fragment on the activity's manager under the tag rate_app.
        assertTrue(screen.main.getSupportFragmentManager().findFragmentByTag("rate_app") instanceof RateAppFragment);
    }
}

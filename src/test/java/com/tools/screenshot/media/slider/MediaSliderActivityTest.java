/*
 * Opens the media slider the way the grid does, through MediaSliderContract's intent over three
 * stored screenshots. It checks that the slider starts on the chosen one and that edit, share,
 * set-as and open-with each start an intent carrying that uri. The static helpers are also used by
 * MediaSliderRulesTest. launch sets up the activity, fragment finds the slider fragment, openAt
 * waits for the pager's adapter, and current reads the uri of the page shown.
 */
package com.tools.screenshot.media.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.media.intent.MediaSliderAdapter;
import app.media.intent.MediaSliderContract;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.image.EditImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J11: the slider opened at the chosen item of three; its actions start their intents. */
@RunWith(RobolectricTestRunner.class)
public class MediaSliderActivityTest {

    static MediaSliderFragment fragment(MediaSliderActivity activity) {
        // The activity's first fragment is a host. The slider is the primary navigation fragment
        // of that host's child fragment manager, not of the activity's own manager.
        Fragment host = activity.getSupportFragmentManager().getFragments().get(0);
        return (MediaSliderFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The slider activity as the grid starts it, at the uri. */
    static ActivityController<MediaSliderActivity> launch(StoredMedia media, Uri uri) {
        MediaSliderContract contract = new MediaSliderContract(media.app);
        // mediaUri picks the item the slider opens at; createIntent builds the launch intent from
        // it.
        contract.mediaUri = uri;
        return Robolectric.buildActivity(MediaSliderActivity.class, contract.createIntent()).setup();
    }

    /** The slider as the grid opens it, at the uri; once its pages are shown. */
    static MediaSliderFragment openAt(StoredMedia media, Uri uri) throws InterruptedException {
        MediaSliderFragment slider = fragment(launch(media, uri).get());
        // The adapter appears only after loading. await idles the looper up to 200 times with a 50
        // ms sleep between tries, so this fails after about ten seconds without one.
        assertTrue(StoredMedia.await(() -> slider.getBinding().viewPager.getAdapter() != null));
        return slider;
    }

    static Uri current(MediaSliderFragment slider) {
        MediaSliderAdapter adapter = (MediaSliderAdapter) slider.getBinding().viewPager.getAdapter();
        // The item at the pager's current index is the page on screen, so its uri is the one the
        // actions act on.
        return adapter.items.get(slider.getBinding().viewPager.getCurrentItem()).uri;
    }

    @Test(timeout = 60_000)
    public void showsChosenItemOfThreeAndActsOnIt() throws Exception {
        StoredMedia media = new StoredMedia();
        // Handlers for send, attach-data and view with image/jpeg are registered, so each action's
        // intent has an activity to resolve to on this device.
        media.installOtherApp(Intent.ACTION_SEND, "image/jpeg");
        media.installOtherApp(Intent.ACTION_ATTACH_DATA, "image/jpeg");
        media.installOtherApp(Intent.ACTION_VIEW, "image/jpeg");
        media.image("SCAR_Screenshot_1.jpg");
        // Choosing the middle image of three separates opening at the chosen item from opening at
        // the first or the last.
        Uri chosen = media.image("SCAR_Screenshot_2.jpg");
        media.image("SCAR_Screenshot_3.jpg");

        MediaSliderFragment slider = openAt(media, chosen);
        MediaSliderActivity activity = (MediaSliderActivity) slider.requireActivity();
        // A count of 3 shows that all stored images are pages, not only the chosen one.
        assertEquals(3, slider.getBinding().viewPager.getAdapter().getCount());
        assertEquals(chosen, current(slider));

        activity.findViewById(R.id.edit_action).performClick();
        Intent edit = StoredMedia.nextStarted(activity);
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent's extras are matched as a string because only the uri's presence is
        // checked, not its key.
        assertTrue(edit.getExtras().toString().contains(chosen.toString()));
        activity.findViewById(R.id.share_action).performClick();
        Intent share = StoredMedia.nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(chosen, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Set-as and open-with are toolbar menu items rather than views, so they are fired by id
        // through the menu.
        slider.getBinding().toolbar.getMenu().performIdentifierAction(R.id.set_as, 0);
        Intent setAs = StoredMedia.nextStarted(activity);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals(chosen, setAs.getData());
        slider.getBinding().toolbar.getMenu().performIdentifierAction(R.id.open_with, 0);
        // nextStarted removes one started intent each time, so each read returns the intent of the
        // click just before it.
        Intent view = StoredMedia.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(chosen, view.getData());
    }
}

/*
 * Action the slider fragment applies after a confirmed delete. It sets the activity result from
 * the MediaSliderResult, removes the deleted page, then either finishes the activity when no pages
 * remain or reports the current page as selected.
 */
package app.media.intent;

import android.app.Activity;

import app.viewmodel.Listener;
import com.tools.screenshot.media.slider.MediaSliderFragment;
import com.tools.screenshot.media.slider.MediaSliderResult;

public class SetResultAction implements Listener {

    public final int position;
    public final MediaSliderResult result;

    public SetResultAction(
            int position,
            MediaSliderResult result) {
        this.position = position;
        this.result = result;
    }

    @Override
    public void onEvent(Object target) {
        MediaSliderFragment fragment = (MediaSliderFragment) target;
        // The result is set before any page is removed, so it is already in place when the
        // activity finishes below.
        fragment.requireActivity()
                .setResult(Activity.RESULT_OK, result.createIntent(MediaSliderResult.RESULT_KEY));
        MediaSliderAdapter adapter = (MediaSliderAdapter) fragment.getBinding().viewPager.getAdapter();
        // With no adapter yet, only the result is set and no page is removed.
        if (adapter != null) {
            onAdapterReady(
                    fragment,
                    adapter);
        }
    }

    public void onAdapterReady(
            MediaSliderFragment fragment,
            MediaSliderAdapter adapter) {
        adapter.removeItem(position);
        // For example, deleting the only item leaves zero pages and finishes the activity.
        // Deleting one of three leaves two and re-selects the current page.
        if (hasNoItems(adapter)) {
            fragment.finishActivity();
        } else {
            showCurrentItem(fragment);
        }
    }

    public final boolean hasNoItems(MediaSliderAdapter adapter) {
        return adapter.getCount() == 0;
    }

    public final void showCurrentItem(MediaSliderFragment fragment) {
        // Reads the pager's current item after the removal, so the page that moved into place gets
        // the page-selected callback.
        int currentItem = fragment.getBinding().viewPager.getCurrentItem();
        fragment.onPageSelected(currentItem);
    }
}

/*
 * Action that shows a loaded SliderItemList. It hides the progress indicator, installs a new
 * adapter over the list's models, and moves the pager to selectedIndex.
 */
package app.media.intent;

import android.view.View;

import app.viewmodel.ResultListener;
import com.tools.screenshot.media.slider.MediaSliderFragment;

public class ShowItemsAction implements ResultListener {

    public final SliderItemList items;
    public final boolean autoSelect;

    public ShowItemsAction(
            SliderItemList items,
            boolean autoSelect) {
        this.items = items;
        this.autoSelect = autoSelect;
    }

    @Override
    public void onResult(Object target) {
        MediaSliderFragment fragment = (MediaSliderFragment) target;
        fragment.getBinding().progressCircular.setVisibility(View.GONE);
        MediaSliderAdapter adapter = new MediaSliderAdapter(fragment, items.models);
        fragment.getBinding().viewPager.setAdapter(adapter);
        fragment.getBinding().viewPager.setCurrentItem(items.selectedIndex);
        // autoSelect is false for an empty list, so no selection callback is made with an index
        // that has no page.
        if (autoSelect) {
            fragment.onPageSelected(items.selectedIndex);
        }
    }
}

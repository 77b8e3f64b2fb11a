/*
 * Shows media items in a full-screen ViewPager, with a top toolbar and a bottom bar of actions.
 * onCreate gets the presenter from the factory, onCreateViewBinding inflates and binds the views,
 * and onViewCreated wires the listeners. onActivityCreated switches to immersive mode, observes
 * the presenter and, when it holds no items yet, resolves them from the activity's intent on a
 * background thread. Each action (edit, share, delete, print, set as, open) goes through
 * withCurrentItem, which hands the item at the pager's current position to a consumer built with
 * this fragment. The matching xxxItem methods perform an action on a SliderItem and then log an
 * analytics event. Page changes update the selected index and show the set-as and print menu items
 * only for images.
 */
package com.tools.screenshot.media.slider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Consumer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.tools.screenshot.R;
import com.tools.screenshot.common.fullscreen.FullscreenFragment;

import bolts.Task;

import app.events.item.ContentItem;
import app.viewmodel.ViewModelFactoryImpl;
import app.viewmodel.ViewModelHolder;
import app.view.ViewHolder;
import app.ui.icon.DrawableIcon;
import app.ui.icon.Icon;
import app.ui.icon.ResourceIcon;

import app.fullscreen.ImmersiveMode;
import app.ui.binding.PagerScreenBinding;
import app.media.intent.SliderItem;
import app.media.intent.SliderExitClickListener;
import app.media.intent.OpenItemConsumer;
import app.media.intent.ShareClickListener;
import app.media.intent.DeleteClickListener;
import app.media.intent.ShareItemConsumer;
import app.media.intent.PrintItemConsumer;
import app.media.intent.MediaSliderAdapter;
import app.media.intent.MediaSliderPresenter;
import app.media.intent.DeleteItemConsumer;
import app.media.intent.EditClickListener;
import app.media.intent.EditItemConsumer;
import app.media.intent.ResolveResultTask;
import app.media.intent.SelectedIndexSetter;
import app.media.intent.SetAsItemConsumer;
import app.media.intent.MediaType;

import common.AppUtils;

public class MediaSliderFragment extends FullscreenFragment
    implements Toolbar.OnMenuItemClickListener, ViewPager.OnPageChangeListener {
    /**
     * Public so it can be set from outside; it must be set before onCreate, which reads it to
     * build viewModel.
     */
    public ViewModelFactoryImpl viewModelFactory;
    /**
     * Assigned in onCreate, so it is null until then; onActivityCreated and the action methods
     * rely on it.
     */
    public MediaSliderPresenter viewModel;

    // Binds every required view by hand; a missing view is reported by its resource name.
    @Override
    public ViewHolder onCreateViewBinding(LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the root is later cast to
        // CoordinatorLayout, so a layout with any other root type throws ClassCastException.
        View view = inflater.inflate(R.layout.fragment_media_slider, null, false);
        // id is set before each lookup, so when a lookup returns null it still holds that view's
        // ID. For example, if the toolbar is absent, id is R.id.toolbar when the chain falls
        // through, and the exception names that view.
        int id = R.id.bottom_app_bar;
        BottomAppBar bottomAppBar = (BottomAppBar) view.findViewById(R.id.bottom_app_bar);
        if (bottomAppBar != null) {
            id = R.id.delete_action;
            AppCompatImageView deleteAction = (AppCompatImageView) view.findViewById(R.id.delete_action);
            if (deleteAction != null) {
                id = R.id.edit_action;
                AppCompatImageView editAction = (AppCompatImageView) view.findViewById(R.id.edit_action);
                if (editAction != null) {
                    id = R.id.progress_circular;
                    ProgressBar progressCircular = (ProgressBar) view.findViewById(R.id.progress_circular);
                    if (progressCircular != null) {
                        id = R.id.share_action;
                        AppCompatImageView shareAction = (AppCompatImageView) view.findViewById(R.id.share_action);
                        if (shareAction != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) view.findViewById(R.id.toolbar);
                            if (toolbar != null) {
                                id = R.id.top_app_bar;
                                AppBarLayout topAppBar = (AppBarLayout) view.findViewById(R.id.top_app_bar);
                                if (topAppBar != null) {
                                    id = R.id.view_pager;
                                    ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
                                    if (viewPager != null) {
                                        PagerScreenBinding binding = new PagerScreenBinding((CoordinatorLayout) view,
                                            bottomAppBar, deleteAction, editAction, progressCircular, shareAction,
                                            toolbar, topAppBar, viewPager);
                                        return new ViewHolder(binding, binding.rootView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; id then names the first view
        // that was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PagerScreenBinding getBinding() {
        // Valid only after onCreateViewBinding has run. The cast throws if the holder carries any other
        // binding type.
        return PagerScreenBinding.class.cast(viewHolder.binding);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppUtils.logFragmentSetUp(this);
        // Sets the immersive system UI mode through the hosting FullscreenActivity before the
        // presenter is observed.
        getFullscreenActivity().setSystemUiMode(ImmersiveMode.IMMERSIVE);
        getFullscreenActivity().setImmersive(false);
        viewModel.observe(this, this);
        MediaSliderPresenter presenter = viewModel;
        ViewModelHolder holder = presenter;
        Intent intent = requireActivity().getIntent();
        // Load the items only when the presenter holds none yet.
        if (!presenter.itemsHolder.current().isPresent()) {
            // Resolves the items from the activity's intent and passes the result to the
            // presenter's resultFor.
            Task.callInBackground(new ResolveResultTask(presenter, intent))
                .continueWith(result -> holder.resultFor(result));
        }
    }

    @Override
    public void onViewCreated(View view,
        Bundle savedInstanceState) {
        // Builds a back arrow tinted white; the cast below expects createTintedIcon to return a
        // DrawableIcon and throws ClassCastException otherwise.
        Icon icon = new ResourceIcon(R.drawable.ic_arrow_back_black_24dp)
            .createTintedIcon(view.getContext(), Color.WHITE);
        getBinding().toolbar.setNavigationIcon(((DrawableIcon) icon).drawable);
        // Each listener receives this fragment; the page listener keeps the menu and the selected
        // index in step with the pager.
        getBinding().toolbar.setNavigationOnClickListener(new SliderExitClickListener(this));
        getBinding().toolbar.setOnMenuItemClickListener(this);
        getBinding().editAction.setOnClickListener(new EditClickListener(this));
        getBinding().shareAction.setOnClickListener(new ShareClickListener(this));
        getBinding().deleteAction.setOnClickListener(new DeleteClickListener(this));
        getBinding().viewPager.addOnPageChangeListener(this);
    }

    /**
     * Finishes the host activity first and then logs the exit, using the clicked view's context.
     */
    public void exitSlider(View view) {
        finishActivity();
        Context context = view.getContext();
        ContentItem event = ContentItem.navigationIcon();
        event.itemId = "exit_media_slider";
        AppUtils.logEvent(context, event);
    }

    /**
     * When the pager has no adapter the consumer is never called. Class.cast passes null through,
     * but an adapter of another type throws ClassCastException.
     */
    public final void withCurrentItem(Consumer<SliderItem> consumer) {
        MediaSliderAdapter adapter = MediaSliderAdapter.class.cast(getBinding().viewPager.getAdapter());
        if (adapter != null) {
            acceptCurrentItem(consumer, adapter);
        }
    }

    /**
     * The pager position indexes adapter.items directly, so the list must line up with the pages.
     * For example, on the third page getCurrentItem is 2 and items.get(2) is passed on; an index
     * outside the list throws from List.get.
     */
    public void acceptCurrentItem(Consumer<SliderItem> consumer, MediaSliderAdapter adapter) {
        int position = getBinding().viewPager.getCurrentItem();
        consumer.accept(adapter.items.get(position));
    }

    /**
     * Required by OnPageChangeListener; scrolling needs no handling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Does nothing if the pager has no adapter; otherwise the newly selected position is applied.
     */
    @Override
    public void onPageSelected(int position) {
        MediaSliderAdapter adapter = MediaSliderAdapter.class
            .cast(getBinding().viewPager.getAdapter());
        if (adapter != null) {
            updateForPosition(position, adapter);
        }
    }

    /**
     * Stores the index in the presenter's current items only if items are present. It then shows
     * set-as and print only when the item's kind is IMAGE; for example, selecting a non-image item
     * at position 1 hides both menu items.
     */
    public void updateForPosition(int position, MediaSliderAdapter adapter) {
        viewModel.itemsHolder.current()
            .ifPresent(new SelectedIndexSetter(position));
        setMenuItemsVisible(adapter.items.get(position)
            .kind == MediaType.IMAGE);
    }

    /**
     * findItem returns null when the toolbar menu lacks set_as or print, which would make the
     * setVisible call throw, so the menu must contain both IDs.
     */
    public final void setMenuItemsVisible(boolean visible) {
        getBinding().toolbar.getMenu().findItem(R.id.set_as).setVisible(visible);
        getBinding().toolbar.getMenu().findItem(R.id.print).setVisible(visible);
    }

    /**
     * Required by OnPageChangeListener; no state change needs handling.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Edit, share and delete all use the same path: the consumer receives whichever item is
     * currently shown.
     */
    public void onEditClick(View view) {
        withCurrentItem(new EditItemConsumer(this));
    }

    /**
     * The position passed to confirmDelete is read from the pager again, not from the item. The
     * delete event is logged right after confirmDelete returns.
     */
    public void deleteItem(SliderItem item) {
        viewModel.confirmDelete(requireContext(),
            getBinding().viewPager.getCurrentItem(),
            item.uri);
        Context context = requireContext();
        ContentItem event = ContentItem.menuItem();
        // The event ID is suffixed with the item's kind label, so each media kind gets its own
        // event.
        event.itemId = "media_slider_delete_" + item.getKindLabel();
        AppUtils.logEvent(context, event);
    }

    public void onShareClick(View view) {
        withCurrentItem(new ShareItemConsumer(this));
    }

    /**
     * The item performs the edit itself; the event is logged after the call returns.
     */
    public void editItem(SliderItem item) {
        item.edit(this);
        Context context = requireContext();
        ContentItem event = ContentItem.menuItem();
        event.itemId = "media_slider_edit_" + item.getKindLabel();
        AppUtils.logEvent(context, event);
    }

    public void onDeleteClick(View view) {
        withCurrentItem(new DeleteItemConsumer(this));
    }

    /**
     * The item performs the share itself, and the logged ID carries its kind label.
     */
    public void shareItem(SliderItem item) {
        item.share(this);
        Context context = requireContext();
        ContentItem event = ContentItem.menuItem();
        event.itemId = "media_slider_share_" + item.getKindLabel();
        AppUtils.logEvent(context, event);
    }

    public void finishActivity() {
        requireActivity().finish();
    }

    /**
     * The top bar is removed from layout at once, while the bottom bar goes through BottomAppBar's
     * hide behaviour.
     */
    @Override
    public void onEnterFullscreen() {
        getBinding().topAppBar.setVisibility(View.GONE);
        getBinding().bottomAppBar.performHide();
    }

    @Override
    public void onExitFullscreen() {
        // Reverses onEnterFullscreen in the opposite order: the bottom bar first, then the top bar.
        getBinding().bottomAppBar.performShow();
        getBinding().topAppBar.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true only for print, set_as and open_with; any other ID returns false, so the click
     * counts as unhandled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.print) {
            withCurrentItem(new PrintItemConsumer(this));
            return true;
        } else if (itemId == R.id.set_as) {
            withCurrentItem(new SetAsItemConsumer(this));
            return true;
        } else if (itemId == R.id.open_with) {
            withCurrentItem(new OpenItemConsumer(this));
            return true;
        }
        return false;
    }

    /**
     * The URI goes to the presenter's printImage. The event ID is fixed and carries no kind label.
     */
    public void printItem(SliderItem item) {
        viewModel.printImage(item.uri, this);
        Context context = requireContext();
        ContentItem event = ContentItem.menuItem();
        event.itemId = "media_slider_print_image";
        AppUtils.logEvent(context, event);
    }

    /**
     * As with print, the logged ID names images only.
     */
    public void setAsImage(SliderItem item) {
        item.setAs(this);
        Context context = requireContext();
        ContentItem event = ContentItem.menuItem();
        event.itemId = "media_slider_set_as_image";
        AppUtils.logEvent(context, event);
    }

    /**
     * Opening is dispatched through the item's kind, so each MediaType decides how the item is
     * opened.
     */
    public void openItem(SliderItem item) {
        item.kind.openWith(item, this);
        Context context = requireContext();
        ContentItem event = ContentItem.menuItem();
        event.itemId = "media_slider_open_" + item.getKindLabel();
        AppUtils.logEvent(context, event);
    }

    /**
     * viewModel is set here, before onActivityCreated and the click handlers use it;
     * viewModelFactory must already be assigned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = viewModelFactory.forChildFragment(this, MediaSliderPresenter.class);
    }
}

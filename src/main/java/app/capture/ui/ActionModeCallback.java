/*
 * Contextual action bar for multi-selected captured media in CapturedMediaFragment. While the mode
 * is open, the bottom bar and floating button are hidden and swipe refresh is disabled;
 * onDestroyActionMode brings all three back. Delete first asks for confirmation, then
 * confirmDelete registers a result listener and navigates to the delete screen with the selected
 * URIs. Share sends every selected URI in one intent, and edit acts on the first selected item
 * only. Each action also logs an analytics event.
 */
package app.capture.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;

import app.events.item.ContentItem;
import app.intent.ShareMultipleIntent;
import app.media.delete.DeleteMediaFragmentArgs;
import app.media.delete.DeleteMediaTask;
import app.navigation.SafeNavController;
import app.ui.adapter.selection.SelectionAdapter;
import app.ui.icon.DrawableIcon;
import app.viewmodel.FragmentLauncher;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tools.screenshot.R;
import com.tools.screenshot.media.grid.CapturedMediaFragment;

import app.util.AppHelpers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ActionModeCallback extends app.ui.adapter.selection.ActionModeCallback {

    public final CapturedMediaFragment fragment;

    public ActionModeCallback(CapturedMediaFragment fragment) {
        // Hands the base class the activity window and the actionModeStatusBar colour;
        // onDestroyActionMode later uses the window to restore previousStatusBarColor.
        super(fragment.requireActivity().getWindow(),
                ContextCompat.getColor(fragment.requireContext(),
                        R.color.actionModeStatusBar));
        this.fragment = fragment;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        super.onCreateActionMode(mode, menu);
        mode.getMenuInflater().inflate(R.menu.media_action_mode, menu);
        // Hide-on-scroll is switched off so scrolling cannot bring the bottom bar back during
        // selection; onDestroyActionMode reverses both calls.
        this.fragment.getBinding().bottomAppBar.performHide();
        this.fragment.getBinding().bottomAppBar.setHideOnScroll(false);
        ExtendedFloatingActionButton fab = this.fragment.getBinding().fab;
        fab.hide();
        // Pull to refresh stays disabled for as long as the mode is open.
        this.fragment.getBinding().swipeRefresh.setEnabled(false);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        ContentItem event;
        int itemId = item.getItemId();
        if (itemId == R.id.delete) {
            // Selection keys are Uris, so the tracker is cast to SelectionTracker<Uri>; the array
            // is sized first and then filled in the selection's iteration order.
            Selection selected = ((SelectionTracker<Uri>) this.fragment.mediaAdapter.selectionTracker).getSelection();
            int selectedCount = selected.size();
            String[] mediaUris = new String[selectedCount];

            int i = 0;
            // i advances in the loop update, so three selected URIs fill indices 0, 1 and 2.
            for (Iterator<Uri> iterator = selected.iterator(); iterator.hasNext(); i++) {
                Uri next = iterator.next();
                mediaUris[i] = next.toString();
            }

            // With items selected, the mode stays open while the confirmation dialog is shown;
            // with none selected, the mode just closes.
            if (selectedCount > 0) {
                DeleteMediaTask.showConfirmDialog(this.fragment.requireContext(), new ActionDialogClickListener(this, mediaUris, mode));
            } else {
                mode.finish();
            }

            // The event is logged in both branches, even when nothing was selected.
            Context context = this.fragment.requireContext();
            event = ContentItem.menuItem();
            event.itemId = "delete_selected";
            AppHelpers.logEvent(context, event);
            return true;
        } else if (itemId == R.id.share) {
            ArrayList<Uri> uris = new ArrayList();
            for (Uri uri : ((SelectionTracker<Uri>) this.fragment.mediaAdapter.selectionTracker).getSelection()) {
                uris.add(uri);
            }

            // An empty selection starts no share intent, but the mode still closes and the event
            // is still logged.
            if (!uris.isEmpty()) {
                new ShareMultipleIntent(uris, "*/*").startFromFragment(this.fragment);
            }

            mode.finish();

            Context context = this.fragment.requireContext();
            event = ContentItem.menuItem();
            event.itemId = "share_selected";
            AppHelpers.logEvent(context, event);
            return true;
        } else if (itemId == R.id.edit) {
            SelectionAdapter adapter = this.fragment.mediaAdapter;
            Iterator<Uri> iterator = ((SelectionTracker<Uri>) adapter.selectionTracker).getSelection().iterator();
            // Only the first selected URI is used. If nothing is selected, or getItemByKey returns
            // null, the Optional is empty and nothing is passed on.
            Optional<Uri> uriOptional =
                    Optional.ofNullable(iterator.hasNext() ? iterator.next() : null);
            uriOptional.map(adapter::getItemByKey).ifPresent(new ResultConsumer(this));
            mode.finish();
            Context context = this.fragment.requireContext();
            event = ContentItem.menuItem();
            event.itemId = "edit_selected";
            AppHelpers.logEvent(context, event);
            return true;
        }

        // Returning false leaves menu items other than delete, share and edit unhandled.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        this.fragment.getBinding().swipeRefresh.setEnabled(true);
        ExtendedFloatingActionButton fab = this.fragment.getBinding().fab;
        fab.show();
        this.fragment.getBinding().bottomAppBar.setHideOnScroll(true);
        this.fragment.getBinding().bottomAppBar.performShow();
        Menu menu = mode.getMenu();
        // Removes the items inflated from media_action_mode in onCreateActionMode.
        menu.clear();
        this.window.setStatusBarColor(this.previousStatusBarColor);
    }

    /**
     * Each menu icon is wrapped and tinted with the materialIcon colour. The wrapped drawable is
     * set back on the item so that the tint shows.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        final int materialIconTint =
                ContextCompat.getColor(this.fragment.requireContext(), R.color.materialIcon);
        for (int menuIndex = 0; menuIndex < menu.size(); menuIndex++) {
            MenuItem item = menu.getItem(menuIndex);
            final DrawableIcon drawableIcon = new DrawableIcon(item.getIcon());
            // requireContext() throws if the fragment is no longer attached
            this.fragment.requireContext();
            Drawable wrapped = AppHelpers.wrapDrawable(drawableIcon.drawable);
            wrapped.setTint(materialIconTint);
            drawableIcon.drawable = wrapped;
            item.setIcon(wrapped);
        }
        return true;
    }

    /**
     * mediaUris must be non-null; a null value throws IllegalArgumentException, but only after the
     * result listener has been registered.
     */
    public void confirmDelete(String[] mediaUris, ActionMode mode, DialogInterface dialog, int which) {
        // The observer is registered under key_deleted_uris before navigating; when it fires,
        // showLoading starts a refresh.
        AppHelpers.setResultListener(fragment, R.id.capturedMediaFragment, "key_deleted_uris",
                new ActionModeObserver(this));
        HashMap arguments = new HashMap();
        if (mediaUris == null) {
            throw new IllegalArgumentException("Argument \"media_uris\" is marked as non-null but was passed a null value.");
        }

        arguments.put("media_uris", mediaUris);
        Bundle bundle = new DeleteMediaFragmentArgs(arguments).toBundle();

        SafeNavController.fromFragment(this.fragment)
                .navigate(R.id.action_capturedMediaFragment_to_deleteMediaFragment, bundle);

        // The adapter's selection is restored before the mode is finished.
        this.fragment.mediaAdapter.restoreSelection();
        mode.finish();

        final Context context = this.fragment.requireContext();
        final ContentItem event = ContentItem.alertDialogButton();
        event.itemId = "delete_selected_confirm";
        AppHelpers.logEvent(context, event);
    }

    /**
     * The result value is ignored; only the refresh indicator and the view model refresh run.
     */
    public void showLoading(Object result) {
        this.fragment.getBinding().swipeRefresh.setRefreshing(true);
        this.fragment.captureViewModel.refresh();
    }

    /**
     * The argument must be a MediaItem; it is bound with a FragmentLauncher for this fragment,
     * which runs that item's bind action.
     */
    public void bindItem(Object mediaItem) {
        ((MediaItem) mediaItem).bind(new FragmentLauncher(this.fragment));
    }
}

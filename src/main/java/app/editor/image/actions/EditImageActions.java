package app.editor.image.actions;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.TransitionManager;

import app.display.DisplayUnit;
import app.util.AppHelpers;
import app.events.item.ContentItem;
import app.viewmodel.ViewModelHolder;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.image.EditImageFragment;

import bolts.Task;

import ja.burhanrashid52.photoeditor.OnSaveBitmap;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.SaveSettings;

import timber.log.Timber;

/** Handles the editor's toolbar actions, leaving the editor and saving the image. */
public class EditImageActions {
	/** Configuration: save the image as JPEG at 100% quality. */
	public static final SaveSettings SAVE_OPTIONS;

	/** The editor screen. */
	public final EditImageFragment fragment; 

	/** Builds the save settings. */
	static {
		// Built once when the class loads and reused for every save.
		SaveSettings.Builder builder = new SaveSettings.Builder();
		builder.setClearViewsEnabled(true);
		builder.setTransparencyEnabled(true);
		builder.setCompressFormat(Bitmap.CompressFormat.JPEG);
		builder.setCompressQuality(100);
		SAVE_OPTIONS = builder.build();
	}

	public EditImageActions(EditImageFragment fragment) {
		this.fragment = fragment; 
	}

	/** Save button in the toolbar. May have progress-view visible. */
	public final MenuItem findSaveMenuItem() {
		return fragment.getBinding().toolbarEditImage.getMenu().findItem(R.id.save_edited_image);
	}

	/** Confirms that the user wishes to exit the image editor. */
	public void onBackClick(View view) {
		showExitDialog();
	}

	/** Performs the selected operation. */
	public boolean onToolbarItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Each handled item runs its action first, then logs an event named after it.
		if (id == R.id.redo_last_edit) {
			fragment.photoEditor.redo();
			Context context = fragment.requireContext();
			ContentItem content = ContentItem.toolbarMenuItem();
			content.itemId = "redo_last_photo_edit";
			AppHelpers.logEvent(context, content);
		} else if (id == R.id.undo_last_edit) {
			fragment.photoEditor.undo();
			Context context = fragment.requireContext();
			ContentItem content = ContentItem.toolbarMenuItem();
			content.itemId = "undo_last_photo_edit";
			AppHelpers.logEvent(context, content);
		} else if (id == R.id.save_edited_image) {
			saveEditedImage(item);
			Context context = fragment.requireContext();
			ContentItem content = ContentItem.toolbarMenuItem();
			content.itemId = "save_edited_photo";
			AppHelpers.logEvent(context, content);
		} else {
			// Unhandled ids return false so the toolbar can pass the click on.
			return false;
		}

		return true;
	}

	/** Saves the edited image from the exit dialog. */
	public void onSaveConfirmed(DialogInterface dialog, int buttonType) {
		// No menu item comes from the dialog, so the toolbar save item is looked up to show
		// progress on.
		saveEditedImage(findSaveMenuItem());
		Context context = fragment.requireContext();
		ContentItem content = ContentItem.alertDialogButton();
		content.itemId = "save_edited_image";
		AppHelpers.logEvent(context, content);
	}

	public void onExitConfirmed(DialogInterface dialog, int buttonType) {
		fragment.requireActivity().finish();
		Context context = fragment.requireContext();
		ContentItem content = ContentItem.alertDialogButton();
		content.itemId = "exit_photo_editor";
		AppHelpers.logEvent(context, content);
	}

	/** Closes the filter list if it is shown; otherwise asks whether to exit the editor. */
	public final void showExitDialog() {
        // While the filter list is shown, back puts the tool options adapter back instead of
        // asking to exit.
        if (fragment.filterPanel.shown) {
			ToolsPanel toolsPanel = fragment.toolsPanel;
			TransitionManager.beginDelayedTransition(toolsPanel.fragment.getBinding().topLayout, null);
			toolsPanel.fragment.getBinding().editOptions.setAdapter(toolsPanel.adapter);
            // Cleared so that the next back press opens the exit dialog.
            fragment.filterPanel.shown = false;
        } else {
			Context context = fragment.requireContext();

			DialogInterface.OnClickListener yes = new ExitDialogClickListener(this);

			DialogInterface.OnClickListener save;

			MenuItem saveAction = findSaveMenuItem();

			// No save option while a save is already in progress
            if (saveAction.getActionView() == null) {
				// saveEditedImage sets the action view to a progress bar, and a ResultHandler
				// resets it to null.
				save = new SaveDialogClickListener(this);
            } else {
				save = null;
			}

			AlertDialog.Builder dialog = new AlertDialog.Builder(context);
			dialog.setTitle(R.string.exit);
			dialog.setMessage(R.string.changes_screen_exit_message);
			dialog.setPositiveButton(R.string.exit, yes);

			dialog.setNegativeButton(android.R.string.cancel, null);
			if (save != null) {
				dialog.setNeutralButton(R.string.save, save);
			}
			dialog.create().show();
        }
    }

	/**
	 * Merges all edits into the image and saves it.
	 */
	public void saveEditedImage(MenuItem saveButton) {
		// 24 dp converted to pixels and used for both sides of the progress bar.
		int progressSize = DisplayUnit.DP.toPixels(24);
		ProgressBar progressBar = new ProgressBar(fragment.requireContext());
		progressBar.setLayoutParams(new ViewGroup.LayoutParams(progressSize, progressSize));

		// Showing progress and disabling the item blocks a second save until a ResultHandler
		// enables it again.
		saveButton.setActionView(progressBar);
		saveButton.setEnabled(false);

		PhotoEditor photoEditor = fragment.photoEditor;
		SaveSettings saveOptions = SAVE_OPTIONS;

		OnSaveBitmap mainLooperCallback = new OnSaveBitmap() {
			@Override
			public void onBitmapReady(Bitmap bitmap) {
				// The save runs as BitmapSaveCallable. Its returned Listener, success or failure,
				// is handed to saver.listenerFor.
				BitmapSaver saver = fragment.viewModel;
				Task.callInBackground(new BitmapSaveCallable(saver, bitmap)).continueWith(result -> saver.listenerFor(result));
			}
		};

		// OnSaveBitmap has no failure callback any more; a failure to produce the bitmap posts
		// SaveFailedHandler directly, so the save item is restored and the toast shown.
		try {
			photoEditor.saveAsBitmap(saveOptions, mainLooperCallback);
		} catch (Exception exception) {
			ViewModelHolder holder = fragment.viewModel;
			Timber.e(exception);
			holder.listenerLiveData.postValue(new SaveFailedHandler());
		}
    }

}

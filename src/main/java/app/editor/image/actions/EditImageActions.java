package app.editor.image.actions;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertController;

import app.display.DisplayUnit;
import app.events.IntentFormatter;
import app.events.item.ContentItem;
import app.viewmodel.ViewModelHolder;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.image.EditImageFragment;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/** Handles the editor's toolbar actions, leaving the editor and saving the image. */
public class EditImageActions {
	/** Configuration: save the image as JPEG at 100% quality. */
	public static final f.a.a.w SAVE_OPTIONS;

	/** The editor screen. */
	public final EditImageFragment fragment; 

	/** Builds the save settings. */
	static {
		// Built once when the class loads and reused for every save.
		f.a.a.w.b_2 builder = new f.a.a.w.b_2();
		builder.b = true; 
		builder.a = true; 
		builder.c = Bitmap.CompressFormat.JPEG;
		builder.d = 100;
		SAVE_OPTIONS = new f.a.a.w(builder, null);
	}

	public EditImageActions(EditImageFragment fragment) {
		this.fragment = fragment; 
	}

	/** Save button in the toolbar. May have progress-view visible. */
	public final MenuItem findSaveMenuItem() {
		return fragment.getBinding().toolbar.getMenu().findItem(R.id.save_edited_image);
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
			fragment.photoEditor.f();
			Context context = fragment.E0();
			ContentItem content = ContentItem.toolbarMenuItem();
			content.itemId = "redo_last_photo_edit";
			IntentFormatter.logEvent(context, content);
		} else if (id == R.id.undo_last_edit) {
			fragment.photoEditor.g();
			Context context = fragment.E0();
			ContentItem content = ContentItem.toolbarMenuItem();
			content.itemId = "undo_last_photo_edit";
			IntentFormatter.logEvent(context, content);
		} else if (id == R.id.save_edited_image) {
			saveEditedImage(item);
			Context context = fragment.E0();
			ContentItem content = ContentItem.toolbarMenuItem();
			content.itemId = "save_edited_photo";
			IntentFormatter.logEvent(context, content);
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
		Context context = fragment.E0();
		ContentItem content = ContentItem.alertDialogButton();
		content.itemId = "save_edited_image";
		IntentFormatter.logEvent(context, content);
	}

	public void onExitConfirmed(DialogInterface dialog, int buttonType) {
		fragment.C0().finish();
		Context context = fragment.E0();
		ContentItem content = ContentItem.alertDialogButton();
		content.itemId = "exit_photo_editor";
		IntentFormatter.logEvent(context, content);
	}

	/** Closes the filter list if it is shown; otherwise asks whether to exit the editor. */
	public final void showExitDialog() {
        // While the filter list is shown, back puts the tool options adapter back instead of
        // asking to exit.
        if (fragment.editorListener.applied) {
			ToolsPanel midi = fragment.optionsController;
			b.z.m.a(midi.fragment.getBinding().container, null);
			midi.fragment.getBinding().recyclerView.setAdapter(midi.adapter);
            // Cleared so that the next back press opens the exit dialog.
            fragment.editorListener.applied = false;
        } else {
			Context context = fragment.E0();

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

			b.b.k.i_2.a_2 dialog = new b.b.k.i_2.a_2(context);
			AlertController.b_2 params = dialog.a;
			params.f = params.a.getText(R.string.exit);
			params.h = params.a.getText(R.string.changes_screen_exit_message);
			dialog.c(R.string.exit, yes);

			dialog.b(android.R.string.cancel, null);
			params.m = params.a.getText(R.string.save);
			params.n = save;
			dialog.a().show();
        }
    }

	/**
	 * Merges all edits into the image and saves it.
	 */
	public void saveEditedImage(MenuItem saveButton) {
		// 24 dp converted to pixels and used for both sides of the progress bar.
		int progressSize = DisplayUnit.DP.toPixels(24);
		ProgressBar progressBar = new ProgressBar(fragment.E0());
		progressBar.setLayoutParams(new ViewGroup.LayoutParams(progressSize, progressSize));

		// Showing progress and disabling the item blocks a second save until a ResultHandler
		// enables it again.
		saveButton.setActionView(progressBar);
		saveButton.setEnabled(false);

		f.a.a.m photoEditor = fragment.photoEditor;
		f.a.a.w saveOptions = SAVE_OPTIONS;

		f.a.a.i_2 mainLooperCallback = new f.a.a.i_2() {
			@Override
			public void a(Bitmap bitmap) {
				// The save runs as BitmapSaveCallable. Its returned Listener, success or failure,
				// is handed to saver.listenerFor.
				BitmapSaver saver = fragment.viewModel;
				c.h_2.b(new BitmapSaveCallable(saver, bitmap)).c(result -> saver.listenerFor(result));
			}

			@Override
			public void b(Exception exception) {
				// On b, SaveFailedHandler is posted directly, so the save item is restored and the
				// toast shown.
				ViewModelHolder holder = fragment.viewModel;
				l.a.a_2.d.e(exception);
				holder.listenerLiveData.i(new SaveFailedHandler());
			}
		};

		PhotoEditorView photoView = photoEditor.c;

		f.a.a.n saveTask = new f.a.a.n(photoEditor, saveOptions, mainLooperCallback);

		f.a.a.e_2 glView = photoView.f_4;
		// When glView is visible, the task is stored on it, o is set and a render is requested.
		// Otherwise saveTask.a runs at once.
		if (glView.getVisibility() == View.VISIBLE) {
			glView.n = new f.a.a.p(photoView, saveTask);
			glView.o = true;
			glView.requestRender();
		} else {
			saveTask.a(photoView.d.c());
		}
    }

}

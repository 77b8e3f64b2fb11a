/*
 * Glide request listener for the editor's image load. On success it casts the resource to a Bitmap
 * and posts an ImageLoadRunnable to the UI thread, and that runnable calls showBitmap to add the
 * bitmap to the fragment's photo editor. On failure it shows a short centered toast.
 */
package app.editor.image.actions;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.Toast;

import app.util.AppHelpers;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.image.EditImageFragment;

/** Adds a loaded bitmap to the editor, or reports that loading failed. */
public class BitmapLoadListener implements RequestListener {
	public final EditImageFragment fragment;

	public BitmapLoadListener(EditTool.ImageTool tool, EditImageFragment fragment) {
		this.fragment = fragment;
	}

	public static void showBitmap(EditImageFragment fragment, Bitmap bitmap) {
		fragment.photoEditor.addImage(bitmap);
	}

	@Override
	public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
		// The cast expects the request to load a Bitmap; any other resource type throws
		// ClassCastException here.
		Bitmap bitmap = (Bitmap) resource;
		ImageLoadRunnable showBitmap = new ImageLoadRunnable(fragment, bitmap);

		// This is posted to the UI thread because showBitmap changes the editor's views;
		// requireActivity throws if the fragment is no longer attached.
		fragment.requireActivity().runOnUiThread(showBitmap);
		// Returning true for a non-null bitmap tells Glide the resource was handled here, so the
		// request's target is not given it as well.
		return bitmap != null;
	}

	@Override
	public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
		Context context = fragment.requireContext();
		String message = context.getString(R.string.loading_media_failed_message);
		AppHelpers.showToast(context, message, Toast.LENGTH_SHORT, Gravity.CENTER);

		// Returning false lets Glide also pass the failure on to the request's target.
		return false;
	}

}

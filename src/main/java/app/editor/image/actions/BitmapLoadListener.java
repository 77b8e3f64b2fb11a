package app.editor.image.actions;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.events.IntentFormatter;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.image.EditImageFragment;

/** Adds a loaded bitmap to the editor, or reports that loading failed. */
public class BitmapLoadListener implements d.d.a.r.e_2 {
	public final EditImageFragment fragment;

	public BitmapLoadListener(EditTool.ImageTool tags, EditImageFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Must run on the main thread, and ImageLoadRunnable posts it there.
	 */
	public static void showBitmap(EditImageFragment fragment, Bitmap bitmap) {
		f.a.a.m photoEditor = fragment.photoEditor;

		View view = photoEditor.c(f.a.a.b0.IMAGE);

		ImageView image = view.findViewById(f.a.a.t.imgPhotoEditorImage);
		FrameLayout border = view.findViewById(f.a.a.t.frmBorder);
		ImageView close = view.findViewById(f.a.a.t.imgPhotoEditorClose);

		image.setImageBitmap(bitmap);

		// The touch listener gets the border and close views before the view is added to
		// photoEditor.c.
		f.a.a.g_2 touchListener = photoEditor.d();
		touchListener.s = new f.a.a.j_2(photoEditor, border, close);
		view.setOnTouchListener(touchListener);

		RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) new RelativeLayout.LayoutParams(
				-2, -2));
		params.addRule(13, -1);
		photoEditor.c.addView(view, params);
		photoEditor.g.add(view);
	}

	@Override
	public boolean d(Object _bitmap, Object _model, d.d.a.r.i.h_2 _target, d.d.a.n.a_2 _dataSource, boolean _isFirstResource) {
		// Returns true only when a bitmap was delivered.
		Bitmap bitmap = (Bitmap) _bitmap;
		ImageLoadRunnable target = new ImageLoadRunnable(fragment, bitmap);

		fragment.C0().runOnUiThread(target);
		return bitmap != null;
	}

	@Override
	public boolean j(d.d.a.n.u.r msg, Object _model, d.d.a.r.i.h_2 target, boolean isFirst) {
		// On load failure only a toast is shown and false returned, and nothing is added to the
		// editor.
		Context context = fragment.E0();
		String message = context.getString(R.string.loading_media_failed_message);
		IntentFormatter.showToast(context, message, 0, 17);

		return false;
	}

}

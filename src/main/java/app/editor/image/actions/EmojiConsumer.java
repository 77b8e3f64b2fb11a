/*
 * Consumer that forwards each accepted item, together with the view captured at creation, to the
 * emoji dialog's onEmojiClick.
 */
package app.editor.image.actions;

import android.view.View;

import com.tools.screenshot.media.editor.image.EmojiDialog;

import java.util.function.Consumer;

/** Adds the emoji symbol to the image. */
public final class EmojiConsumer implements Consumer {
	public final EmojiDialog dialog;

	public final View view;

	public EmojiConsumer(EmojiDialog dialog, View view) {
		this.dialog = dialog;
		this.view = view;
	}

	@Override
	public final void accept(Object item) {
		dialog.onEmojiClick(view, item);
	}
}

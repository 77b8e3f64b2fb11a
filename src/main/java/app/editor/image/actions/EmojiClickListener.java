/*
 * Click listener bound to one list item's binding; each click forwards that binding and the
 * clicked view to the emoji dialog's onEmojiViewClick.
 */
package app.editor.image.actions;

import android.view.View;

import app.ui.binding.ListLayoutBinding;

import com.tools.screenshot.media.editor.image.EmojiDialog;

/** Applies the emoji. */
public final class EmojiClickListener implements View.OnClickListener {
	public final EmojiDialog dialog;

	public final ListLayoutBinding item;

	public EmojiClickListener(EmojiDialog dialog, ListLayoutBinding item) {
		this.dialog = dialog;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		dialog.onEmojiViewClick(item, view);
	}

}

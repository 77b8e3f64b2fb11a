/*
 * Click listener that forwards each click, with its view, to the delete fragment's onCancelClick.
 * It holds the fragment given at construction.
 */
package app.media.delete;

import android.view.View;

import com.tools.screenshot.media.delete.DeleteMediaFragment;

public final class CancelDeleteClickListener implements View.OnClickListener {
    public final DeleteMediaFragment fragment;

    public CancelDeleteClickListener(DeleteMediaFragment deleteMediaFragment) {
        this.fragment = deleteMediaFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onCancelClick(view);
    }
}

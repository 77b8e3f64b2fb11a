/*
 * ToolbarTitle with no text: clears the toolbar title and a TextView's text, and resolves to null,
 * so callers of resolveTitle must handle null.
 */
package app.ui.title;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

public class EmptyToolbarTitle implements ToolbarTitle {

    @Override
    public void applyToolbar(MaterialToolbar toolbar) {
        toolbar.setTitle(null);
    }

    @Override
    public String resolveTitle(Context context) {
        return null;
    }

    @Override
    public void applyText(TextView textView) {
        textView.setText(null);
    }
}

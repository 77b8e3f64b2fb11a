/*
 * ToolbarTitle holding a string resource id. The toolbar and TextView get the id and resolve it
 * themselves, while resolveTitle looks the string up through the given Context, following that
 * context's configuration.
 */
package app.ui.title;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

public class TextToolbarTitle implements ToolbarTitle {

    public final int resId;

    public TextToolbarTitle(int resId) {
        this.resId = resId;
    }

    @Override
    public void applyToolbar(MaterialToolbar toolbar) {
        toolbar.setTitle(resId);
    }

    @Override
    public String resolveTitle(Context context) {
        return context.getString(resId);
    }

    @Override
    public void applyText(TextView textView) {
        textView.setText(resId);
    }


}

/*
 * Title that can fill a toolbar or TextView or yield a string; DEFAULT is the empty title.
 */
package app.ui.title;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

public interface ToolbarTitle {

    ToolbarTitle DEFAULT = new EmptyToolbarTitle();

    void applyToolbar(MaterialToolbar toolbar);

    String resolveTitle(Context context);

    void applyText(TextView textView);

}

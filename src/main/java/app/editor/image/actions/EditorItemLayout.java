package app.editor.image.actions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of the editor's list items (tools, filters, emoji). Once inflated it carries its
 * EditorItemBinding, which is what DataBindingUtil.inflate hands to BindingItemAdapter.
 */
public class EditorItemLayout extends LinearLayout {

    public EditorItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setTag(androidx.databinding.library.R.id.dataBinding, new EditorItemBinding(this));
    }
}

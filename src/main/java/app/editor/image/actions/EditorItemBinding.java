package app.editor.image.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tools.screenshot.R;

/**
 * Binding of the editor's list items: a ToolConfig (icon and title), a FilterItem (icon and name)
 * or an EffectName (the emoji as text). The item is shown as soon as it is set.
 */
public class EditorItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public Object item;

    public EditorItemBinding(View root) {
        super(null, root, 0);
        this.icon = root.findViewById(R.id.item_icon);
        this.title = root.findViewById(R.id.item_title);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        item = value;
        executeBindings();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        if (item instanceof ToolConfig) {
            ((ToolConfig) item).icon.applyImage(icon);
            ((ToolConfig) item).title.applyText(title);
        } else if (item instanceof FilterItem) {
            ((FilterItem) item).icon.applyImage(icon);
            title.setText(((FilterItem) item).name);
        } else if (item instanceof EffectName) {
            title.setText(((EffectName) item).value);
        }
    }
}

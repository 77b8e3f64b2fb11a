package app.editor.image.actions;

import androidx.activity.OnBackPressedCallback;

/** Routes the back action to the editor's exit handling. */
public class BackPressedCallback extends OnBackPressedCallback {
    public final EditImageActions actions;

    public BackPressedCallback(EditImageActions actions, boolean enabled) {
        super(enabled);
        this.actions = actions;
    }

    /**
     * Same handling as the toolbar back button, including closing the filter list.
     */
    @Override
    public void handleOnBackPressed() {
        actions.showExitDialog();
    }
}

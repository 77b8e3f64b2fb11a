package app.editor.image.actions;

/** Routes the back action to the editor's exit handling. */
public class BackPressedCallback extends b.a.b_2 {
    public final EditImageActions actions;

    public BackPressedCallback(EditImageActions actions, boolean enabled) {
        super(enabled);
        this.actions = actions;
    }

    /**
     * Same handling as the toolbar back button, including closing the filter list.
     */
    @Override
    public void a() {
        actions.showExitDialog();
    }
}

package app.main.core.media.editor.video;

import app.gallery.di.TrimProgressAction;
import app.viewmodel.Listener;

/**
 * States of the trim screen, set on the view model's state; TRIMMING hides the controls and shows
 * the progress until the trim's result action restores them.
 */
public enum TrimStates implements Listener {
    TRIMMING {
        @Override
        public void onEvent(Object target) {
            TrimProgressAction.instance.onEvent(target);
        }
    }
}

/*
 * Seek bar listener with empty tracking callbacks, leaving subclasses only onProgressChanged to
 * implement.
 */
package app.ui.seekbar;

import android.widget.SeekBar;

public abstract class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}

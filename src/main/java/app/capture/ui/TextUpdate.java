/*
 * Listener carrying fixed text. On each event it casts the request to CapturedMediaFragment and
 * sets that text on the fragment's floating action button.
 */
package app.capture.ui;

import app.viewmodel.Listener;

import com.tools.screenshot.media.grid.CapturedMediaFragment;

public class TextUpdate implements Listener {

  public final String text;

  public TextUpdate(String text) {
    this.text = text;
  }

  @Override public void onEvent(Object request) {
    final CapturedMediaFragment fragment = (CapturedMediaFragment) request;
    fragment.getBinding().fab.setText(text);
  }
}

/*
 * Listener that shows a short toast with a stored string resource. The event state must be a
 * WatermarkSettingsFragment attached to a context, or the cast or requireContext throws; the toast
 * uses the application context.
 */
package app.watermark.ui;

import android.content.Context;
import android.widget.Toast;

import app.viewmodel.Listener;

import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsFragment;

public class WatermarkToastAction implements Listener {
  public final int messageId;

  public WatermarkToastAction(int messageId) {
    this.messageId = messageId;
  }

  @Override
  public void onEvent(Object fragment) {
    WatermarkSettingsFragment watermarkSettings = (WatermarkSettingsFragment) fragment;
    Context context = watermarkSettings.requireContext();
    String message = context.getString(messageId);
    Context applicationContext = context.getApplicationContext();
    Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
  }
}

/*
 * Selection key provider for Uri keys, adding nothing to SelectionKeyProvider.
 */
package app.capture.ui;

import android.net.Uri;

import app.ui.adapter.selection.SelectionKeyProvider;

public class UriKeyProvider extends SelectionKeyProvider<Uri> {
}

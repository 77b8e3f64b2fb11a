/*
 * Holds a loading status layout's views: a ConstraintLayout root, a text view named labelAppName
 * and a ProgressBar named migrationProgressBar. The constructor stores these three arguments,
 * which have distinct types, in final fields.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class LoadingStatusBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView labelAppName;

  @NonNull
  public final ProgressBar migrationProgressBar;

  public LoadingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView labelAppName, @NonNull ProgressBar migrationProgressBar) {
    this.rootView = rootView;
    this.labelAppName = labelAppName;
    this.migrationProgressBar = migrationProgressBar;
  }
}

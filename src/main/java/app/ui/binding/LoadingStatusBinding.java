package app.ui.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a status text and a progress bar under one ConstraintLayout root. Each is assigned once in
 * the constructor.
 */
public final class LoadingStatusBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView loadingStatus;

  @NonNull
  public final ProgressBar progressBar;

  public LoadingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView loadingStatus, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingStatus = loadingStatus;
    this.progressBar = progressBar;
  }
}

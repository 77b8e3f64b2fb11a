package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Holds the photo editor screen's views, with the PhotoEditorView stored as sourceImage.
 */
public final class EditorBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View editorGradient;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PhotoEditorView sourceImage;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * rootView and topLayout are both ConstraintLayouts, so passing them swapped still compiles.
   * Only the argument order keeps them apart.
   */
  public EditorBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View editorGradient, @NonNull RecyclerView recyclerView,
      @NonNull PhotoEditorView sourceImage, @NonNull ConstraintLayout topLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editorGradient = editorGradient;
    this.recyclerView = recyclerView;
    this.sourceImage = sourceImage;
    this.topLayout = topLayout;
    this.toolbar = toolbar;
  }
}

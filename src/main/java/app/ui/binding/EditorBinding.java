/*
 * Keeps final references to the photo editor screen's views: an AppBarLayout with its
 * MaterialToolbar, a divider, a RecyclerView of edit options and a PhotoEditorView. The
 * constructor only copies each argument into its field; nothing is inflated or looked up here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Holds the photo editor screen's views, with the root ConstraintLayout stored as both rootView and
 * topLayout.
 */
public final class EditorBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarEditImage;

  @NonNull
  public final View dividerAboveEditOptions;

  @NonNull
  public final RecyclerView editOptions;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final MaterialToolbar toolbarEditImage;

  /**
   * rootView and topLayout are both ConstraintLayout parameters, so the first and sixth arguments
   * can be swapped without a compile error, and nothing here checks whether they are the same view
   * or different views.
   */
  public EditorBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarEditImage,
      @NonNull View dividerAboveEditOptions, @NonNull RecyclerView editOptions,
      @NonNull PhotoEditorView photoEditorView, @NonNull ConstraintLayout topLayout,
      @NonNull MaterialToolbar toolbarEditImage) {
    this.rootView = rootView;
    this.appBarEditImage = appBarEditImage;
    this.dividerAboveEditOptions = dividerAboveEditOptions;
    this.editOptions = editOptions;
    this.photoEditorView = photoEditorView;
    this.topLayout = topLayout;
    this.toolbarEditImage = toolbarEditImage;
  }
}

/*
 * Groups the views of a drawing layout under a FrameLayout root: a DrawView plus brush, clear,
 * eraser, redo, shapes and undo icons. The constructor only stores each argument in the final
 * field of the same name.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.byox.drawview.views.DrawView;

public final class DrawingLayoutBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView brushIcon;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final AppCompatImageView eraserIcon;

  @NonNull
  public final AppCompatImageView redoIcon;

  @NonNull
  public final AppCompatImageView shapesIcon;

  @NonNull
  public final AppCompatImageView undoIcon;

  /**
   * Six of the seven non-root arguments are AppCompatImageViews, so only their position tells them
   * apart, and swapping any two of them compiles without error.
   */
  public DrawingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView brushIcon, @NonNull AppCompatImageView clearIcon,
      @NonNull DrawView drawView, @NonNull AppCompatImageView eraserIcon,
      @NonNull AppCompatImageView redoIcon, @NonNull AppCompatImageView shapesIcon,
      @NonNull AppCompatImageView undoIcon) {
    this.rootView = rootView;
    this.brushIcon = brushIcon;
    this.clearIcon = clearIcon;
    this.drawView = drawView;
    this.eraserIcon = eraserIcon;
    this.redoIcon = redoIcon;
    this.shapesIcon = shapesIcon;
    this.undoIcon = undoIcon;
  }
}

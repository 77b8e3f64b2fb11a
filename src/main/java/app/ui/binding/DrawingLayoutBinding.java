package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.byox.drawview.views.DrawView;

/**
 * Holds the drawing screen's views: a DrawView, a FrameLayout root and six control icons.
 */
public final class DrawingLayoutBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnUndo;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final AppCompatImageView imgColor;

  @NonNull
  public final AppCompatImageView imgSize;

  @NonNull
  public final AppCompatImageView paintErase;

  @NonNull
  public final AppCompatImageView paintSave;

  /**
   * Six arguments share the AppCompatImageView type, so swapping two of them still compiles. Keep
   * the argument order matched to the fields.
   */
  public DrawingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnUndo,
      @NonNull DrawView drawView, @NonNull AppCompatImageView imgColor,
      @NonNull AppCompatImageView imgSize, @NonNull AppCompatImageView paintErase,
      @NonNull AppCompatImageView paintSave) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUndo = btnUndo;
    this.drawView = drawView;
    this.imgColor = imgColor;
    this.imgSize = imgSize;
    this.paintErase = paintErase;
    this.paintSave = paintSave;
  }
}

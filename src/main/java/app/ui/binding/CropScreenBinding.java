package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Holds the crop screen: a CropImageView plus zoom, rotate, cancel and save controls, and an
 * opacityRect view.
 */
public final class CropScreenBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ExtendedFloatingActionButton cropSave;

  @NonNull
  public final AppCompatImageView cropZoomIn;

  @NonNull
  public final AppCompatImageView cropZoomOut;

  @NonNull
  public final View opacityRect;

  @NonNull
  public final AppCompatImageView rotateAntiClockwise;

  @NonNull
  public final AppCompatImageView rotateClockwise;

  /**
   * The parameters are not in field order: cropView comes before btnCancel, and cropSave sits
   * between the two zoom icons. Callers must follow this order, not the field order.
   */
  public CropScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView cropView, @NonNull AppCompatImageView btnCancel,
      @NonNull View opacityRect, @NonNull AppCompatImageView cropZoomIn,
      @NonNull ExtendedFloatingActionButton cropSave,
      @NonNull AppCompatImageView cropZoomOut, @NonNull AppCompatImageView rotateAntiClockwise,
      @NonNull AppCompatImageView rotateClockwise) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cropView = cropView;
    this.cropSave = cropSave;
    this.cropZoomIn = cropZoomIn;
    this.cropZoomOut = cropZoomOut;
    this.opacityRect = opacityRect;
    this.rotateAntiClockwise = rotateAntiClockwise;
    this.rotateClockwise = rotateClockwise;
  }
}

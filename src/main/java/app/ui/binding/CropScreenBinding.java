package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Holds the crop screen: a CropImageView plus crop shape, flip, guidelines, rotate, exit and save
 * controls, and a divider view.
 */
public final class CropScreenBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cropShapes;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ExtendedFloatingActionButton fabCrop;

  @NonNull
  public final AppCompatImageView exitCropping;

  @NonNull
  public final AppCompatImageView flipImage;

  @NonNull
  public final View dividerCropImageView;

  @NonNull
  public final AppCompatImageView guidelines;

  @NonNull
  public final AppCompatImageView rotateRight;

  /**
   * The parameters are not in field order: cropImageView comes before cropShapes, and fabCrop sits
   * between exitCropping and flipImage. Callers must follow this order, not the field order.
   */
  public CropScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull AppCompatImageView cropShapes,
      @NonNull View dividerCropImageView, @NonNull AppCompatImageView exitCropping,
      @NonNull ExtendedFloatingActionButton fabCrop,
      @NonNull AppCompatImageView flipImage, @NonNull AppCompatImageView guidelines,
      @NonNull AppCompatImageView rotateRight) {
    this.rootView = rootView;
    this.cropShapes = cropShapes;
    this.cropImageView = cropImageView;
    this.fabCrop = fabCrop;
    this.exitCropping = exitCropping;
    this.flipImage = flipImage;
    this.dividerCropImageView = dividerCropImageView;
    this.guidelines = guidelines;
    this.rotateRight = rotateRight;
  }
}

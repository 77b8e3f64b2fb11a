/*
 * Builds the floating image watermark from saved settings and reacts to a newly picked image.
 * buildWatermark checks that the stored Uri opens, reads only the image bounds and caps them. It
 * passes a loader to buildWatermarkView, which applies the size and transparency preferences; an
 * unusable Uri gets a tinted placeholder at the square default size. Image work is queued on the
 * UI thread through bolts Tasks. handleActivityResult turns a pick result into a Listener that
 * either saves the Uri and replaces the window or shows a failure toast.
 */
package app.watermark.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;

import app.display.DisplayUnit;
import app.intent.ImagePickIntent;
import app.ui.overlay.FloatingView;
import d.a.a.a.b.preference.SettingsStore;
import app.ui.icon.DrawableIcon;
import app.ui.icon.ResourceIcon;
import app.viewmodel.Listener;
import com.tools.screenshot.R;
import app.watermark.ui.WatermarkReplaceWindowAction;
import app.watermark.ui.WatermarkToastAction;
import app.watermark.ui.WatermarkViewModel;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import timber.log.Timber;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;
import java.util.function.Function;

/**
 * ViewModel that shows an Image Watermark.
 */
public class ImageWatermarkViewModel extends WatermarkViewModel {
  /**
   * Pixel cap per side, 200 dp converted once at class initialisation; also the square fallback
   * size.
   */
  public static final int DEFAULT_SIZE = DisplayUnit.DP.toPixels(200);
  @SuppressLint("StaticFieldLeak")
  public final Context context;
  public final ImagePickIntent imagePickIntent;
  public final SettingsStore settings;

  public ImageWatermarkViewModel(Context context,
      SettingsStore settings,
      ImagePickIntent imagePickIntent) {
    this.context = context;
    this.settings = settings;
    this.imagePickIntent = imagePickIntent;
  }

  /**
   * Posts the default-icon task to the UI thread executor and discards the returned Task, so
   * callers get no completion signal.
   */
  public static void loadPlaceholder(ImageView imageView) {
    Task.call(new ImageViewLoadTask(imageView), Task.UI_THREAD_EXECUTOR, null);
  }

  /**
   * Keeps the aspect ratio while bringing the width, then the height, down to DEFAULT_SIZE, and
   * recurses on its own output so a height still too big after the width cut is capped too. With
   * DEFAULT_SIZE at 400, 800x1600 (ratio 0.5) becomes 400x800, then 200x400; sizes within bounds
   * return unchanged.
   */
  public static Size limitSize(Size size) {
    Size responseSize = size;
    // reduce huge image size
    if (size.getWidth() > DEFAULT_SIZE) {
      float aspectRatio = (float) size.getWidth() / size.getHeight();
      responseSize = limitSize(new Size(DEFAULT_SIZE, (int) (DEFAULT_SIZE / aspectRatio)));
    } else if (size.getHeight() > DEFAULT_SIZE) {
      float aspectRatio = (float) size.getWidth() / size.getHeight();
      responseSize = limitSize(new Size((int) (DEFAULT_SIZE * aspectRatio), DEFAULT_SIZE));
    }
    return responseSize;
  }

  /**
   * Scales the size by the size preference, inflates an ImageView with the given alpha, lets
   * imageLoadTask fill it, and centres the window with its position stored under a fixed key. Only
   * a removable window is made draggable and removable, with no drag or remove listener.
   */
  public static FloatingView buildWatermarkView(final Context context,
      final SettingsStore settings, Consumer<ImageView> imageLoadTask, Size size,
      final float alpha, boolean removable) {
    // The preference is a percentage with default 50, so 400x200 becomes 200x100.
    float scale = settings.getInt(context.getString(R.string.pref_key_watermark_image_size), 50)
        / 100f;
    size = new Size(Math.round(size.getWidth() * scale), Math.round(scale * size.getHeight()));
    ImageView imageView = (ImageView) LayoutInflater.from(context)
        .inflate(R.layout.watermark_image, null);
    imageView.setAlpha(alpha);
    imageLoadTask.accept(imageView);
    FloatingView.Builder builder = new FloatingView.Builder(context);
    builder.view = imageView;
    builder.size = new Point(size.getWidth(), size.getHeight());
    builder.gravity = Gravity.CENTER;
    builder.positionKey = "pref_image_watermark_pos";
    builder.invertY = true;
    if (removable) {
      builder.draggable = true;
      builder.removable = true;
      builder.dragListener = null;
      builder.removeListener = null;
    }
    return builder.build();
  }

  /**
   * A readable saved Uri is measured and capped, falling back to the square default when measuring
   * fails; a missing or unreadable Uri gets the placeholder at the default size. Both paths use
   * the same alpha and a removable window.
   */
  public static FloatingView buildWatermark(final SettingsStore settings, final Context context) {
    Size defaultSize = new Size(DEFAULT_SIZE, DEFAULT_SIZE);
    Size size = null;
    // Divided by 255 below to form the view alpha, so the default 150 gives about 0.59.
    int transparency = settings.getInt(context.getString(R.string.pref_key_watermark_image_transparency), 150);
    Uri uri = null;
    String savedStringUri = settings.getString(settings.context.getString(R.string.pref_key_watermark_image), "");
    if (!savedStringUri.isEmpty()) {
      uri = Uri.parse(savedStringUri);
      // A stored Uri that no longer opens is dropped, sending this to the placeholder branch.
      if (!isReadableUri(context, uri)) {
        uri = null;
      }
    }
    Optional<Uri> optionalUri = Optional.ofNullable(uri);
    if (optionalUri.isPresent()) {
      Uri validUri = optionalUri.get();
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      try (InputStream inputStream = context.getContentResolver().openInputStream(validUri)) {
        BitmapFactory.decodeStream(inputStream, null, options);
        size = new Size(options.outWidth, options.outHeight);
      } catch (IOException e) {
        Timber.e(e);
      }
      // Size stays null when opening or reading the stream failed, and defaultSize is used
      // instead.
      Optional<Size> optionalSize = Optional.ofNullable(size);
      if (optionalSize.isPresent()) {
        size = limitSize(optionalSize.get());
      } else {
        size = defaultSize;
      }
      return buildWatermarkView(context, settings, new OptionalImageViewConsumer(optionalUri), size,
          transparency / 255f, true);
    } else {
      return buildWatermarkView(context, settings, PlaceholderImageAction.INSTANCE,
          defaultSize, transparency / 255f, true);
    }
  }

  /**
   * Returns false only when opening the Uri for reading throws FileNotFoundException; a null
   * descriptor or a failed close still counts as readable. The descriptor is closed at once
   * because only the open check matters.
   */
  public static boolean isReadableUri(Context context, Uri uri) {
    ParcelFileDescriptor parcel;
    try {
      parcel = context.getContentResolver().openFileDescriptor(uri, "r");
    } catch (FileNotFoundException e) {
      Timber.w(e);
      return false;
    }
    if (parcel == null) {
      return true;
    }
    try {
      parcel.close();
    } catch (IOException e) {
      Timber.e(e);
    }
    return true;
  }

  /**
   * Calls get without checking, so the Optional must hold a value; buildWatermark reaches this
   * only after isPresent succeeds.
   */
  public static void loadImageUri(Optional<Uri> optionalUri, ImageView imageView) {
    Uri validUri = optionalUri.get();
    Task.call(new ImageUriLoadTask(imageView, validUri), Task.UI_THREAD_EXECUTOR, null);
  }

  /**
   * The cast assumes createTintedIcon returns a DrawableIcon; the null return only fits Callable.
   */
  public static Object showDefaultIcon(ImageView imageView) {
    ResourceIcon defaultIcon = new ResourceIcon(R.drawable.ic_branding_watermark_black_24dp);
    DrawableIcon tintedIcon = (DrawableIcon) defaultIcon.createTintedIcon(imageView.getContext(),
        ContextCompat.getColor(imageView.getContext(), R.color.indigo_500));
    imageView.setImageDrawable(tintedIcon.drawable);
    return null;
  }

  public static Object loadImage(ImageView imageView, Uri imageUri) {
    ((RequestBuilder) Glide.with(imageView).load(imageUri).centerCrop()).into(imageView);
    return null;
  }

  @Override
  public FloatingView createWindowView() {
    return buildWatermark(settings, context);
  }

  /**
   * A readable Uri is saved as the watermark image and yields a window replace action; otherwise a
   * toast with the load failure message. The Optional always holds an action, so flatMap in
   * handleActivityResult keeps it.
   */
  public Optional handlePickedUri(Uri uri) {
    final Listener action;
    if (isReadableUri(context, uri)) {
      String pathString = uri.toString();
      settings.putString(context.getString(R.string.pref_key_watermark_image), pathString);
      action = new WatermarkReplaceWindowAction(this);
    } else {
      action = new WatermarkToastAction(R.string.loading_media_failed_message);
    }
    return Optional.of(action);
  }

  public Listener handleActivityResult(int resultCode, Intent data) {
    Optional<Uri> pickResult = imagePickIntent.getOptionalResult(resultCode, data);
    Function uriToOptionalFn = new UriToOptionalFunction(this);
    return (Listener) pickResult.flatMap(uriToOptionalFn).orElse(Listener.DEFAULT);
  }
}

/**
 * Stand-in for edmodo android-image-cropper's CropImageView (not served here): only the members
 * this app calls. It decodes the image from a Uri, shows it with a crop window (rectangle or oval,
 * guidelines), rotates and flips it, and writes the cropped area as a compressed image to a Uri.
 * The crop window covers the whole image after each load or rotation; dragging moves its nearest
 * corner (or the whole window when the touch is inside it, away from the corners).
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends View {

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum CropShape { RECTANGLE, OVAL }

    /**
     * Only NONE exists here, so reqWidth and reqHeight never take effect; the library also offers
     * sampling and resizing options that scale the saved crop.
     */
    public enum RequestSizeOptions { NONE }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** Outcome of a crop: the Uri written to (null when it failed), the crop window and the error. */
    public static class CropResult {
        private final Uri uri;
        private final Rect cropRect;
        private final Exception error;

        public CropResult(Uri uri, Rect cropRect, Exception error) {
            this.uri = uri;
            this.cropRect = cropRect;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final Matrix displayMatrix = new Matrix();

    private Bitmap bitmap;
    /** Crop window in bitmap pixels. */
    private final Rect cropRect = new Rect();
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean touching;
    private int dragCorner = -1;
    private float lastX;
    private float lastY;

    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
        shadePaint.setColor(0x88000000);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /** Decodes the image on a worker thread; the listener hears of it on the main thread. */
    public void setImageUriAsync(final Uri uri) {
        final Context context = getContext();
        WORKER.execute(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // The image is decoded at full size with no EXIF rotation, unlike the library,
                // which subsamples large images to fit the view and turns them upright by their
                // EXIF orientation.
                decoded = BitmapFactory.decodeStream(in);
                if (decoded == null) {
                    throw new IllegalArgumentException("Could not decode image uri=" + uri);
                }
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = decoded;
            final Exception failure = error;
            mainHandler.post(() -> {
                if (result != null) {
                    setImageBitmap(result);
                }
                if (onSetImageUriCompleteListener != null) {
                    onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The window covers the whole image here, whereas the library by default starts it inset
        // from the image edges by a padding ratio.
        cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        invalidate();
    }

    /** Rotates the image clockwise by the given degrees (a multiple of 90); the window resets. */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public void flipImageHorizontally() {
        flip(-1f, 1f);
    }

    public void flipImageVertically() {
        flip(1f, -1f);
    }

    private void flip(float sx, float sy) {
        if (bitmap == null) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        // the window is mirrored with the image, so it keeps covering the same content
        Rect mirrored = new Rect(cropRect);
        if (sx < 0) {
            mirrored.left = w - cropRect.right;
            mirrored.right = w - cropRect.left;
        }
        if (sy < 0) {
            mirrored.top = h - cropRect.bottom;
            mirrored.bottom = h - cropRect.top;
        }
        cropRect.set(mirrored);
        invalidate();
    }

    public Guidelines getGuidelines() {
        return guidelines;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    /** The crop window in image pixels, or null before an image is set. */
    public Rect getCropRect() {
        return bitmap == null ? null : new Rect(cropRect);
    }

    /** Sets the crop window in image pixels; it is kept inside the image. */
    public void setCropRect(Rect rect) {
        if (bitmap == null) {
            return;
        }
        cropRect.set(rect);
        if (!cropRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        invalidate();
    }

    /**
     * Crops the window out of the image on a worker thread and writes it to saveUri in the given
     * format and quality; the crop listener hears of it on the main thread.
     */
    public void saveCroppedImageAsync(final Uri saveUri, final Bitmap.CompressFormat format, final int quality,
            int reqWidth, int reqHeight, RequestSizeOptions options) {
        final Bitmap source = bitmap;
        final Rect rect = new Rect(cropRect);
        final Context context = getContext();
        WORKER.execute(() -> {
            CropResult result;
            try {
                if (source == null) {
                    throw new IllegalStateException("No image to crop");
                }
                Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
                try (OutputStream out = context.getContentResolver().openOutputStream(saveUri, "w")) {
                    if (out == null || !cropped.compress(format, quality, out)) {
                        throw new IllegalStateException("Could not write the cropped image to uri=" + saveUri);
                    }
                }
                result = new CropResult(saveUri, rect, null);
            } catch (Exception e) {
                result = new CropResult(null, rect, e);
            }
            final CropResult done = result;
            mainHandler.post(() -> {
                if (onCropImageCompleteListener != null) {
                    onCropImageCompleteListener.onCropImageComplete(this, done);
                }
            });
        });
    }

    private boolean updateDisplayMatrix() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        displayMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!updateDisplayMatrix()) {
            return;
        }
        canvas.drawBitmap(bitmap, displayMatrix, bitmapPaint);
        RectF window = new RectF(cropRect);
        displayMatrix.mapRect(window);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        displayMatrix.mapRect(image);
        canvas.drawRect(image.left, image.top, image.right, window.top, shadePaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, shadePaint);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(window, framePaint);
        } else {
            canvas.drawRect(window, framePaint);
        }
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            for (int i = 1; i < 3; i++) {
                float x = window.left + window.width() * i / 3f;
                float y = window.top + window.height() * i / 3f;
                canvas.drawLine(x, window.top, x, window.bottom, framePaint);
                canvas.drawLine(window.left, y, window.right, y, framePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!updateDisplayMatrix()) {
            return false;
        }
        Matrix inverse = new Matrix();
        displayMatrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                dragCorner = nearestCorner(point[0], point[1]);
                lastX = point[0];
                lastY = point[1];
                break;
            case MotionEvent.ACTION_MOVE:
                moveWindow(point[0], point[1]);
                lastX = point[0];
                lastY = point[1];
                break;
            default:
                touching = false;
                dragCorner = -1;
                break;
        }
        invalidate();
        return true;
    }

    /** 0..3 = top-left, top-right, bottom-right, bottom-left; 4 = move the window; -1 = nothing. */
    private int nearestCorner(float x, float y) {
        // The grab distance is a tenth of the image's longer side in image pixels, so it grows
        // with the image, unlike the library, whose corner touch radius is a fixed size in screen
        // units.
        float slop = Math.max(bitmap.getWidth(), bitmap.getHeight()) / 10f;
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(corners[i][0] - x) < slop && Math.abs(corners[i][1] - y) < slop) {
                return i;
            }
        }
        return cropRect.contains((int) x, (int) y) ? 4 : -1;
    }

    private void moveWindow(float x, float y) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cx = Math.max(0, Math.min(w, Math.round(x)));
        int cy = Math.max(0, Math.min(h, Math.round(y)));
        Rect r = new Rect(cropRect);
        switch (dragCorner) {
            // Dragged corners can shrink the window to one pixel here, unlike the library, which
            // keeps a minimum window size and, when set, a fixed aspect ratio; single edges cannot
            // be dragged here, though the library allows it.
            case 0: r.left = Math.min(cx, r.right - 1); r.top = Math.min(cy, r.bottom - 1); break;
            case 1: r.right = Math.max(cx, r.left + 1); r.top = Math.min(cy, r.bottom - 1); break;
            case 2: r.right = Math.max(cx, r.left + 1); r.bottom = Math.max(cy, r.top + 1); break;
            case 3: r.left = Math.min(cx, r.right - 1); r.bottom = Math.max(cy, r.top + 1); break;
            case 4:
                int dx = Math.round(x - lastX);
                int dy = Math.round(y - lastY);
                dx = Math.max(-r.left, Math.min(w - r.right, dx));
                dy = Math.max(-r.top, Math.min(h - r.bottom, dy));
                r.offset(dx, dy);
                break;
            default:
                return;
        }
        cropRect.set(r);
    }
}

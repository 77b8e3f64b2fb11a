/*
 * Each tool is a singleton held in a static field, and apply acts on the editor fragment passed
 * in. The text, emoji, filter and image tools switch brush drawing off first. The tools then do
 * one of three things: act at once (erase), move the screen on (crop, filters), or open a dialog
 * or the picker. Dialog listeners receive the tool and the fragment, while applyAttributes and
 * handleActivityResult take the chosen values back. BrushTool keeps the last brush on its shared
 * instance, so the choice carries over between uses and fragments.
 */
package app.editor.image.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.tools.screenshot.R;
import com.tools.screenshot.common.BrushAttributes;
import com.tools.screenshot.common.BrushAttributesDialog;
import com.tools.screenshot.media.editor.image.EditImageActivity;
import com.tools.screenshot.media.editor.image.EditImageFragment;
import com.tools.screenshot.media.editor.image.EmojiDialog;
import com.tools.screenshot.media.editor.image.TextAttributes;
import com.tools.screenshot.media.editor.image.TextAttributesDialog;

import app.ui.icon.ResourceIcon;

import bolts.Task;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The editor's tools; each one applies itself to the editor screen when its option is tapped. */
public abstract class EditTool {

    /**
     * Tools are shared for the whole process. Only BrushTool keeps state, and that state is the
     * same for every editor that uses DRAW.
     */
    public static final EditTool CROP = new CropTool();
    /**
     * DRAW, TEXT and IMAGE are typed by their subclass, so callers can reach applyAttributes and
     * handleActivityResult without a cast.
     */
    public static final BrushTool DRAW = new BrushTool();
    public static final EditTool ERASE = new EraseTool();
    public static final TextTool TEXT = new TextTool();
    public static final EditTool EMOTICON = new EmojiTool();
    public static final EditTool FILTERS = new FilterTool();
    public static final ImageTool IMAGE = new ImageTool();

    /**
     * The fragment is passed on each call rather than stored, so the shared tool instances hold no
     * fragment.
     */
    public abstract void apply(EditImageFragment fragment);

    /** Opens the crop screen on the image being edited. */
    public static class CropTool extends EditTool {
        @Override
        public void apply(EditImageFragment fragment) {
            Bundle arguments = new Bundle();
            // The fragment must be attached to an EditImageActivity, or requireActivity or the
            // cast throws.
            arguments.putString("image_uri", ((EditImageActivity) fragment.requireActivity()).args.getImageUri());
            NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_editImageFragment_to_cropImageFragment, arguments);
        }
    }

    /** Draws with the brush; the brush dialog changes its size, colour and opacity. */
    public static class BrushTool extends EditTool {
        public static final String DIALOG_TAG = "brush_attributes";

        /** The last chosen brush, reused the next time the dialog opens. */
        public BrushAttributes attributes = BrushAttributes.withDefaultValues();

        @Override
        public void apply(EditImageFragment fragment) {
            // The stored brush is applied before the dialog opens. Drawing is on at once with the
            // last settings, even if the dialog is dismissed unchanged.
            applyAttributes(fragment, attributes);
            BrushAttributesDialog dialog = new BrushAttributesDialog();
            dialog.brushAttributes = attributes;
            dialog.brushChangedListener = new BrushAttributesListener(this, fragment);
            dialog.show(fragment.getChildFragmentManager(), DIALOG_TAG);
        }

        public void applyAttributes(EditImageFragment fragment, BrushAttributes brushAttributes) {
            // Stored first, so the next apply, from any fragment, starts from these values.
            attributes = brushAttributes;
            PhotoEditor photoEditor = fragment.photoEditor;
            photoEditor.setBrushDrawingMode(true);
            photoEditor.setBrushSize(brushAttributes.getSize());
            photoEditor.setBrushColor(brushAttributes.getColor());
            photoEditor.setOpacity(brushAttributes.getOpacityPercentage());
        }
    }

    /** Erases what the brush drew. */
    public static class EraseTool extends EditTool {
        @Override
        public void apply(EditImageFragment fragment) {
            // Unlike the other non-brush tools, it does not call setBrushDrawingMode(false) first.
            fragment.photoEditor.brushEraser();
        }
    }

    /** Adds a text, written in the text dialog with its colour and opacity. */
    public static class TextTool extends EditTool {
        public static final String DIALOG_TAG = "text_attributes";

        @Override
        public void apply(EditImageFragment fragment) {
            fragment.photoEditor.setBrushDrawingMode(false);
            TextAttributesDialog dialog = new TextAttributesDialog();
            // The text dialog starts from defaults each time, unlike the brush, which remembers
            // its last values.
            dialog.textAttributes = TextAttributes.withDefaultValues();
            dialog.listener = new TextAttributesListener(this, fragment);
            dialog.show(fragment.getChildFragmentManager(), DIALOG_TAG);
        }

        public void applyAttributes(EditImageFragment fragment, TextAttributes textAttributes) {
            // An absent text becomes empty and adds nothing. A text made only of spaces is not
            // empty and is still added.
            String text = textAttributes.getText().or("");
            if (!text.isEmpty()) {
                fragment.photoEditor.addText(text, textAttributes.getOpacityColor());
            }
        }
    }

    /** Adds an emoji chosen from the emoji grid. */
    public static class EmojiTool extends EditTool {
        public static final String DIALOG_TAG = "emoji";

        @Override
        public void apply(EditImageFragment fragment) {
            fragment.photoEditor.setBrushDrawingMode(false);
            EmojiDialog dialog = new EmojiDialog();
            // The lambda captures the fragment, so each emoji picked while the dialog is open goes
            // to that editor.
            dialog.emojiListener = emoji -> fragment.photoEditor.addEmoji(emoji);
            dialog.show(fragment.getChildFragmentManager(), DIALOG_TAG);
        }
    }

    /** Swaps the tool list for the list of filters; back puts the tools back. */
    public static class FilterTool extends EditTool {
        @Override
        public void apply(EditImageFragment fragment) {
            fragment.photoEditor.setBrushDrawingMode(false);
            FilterPanel panel = fragment.filterPanel;
            List<FilterItem> filters = new ArrayList<>();
            for (PhotoFilter filter : PhotoFilter.values()) {
                // A constant named BLACK_WHITE would show as "black white". Locale.ENGLISH keeps
                // the lowercasing the same whatever the device locale.
                String name = filter.name().replace('_', ' ').toLowerCase(Locale.ENGLISH);
                filters.add(new FilterItem(new ResourceIcon(R.drawable.ic_photo_filter_black_24dp), name, filter));
            }
            panel.filterAdapter.setItems(filters);
            // The transition is begun before the adapter swap, so the change of list is animated.
            TransitionManager.beginDelayedTransition(fragment.getBinding().topLayout, null);
            fragment.getBinding().editOptions.setAdapter(panel.filterAdapter);
            panel.shown = true;
        }
    }

    /** Adds a picture picked from the gallery as a layer that can be moved. */
    public static class ImageTool extends EditTool {
        /**
         * Request code for the picker. handleActivityResult does not read requestCode, so callers
         * route results by it.
         */
        public static final int REQUEST_CODE_PICK_IMAGE = 41;

        @Override
        public void apply(EditImageFragment fragment) {
            fragment.photoEditor.setBrushDrawingMode(false);
            fragment.imagePicker.startFromFragmentForResult(fragment, REQUEST_CODE_PICK_IMAGE);
        }

        /**
         * The picker copies the picked picture on a background thread; the copy is then loaded as a
         * bitmap and added to the editor by BitmapLoadListener.
         */
        public void handleActivityResult(EditImageFragment fragment, int requestCode, int resultCode, Intent data) {
            // A cancelled pick ends here, and no failure callback runs.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            Task.callInBackground(() -> fragment.imagePicker.getOptionalResult(resultCode, data).orElse(null))
                    .continueWith(task -> {
                        // getResult is null when the background step threw, so uri is null in both
                        // failure cases.
                        Uri uri = (Uri) task.getResult();
                        if (task.getError() != null || uri == null) {
                            // Failures go to the same listener as Glide load errors, with no
                            // exception and the uri as model, so one handler covers both.
                            new BitmapLoadListener(this, fragment).onLoadFailed(null, uri, null, false);
                        } else {
                            Glide.with(fragment).asBitmap().load(uri)
                                    .listener(new BitmapLoadListener(this, fragment)).submit();
                        }
                        return null;
                    }, Task.UI_THREAD_EXECUTOR);
        }
    }
}

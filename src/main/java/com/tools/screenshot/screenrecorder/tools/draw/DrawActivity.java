/*
 * Full-screen drawing screen, opened by DrawPreference. onCreate inflates the layout, checks that
 * each required view is present and builds the binding. It then connects six icons to handlers
 * that change the DrawView's state and log a ContentItem event. The shapes and brush icons open a
 * popup menu or dialog, and their callbacks, onShapeMenuItemSelected and applyBrushAttributes,
 * apply the user's choice. The screen closes itself when the capture service's controller reports
 * shouldStopOnExit.
 */
package com.tools.screenshot.screenrecorder.tools.draw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.byox.drawview.enums.DrawingMode;
import com.byox.drawview.enums.DrawingTool;
import com.byox.drawview.views.DrawView;
import com.tools.screenshot.R;
import com.tools.screenshot.common.BrushAttributes;
import com.tools.screenshot.common.BrushAttributesDialog;
import com.tools.screenshot.service.CaptureService;
import com.tools.screenshot.service.ui.ExitWithCaptureServiceActivity;

import common.AppUtils;

import app.events.item.ContentItem;
import app.menu.MenuItemClickAdapter;
import app.menu.TintedPopupMenu;
import app.ui.binding.DrawingLayoutBinding;
import screenrecorder.state.RecorderState;

public class DrawActivity extends ExitWithCaptureServiceActivity {

    /**
     * Null until onCreate builds it. Every click handler and callback dereferences it, so they
     * work only after onCreate has finished normally.
     */
    public DrawingLayoutBinding binding;

    /**
     * Plain explicit intent with no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, DrawActivity.class);
    }

    /**
     * Each icon handler follows the same pattern: change the DrawView first, then log a button
     * ContentItem whose itemType names the action. The handlers take their context from the
     * clicked view, not from the activity.
     */
    public void onClearClick(View view){
        binding.drawView.restartDrawing();
        Context context = view.getContext();
        ContentItem event = ContentItem.button();
        event.itemType = "draw_clear";
        AppUtils.logEvent(context, event);
    }

    public void onUndoClick(View view) {
        binding.drawView.undo();
        Context context = view.getContext();
        ContentItem event = ContentItem.button();
        event.itemType = "draw_undo_last";
        AppUtils.logEvent(context, event);
    }

    public void onRedoClick(View view) {
        binding.drawView.redo();
        Context context = view.getContext();
        ContentItem event = ContentItem.button();
        event.itemType = "draw_redo_last";
        AppUtils.logEvent(context, event);
    }

    /**
     * Puts the view in ERASER mode. The shapes and brush buttons switch it back to DRAW.
     */
    public void onEraseClick(View view) {
        binding.drawView.setDrawingMode(DrawingMode.ERASER);
        Context context = view.getContext();
        ContentItem event = ContentItem.button();
        event.itemType = "draw_erase";
        AppUtils.logEvent(context, event);
    }

    /**
     * Forcing DRAW mode here means a shape picked right after erasing is drawn rather than erased.
     * The adapter passes item clicks to onShapeMenuItemSelected.
     */
    public void onShapesClick(View view) {
        binding.drawView.setDrawingMode(DrawingMode.DRAW);
        TintedPopupMenu popupMenu = new TintedPopupMenu(R.menu.draw_view_shapes);
        popupMenu.callback = new MenuItemClickAdapter(popupMenu, this::onShapeMenuItemSelected);
        // The popup is anchored to the clicked icon and its icons are tinted with the materialIcon
        // color.
        popupMenu.show(view, ContextCompat.getColor(view.getContext(), R.color.materialIcon));
        Context context = view.getContext();
        ContentItem event = ContentItem.button();
        event.itemType = "draw_shapes";
        AppUtils.logEvent(context, event);
    }

    /**
     * Also forces DRAW mode. The dialog's starting attributes are built from the view's current
     * paint params, and its listener sends the user's choice back through applyBrushAttributes.
     */
    public void onBrushAttributesClick(View view) {
        binding.drawView.setDrawingMode(DrawingMode.DRAW);
        BrushAttributesDialog brushAttributesDialog = new BrushAttributesDialog();
        brushAttributesDialog.brushAttributes = BrushAttributes.of(binding.drawView.getCurrentPaintParams());
        brushAttributesDialog.brushChangedListener = this::applyBrushAttributes;
        // The fragment is shown under the tag "brush_attributes".
        brushAttributesDialog.show(getSupportFragmentManager(), "brush_attributes");
        Context context = view.getContext();
        ContentItem event = ContentItem.button();
        event.itemType = "draw_brush_attrs";
        AppUtils.logEvent(context, event);
    }

    /**
     * Size goes into the draw width, the same value onCreate seeds with 20.
     */
    public void applyBrushAttributes(BrushAttributes brushAttributes) {
        binding.drawView.setDrawColor(brushAttributes.getColor());
        binding.drawView.setDrawWidth(brushAttributes.getSize());
        binding.drawView.setDrawAlpha(brushAttributes.getOpacity());
    }

    /**
     * Maps each shape menu id to a DrawingTool constant and logs the choice. Returns true for the six
     * known ids and false for any other id.
     */
    public final boolean onShapeMenuItemSelected(MenuItem menuItem) {
        // Unlike the icon handlers, these events use ContentItem.menuItem and the activity itself
        // as their context.
        switch (menuItem.getItemId()) {
            case R.id.ellipse: {
                binding.drawView.setDrawingTool(DrawingTool.ELLIPSE);
                ContentItem event = ContentItem.menuItem();
                event.itemType = "draw_ellipse";
                AppUtils.logEvent(this, event);
                return true;
            }
            case R.id.line: {
                binding.drawView.setDrawingTool(DrawingTool.LINE);
                ContentItem event = ContentItem.menuItem();
                event.itemType = "draw_line";
                AppUtils.logEvent(this, event);
                return true;
            }
            case R.id.arrow: {
                binding.drawView.setDrawingTool(DrawingTool.ARROW);
                ContentItem event = ContentItem.menuItem();
                event.itemType = "draw_arrow";
                AppUtils.logEvent(this, event);
                return true;
            }
            case R.id.circle: {
                binding.drawView.setDrawingTool(DrawingTool.CIRCLE);
                ContentItem event = ContentItem.menuItem();
                event.itemType = "draw_circle";
                AppUtils.logEvent(this, event);
                return true;
            }
            case R.id.pen: {
                binding.drawView.setDrawingTool(DrawingTool.PEN);
                ContentItem event = ContentItem.menuItem();
                event.itemType = "draw_pen";
                AppUtils.logEvent(this, event);
                return true;
            }
            case R.id.rectangle: {
                binding.drawView.setDrawingTool(DrawingTool.RECTANGLE);
                ContentItem event = ContentItem.menuItem();
                event.itemType = "draw_rect";
                AppUtils.logEvent(this, event);
                return true;
            }
        }
        // An id outside the six cases leaves the drawing tool unchanged and logs nothing.
        return false;
    }

    @Override
    public void onStateChanged(CaptureService captureService, RecorderState recorderState) {
        super.onStateChanged(captureService, recorderState);
        // The recorderState argument is not checked, so this test runs after every state change,
        // whatever the new state is.
        if (captureService.controller.shouldStopOnExit()) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and not attached, and the result becomes the
        // content view below.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_draw, null, false);
        // missingId always holds the id of the view being looked up at that moment. For example,
        // if brush_icon is found but clear_icon is not, the chain stops with missingId set to
        // R.id.clear_icon, and the exception names that view.
        int missingId = R.id.brush_icon;
        AppCompatImageView brushIcon = view.findViewById(R.id.brush_icon);
        if (brushIcon != null) {
            missingId = R.id.clear_icon;
            AppCompatImageView clearIcon = view.findViewById(R.id.clear_icon);
            if (clearIcon != null) {
                missingId = R.id.draw_view;
                DrawView drawView = view.findViewById(R.id.draw_view);
                if (drawView != null) {
                    missingId = R.id.eraser_icon;
                    AppCompatImageView eraserIcon = view.findViewById(R.id.eraser_icon);
                    if (eraserIcon != null) {
                        missingId = R.id.redo_icon;
                        AppCompatImageView redoIcon = view.findViewById(R.id.redo_icon);
                        if (redoIcon != null) {
                            missingId = R.id.shapes_icon;
                            AppCompatImageView shapesIcon = view.findViewById(R.id.shapes_icon);
                            if (shapesIcon != null) {
                                missingId = R.id.undo_icon;
                                AppCompatImageView undoIcon = view.findViewById(R.id.undo_icon);
                                if (undoIcon != null) {
                                    // The cast requires the layout's root to be a FrameLayout; any
                                    // other root type throws ClassCastException.
                                    binding = new DrawingLayoutBinding((FrameLayout) view, brushIcon, clearIcon,
                                            drawView, eraserIcon, redoIcon, shapesIcon, undoIcon);
                                    setContentView(binding.rootView);
                                    binding.clearIcon.setOnClickListener(this::onClearClick);
                                    binding.undoIcon.setOnClickListener(this::onUndoClick);
                                    binding.redoIcon.setOnClickListener(this::onRedoClick);
                                    binding.eraserIcon.setOnClickListener(this::onEraseClick);
                                    binding.shapesIcon.setOnClickListener(this::onShapesClick);
                                    binding.brushIcon.setOnClickListener(this::onBrushAttributesClick);
                                    // Starting draw width, which applyBrushAttributes later
                                    // replaces with the brush size.
                                    binding.drawView.setDrawWidth(20);
                                    // Returning here skips the exception below, which is reached
                                    // only when a lookup returned null.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // The message ends with the full resource name of the first missing view, in the order the
        // chain checks them.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

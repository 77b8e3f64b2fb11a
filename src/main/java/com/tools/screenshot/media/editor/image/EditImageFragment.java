/*
 * Image editor screen with a toolbar, a photo editor view that shows the image from the host
 * activity's args, and a horizontal strip of seven tools. onCreateViewBinding builds the binding
 * and onCreate gets the BitmapSaver. onViewCreated builds the PhotoEditor and the tool list, and
 * onActivityCreated wires back handling, observes the saver and loads the image with Glide.
 * toolsPanel and toolbarController reach the views through getBinding on their fragment field, so
 * they depend on the binding being in place when they run.
 */
package com.tools.screenshot.media.editor.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaza.library.android.commons.app.BaseFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.tools.screenshot.R;

import app.view.ViewHolder;
import app.intent.ImagePickIntent;
import app.viewmodel.ViewModelFactoryImpl;
import app.ui.binding.EditorBinding;
import app.ui.adapter.ItemAdapter;
import app.ui.adapter.ListItemSource;
import app.editor.image.actions.BackClickListener;
import app.editor.image.actions.BackPressedCallback;
import app.editor.image.actions.BitmapSaver;
import app.editor.image.actions.EditImageActions;
import app.editor.image.actions.EditTool;
import app.editor.image.actions.FilterPanel;
import app.editor.image.actions.MenuItemClickListener;
import app.editor.image.actions.OptionClickListener;
import app.editor.image.actions.ToolConfig;
import app.editor.image.actions.ToolsPanel;
import app.util.AppHelpers;

import com.bumptech.glide.Glide;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.util.ArrayList;

public class EditImageFragment extends BaseFragment {

    /**
     * These helpers are created along with the fragment, before any view exists; toolsPanel and
     * toolbarController expose this fragment as their fragment field.
     */
    public final ToolsPanel toolsPanel = new ToolsPanel(this);
    public final EditImageActions toolbarController = new EditImageActions(this);
    public final FilterPanel filterPanel = new FilterPanel(this);

    public PhotoEditor photoEditor;
    public ImagePickIntent imagePicker;
    public BitmapSaver viewModel;
    public ViewModelFactoryImpl viewModelFactory;

    @Override
    public ViewHolder onCreateViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_image, null, false);
        // For example, if toolbar_edit_image is absent, the four earlier lookups succeed and the
        // message names the toolbar.
        int missingId = R.id.app_bar_edit_image;
        AppBarLayout appBar = (AppBarLayout) view.findViewById(R.id.app_bar_edit_image);
        if (appBar != null) {
            missingId = R.id.divider_above_edit_options;
            View divider = view.findViewById(R.id.divider_above_edit_options);
            if (divider != null) {
                missingId = R.id.edit_options;
                RecyclerView editOptions = (RecyclerView) view.findViewById(R.id.edit_options);
                if (editOptions != null) {
                    missingId = R.id.photo_editor_view;
                    PhotoEditorView photoEditorView = (PhotoEditorView) view.findViewById(R.id.photo_editor_view);
                    if (photoEditorView != null) {
                        // The root is cast before the toolbar lookup and passed to EditorBinding
                        // in two positions.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        missingId = R.id.toolbar_edit_image;
                        MaterialToolbar toolbar = (MaterialToolbar) view.findViewById(R.id.toolbar_edit_image);
                        if (toolbar != null) {
                            EditorBinding binding = new EditorBinding(rootLayout, appBar, divider, editOptions,
                                    photoEditorView, rootLayout, toolbar);
                            // The ViewHolder keeps the binding, and getBinding reads it back from
                            // viewHolder.
                            return new ViewHolder(binding, binding.rootView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public EditorBinding getBinding() {
        // Class.cast throws ClassCastException if viewHolder.binding is any type other than
        // EditorBinding.
        return EditorBinding.class.cast(viewHolder.binding);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppHelpers.logFragmentSetUp(this);
        // Toolbar navigation and the system back press both go to toolbarController; the back
        // callback is registered with the fragment as lifecycle owner, so it is removed when the
        // fragment is destroyed.
        toolbarController.fragment.getBinding().toolbarEditImage
                .setNavigationOnClickListener(new BackClickListener(toolbarController));
        toolbarController.fragment.requireActivity().getOnBackPressedDispatcher()
                .addCallback(toolbarController.fragment, new BackPressedCallback(toolbarController, true));
        // After observing, the image_uri string is parsed back into a Uri and loaded into the
        // editor's source view; the requireActivity() result must be an EditImageActivity or the cast throws.
        viewModel.observe(this, this);
        Glide.with(this)
                .load(Uri.parse(((EditImageActivity) requireActivity()).args.getImageUri()))
                .fitCenter()
                .into(getBinding().photoEditorView.getSource());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the IMAGE tool's handler, which receives the request code to
        // check.
        EditTool.IMAGE.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onActivityCreated observes viewModel, so it must be assigned by the time onActivityCreated runs.
        viewModel = viewModelFactory.forFragment(this, BitmapSaver.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = view.getContext();
        PhotoEditorView photoEditorView = getBinding().photoEditorView;
        // setPinchTextScalable(true) lets added text be resized with a pinch gesture.
        PhotoEditor.Builder builder = new PhotoEditor.Builder(context, photoEditorView);
        builder.setPinchTextScalable(true);
        // photoEditor is rebuilt each time onViewCreated runs and is bound to the current PhotoEditorView.
        photoEditor = builder.build();

        // A horizontal LinearLayoutManager turns edit_options into a single scrolling row of
        // tools.
        LinearLayoutManager manager = new LinearLayoutManager(toolsPanel.fragment.requireContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        toolsPanel.fragment.getBinding().editOptions.setLayoutManager(manager);
        ItemAdapter adapter = toolsPanel.adapter;
        // The tools appear in list order: crop, draw, erase, text, stickers, filters, image. Each
        // entry pairs an icon and a label with the EditTool it triggers.
        ArrayList<ToolConfig> tools = new ArrayList<>();
        tools.add(new ToolConfig(R.drawable.ic_crop_black_24dp, R.string.crop, EditTool.CROP));
        tools.add(new ToolConfig(R.drawable.ic_brush_black_24dp, R.string.draw, EditTool.DRAW));
        tools.add(new ToolConfig(R.drawable.ic_eraser_black_24dp, R.string.erase, EditTool.ERASE));
        tools.add(new ToolConfig(R.drawable.ic_text_fields_black_24dp, R.string.text, EditTool.TEXT));
        tools.add(new ToolConfig(R.drawable.ic_insert_emoticon_black_24dp, R.string.stickers, EditTool.EMOTICON));
        tools.add(new ToolConfig(R.drawable.ic_photo_filter_black_24dp, R.string.filters, EditTool.FILTERS));
        tools.add(new ToolConfig(R.drawable.ic_image_black_24dp, R.string.image, EditTool.IMAGE));
        ((ListItemSource) adapter.items).replaceItems(tools, adapter);
        // The click listener is set before setAdapter, so taps on the first bound items already
        // reach OptionClickListener.
        toolsPanel.adapter.clickListener = new OptionClickListener(toolsPanel);
        toolsPanel.fragment.getBinding().editOptions.setAdapter(toolsPanel.adapter);

        // Menu item clicks also go to toolbarController, the same handler as back navigation set
        // in onActivityCreated.
        toolbarController.fragment.getBinding().toolbarEditImage
                .setOnMenuItemClickListener(new MenuItemClickListener(toolbarController));
    }
}

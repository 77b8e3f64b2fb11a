/*
 * Runs the image-cropping screen around a CropImageView. onCreate requires a non-null "image_uri"
 * argument and obtains a CropImageRepository view model. onCreateViewBinding inflates the layout
 * and checks each required view. onViewCreated loads the URI and gives each control a listener,
 * and onActivityCreated registers the back handler and starts observing the view model. Shape and
 * flip choices return through popup menus into onMenuItemClick. Saving and finishing a crop each
 * run a callable in the background with bolts and pass its outcome to a handler that holds the
 * view model.
 */
package com.tools.screenshot.media.editor.image.crop;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zaltaza.library.android.commons.app.BaseFragment;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.tools.screenshot.R;

import bolts.Task;

import timber.log.Timber;

import app.events.item.ContentItem;
import app.viewmodel.ViewModelFactoryImpl;
import app.menu.MenuItemClickAdapter;
import app.menu.TintedPopupMenu;
import app.view.ViewHolder;
import app.ui.binding.CropScreenBinding;
import app.image.crop.internal.FlipMenuClickListener;
import app.image.crop.internal.CropShapeMenuClickListener;
import app.image.crop.internal.GuidelinesClickListener;
import app.image.crop.internal.RotateClickListener;
import app.image.crop.internal.CropSaveClickListener;
import app.image.crop.internal.CropExitClickListener;
import app.image.crop.internal.CropResultCallable;
import app.image.crop.internal.CropResultHandler;
import app.image.crop.internal.CropUriCallable;
import app.image.crop.internal.ImageResultHandler;
import app.image.crop.internal.CropImageFragmentArgs;
import app.image.crop.internal.CropImageRepository;
import app.util.AppHelpers;

public class CropImageFragment extends BaseFragment implements MenuItem.OnMenuItemClickListener, CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    /**
     * Set in onCreate. Used by the save and crop-complete task chains and by the observation
     * started in onActivityCreated.
     */
    public CropImageRepository viewModel;

    /**
     * Must be assigned before onCreate runs, because onCreate calls forFragment on it.
     */
    public ViewModelFactoryImpl viewModelFactory;


    /**
     * Holds only image_uri, copied from the fragment arguments in onCreate.
     */
    public CropImageFragmentArgs args;

    /**
     * Enabled from the start. Once it is registered in onActivityCreated, every back press leaves through
     * navigateBack.
     */
    public final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Leaves through the same navigateBack call that the exit button uses.
            AppHelpers.navigateBack(CropImageFragment.this);
        }
    };

    /**
     * Looks up each required view in a fixed order and updates missingId before every lookup, so
     * the exception names the first view the layout lacks. If crop_shapes is absent, missingId is
     * R.id.crop_shapes when the chain falls through.
     */
    @Override
    public ViewHolder onCreateViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not applied at this point.
        View view = inflater.inflate(R.layout.fragment_crop_image, null, false);
        int missingId = R.id.crop_image_view;
        CropImageView cropImageView = view.findViewById(R.id.crop_image_view);
        if (cropImageView != null) {
            missingId = R.id.crop_shapes;
            AppCompatImageView cropShapes = view.findViewById(R.id.crop_shapes);
            if (cropShapes != null) {
                missingId = R.id.divider_crop_image_view;
                View divider = view.findViewById(R.id.divider_crop_image_view);
                if (divider != null) {
                    missingId = R.id.exit_cropping;
                    AppCompatImageView exitCropping = view.findViewById(R.id.exit_cropping);
                    if (exitCropping != null) {
                        missingId = R.id.fab_crop;
                        ExtendedFloatingActionButton fabCrop = view.findViewById(R.id.fab_crop);
                        if (fabCrop != null) {
                            missingId = R.id.flip_image;
                            AppCompatImageView flipImage = view.findViewById(R.id.flip_image);
                            if (flipImage != null) {
                                missingId = R.id.guidelines;
                                AppCompatImageView guidelines = view.findViewById(R.id.guidelines);
                                if (guidelines != null) {
                                    missingId = R.id.rotate_right;
                                    AppCompatImageView rotateRight = view.findViewById(R.id.rotate_right);
                                    if (rotateRight != null) {
                                        // The layout root must be a ConstraintLayout, or this cast
                                        // throws.
                                        CropScreenBinding binding = new CropScreenBinding((ConstraintLayout) view, cropImageView,
                                                cropShapes, divider, exitCropping, fabCrop, flipImage, guidelines, rotateRight);
                                        return new ViewHolder(binding, binding.rootView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Casts the binding the view holder carries; onCreateViewBinding builds that holder with a
     * CropScreenBinding.
     */
    public CropScreenBinding getBinding() {
        return CropScreenBinding.class.cast(viewHolder.binding);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppHelpers.logFragmentSetUp(this);
        // Bound to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and added again for a new view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressCallback);
        // Relies on viewModel having been assigned in onCreate before this runs.
        viewModel.observe(this, this);
    }


    // Toggles between always-visible and touch-only guidelines.
    public final CropImageView.Guidelines getNextGuidelines() {
        // ON maps to ON_TOUCH, and every other value, OFF included, maps to ON, so repeated taps
        // alternate between the two.
        CropImageView.Guidelines guidelines = getBinding().cropImageView.getGuidelines();
        return guidelines == CropImageView.Guidelines.ON ?
                CropImageView.Guidelines.ON_TOUCH : CropImageView.Guidelines.ON;
    }

    /**
     * Adds 90 degrees per call, so four calls bring the image back to its starting orientation.
     * The view serves only as the context for logging.
     */
    public static void rotateImage(CropImageView cropView, View view) {
        cropView.rotateImage(90);
        String eventId = "rotate_image_crop";
        ContentItem contentItem = ContentItem.button();
        contentItem.itemId = eventId;
        AppHelpers.logEvent(view.getContext(), contentItem);
    }

    public void toggleGuidelines(CropImageView cropView, View view) {
        CropImageView.Guidelines guidelines = getNextGuidelines();
        cropView.setGuidelines(guidelines);
        // The event id carries the new mode, for example crop_guidelines_ON_TOUCH after a tap
        // while guidelines were ON.
        String eventId = "crop_guidelines_" + guidelines;
        ContentItem contentItem = ContentItem.button();
        contentItem.itemId = eventId;
        AppHelpers.logEvent(view.getContext(), contentItem);
    }

    public void onSaveClick(View view) {
        // The save runs in the background, so this event is logged before the save finishes.
        saveCroppedImage();
        String eventId = "save_cropped_image";
        ContentItem contentItem = ContentItem.button();
        contentItem.itemId = eventId;
        AppHelpers.logEvent(view.getContext(), contentItem);
    }

    public void onExitClick(View view) {
        // Navigates back first; the log then uses the clicked view's context rather than the
        // fragment's.
        AppHelpers.navigateBack(this);
        String eventId = "exit_crop_image";
        ContentItem contentItem = ContentItem.button();
        contentItem.itemId = eventId;
        AppHelpers.logEvent(view.getContext(), contentItem);
    }

    public void saveCroppedImage() {
        // continueWith runs ImageResultHandler after CropUriCallable finishes, whether it returned
        // or threw, so the handler sees failures as well as results.
        Task.callInBackground(new CropUriCallable(viewModel)).continueWith(new ImageResultHandler(viewModel));
    }

    public final void showFlipMenu(View view) {
        String eventId = "flip_image_crop";
        ContentItem contentItem = ContentItem.button();
        contentItem.itemId = eventId;
        AppHelpers.logEvent(view.getContext(), contentItem);
        TintedPopupMenu popupMenu = new TintedPopupMenu(R.menu.crop_flip_menu);
        // This fragment is handed to the adapter as the menu-item listener, so picks reach
        // onMenuItemClick.
        popupMenu.callback = new MenuItemClickAdapter(popupMenu, this);
        int color = ContextCompat.getColor(requireContext(), R.color.materialIcon);
        popupMenu.show(view, color);
    }

    public final void showCropShapeMenu(View view) {
        String eventId = "select_crop_shape";
        ContentItem contentItem = ContentItem.button();
        contentItem.itemId = eventId;
        AppHelpers.logEvent(view.getContext(), contentItem);
        TintedPopupMenu popupMenu = new TintedPopupMenu(R.menu.crop_shape);
        // Same popup pattern as showFlipMenu, with the crop-shape menu; its circle and rectangle
        // items are handled in onMenuItemClick.
        popupMenu.callback = new MenuItemClickAdapter(popupMenu, this);
        int color = ContextCompat.getColor(requireContext(), R.color.materialIcon);
        popupMenu.show(view, color);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment has no arguments at all.
        Bundle arguments = requireArguments();
        CropImageFragmentArgs fragmentArgs = new CropImageFragmentArgs();
        arguments.setClassLoader(CropImageFragmentArgs.class.getClassLoader());
        // Both a missing key and a null value are rejected. An empty string passes and reaches
        // Uri.parse in onViewCreated.
        if (!arguments.containsKey("image_uri")) {
            throw new IllegalArgumentException("Required argument \"image_uri\" is missing and does not have an android:defaultValue");
        }
        String imageUri = arguments.getString("image_uri");
        if (imageUri == null) {
            throw new IllegalArgumentException("Argument \"image_uri\" is marked as non-null but was passed a null value.");
        }
        fragmentArgs.args.put("image_uri", imageUri);
        this.args = fragmentArgs;
        viewModel = viewModelFactory.forFragment(this, CropImageRepository.class);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Handles four items: circle sets an OVAL crop shape, rectangle sets a RECTANGLE one, and
        // the two flip items mirror the image. Each logs its own event id.
        int itemId = item.getItemId();
        if (itemId == R.id.crop_circle) {

            getBinding().cropImageView.setCropShape(CropImageView.CropShape.OVAL);
            ContentItem contentItem = ContentItem.menuItem();
            contentItem.itemId = "crop_shape_oval";
            AppHelpers.logEvent(requireContext(), contentItem);
            return true;
        } else if (itemId == R.id.crop_rectangle) {

            getBinding().cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
            ContentItem contentItem = ContentItem.menuItem();
            contentItem.itemId = "crop_shape_rect";
            AppHelpers.logEvent(requireContext(), contentItem);
            return true;
        } else if (itemId == R.id.crop_image_menu_flip_horizontally) {

            CropImageView cropView = getBinding().cropImageView;
            cropView.flipImageHorizontally();
            ContentItem contentItem = ContentItem.menuItem();
            contentItem.itemId = "flip_image_horizontal_crop";
            AppHelpers.logEvent(requireContext(), contentItem);
            return true;
        } else if (itemId == R.id.crop_image_menu_flip_vertically) {
            CropImageView cropView = getBinding().cropImageView;
            cropView.flipImageVertically();
            ContentItem contentItem = ContentItem.menuItem();
            contentItem.itemId = "flip_image_vertical_crop";
            AppHelpers.logEvent(requireContext(), contentItem);
            return true;
        }
        // Unmatched ids also return true, so every click routed here counts as consumed.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        CropImageView cropView = getBinding().cropImageView;
        // getImageUri is non-null here, because onCreate rejects a null argument.
        cropView.setImageUriAsync(Uri.parse(args.getImageUri()));
        cropView.setOnSetImageUriCompleteListener(this);
        getBinding().cropImageView.setOnCropImageCompleteListener(this);
        // Each control gets its own listener object holding either this fragment or the crop view,
        // and the click logic lives in those classes.
        getBinding().rotateRight.setOnClickListener(new RotateClickListener(cropView));
        getBinding().flipImage.setOnClickListener(new FlipMenuClickListener(this));
        getBinding().cropShapes.setOnClickListener(new CropShapeMenuClickListener(this));
        getBinding().guidelines.setOnClickListener(new GuidelinesClickListener(this, cropView));
        getBinding().fabCrop.setOnClickListener(new CropSaveClickListener(this));
        getBinding().exitCropping.setOnClickListener(new CropExitClickListener(this));
    }

    /**
     * A load error is only logged with its URI; on success nothing happens here.
     */
    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        if (error != null) {
            Timber.e(error, "Failed to load uri=%s", uri);
        }
    }

    /**
     * The cropped image has been written into the pending entry: publish it, then open the preview
     * (or show the failure) through the view model.
     */
    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // CropResultCallable processes the result on a background thread, then CropResultHandler
        // receives the outcome whether that call succeeded or failed.
        Task.callInBackground(new CropResultCallable(viewModel, result)).continueWith(new CropResultHandler(viewModel));
    }

}

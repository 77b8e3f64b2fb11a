/*
 * Non-cancelable dialog that deletes a list of media URIs in the background and shows progress,
 * with a button to cancel. onCreate reads the required media_uris argument into args and gets the
 * DeleteMediaController. onCreateView binds the progress panel, and onViewCreated shows the URI
 * count and wires the cancel button. onActivityCreated observes the controller and starts the
 * deletion on a background thread. Missing arguments or views throw at once.
 */
package com.tools.screenshot.media.delete;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import bolts.Task;

import com.zaltaza.library.android.commons.app.BaseDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tools.screenshot.R;

import app.viewmodel.ViewModelFactoryImpl;
import app.ui.binding.ProgressPanelBinding;
import app.media.delete.CancelDeleteClickListener;
import app.media.delete.DeleteMediaController;
import app.media.delete.DeleteMediaFragmentArgs;
import app.media.delete.DeleteUrisCallable;

import timber.log.Timber;

public class DeleteMediaFragment extends BaseDialogFragment {

    public DeleteMediaFragmentArgs args;
    public DeleteMediaController viewModel;
    public ProgressPanelBinding binding;

    public ViewModelFactoryImpl viewModelFactory;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), getTheme());
        // setCancelable(false) stops back presses and outside taps from closing the dialog,
        // leaving the cancel button wired in onViewCreated.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.observe(this, this);
        // starts deleting the given media uris
        Task.callInBackground(new DeleteUrisCallable(viewModel, args.getMediaUris()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel and args are both filled here; onActivityCreated and onViewCreated read them.
        viewModel = viewModelFactory.forFragment(this, DeleteMediaController.class);
        Bundle arguments = requireArguments();
        DeleteMediaFragmentArgs fragmentArgs = new DeleteMediaFragmentArgs();
        // The class loader is set before reading, so values in the bundle are unparceled with the
        // args class's loader.
        arguments.setClassLoader(DeleteMediaFragmentArgs.class.getClassLoader());
        // A key that is present with a null value passes this check and is caught by the null test
        // below, so the two messages tell an absent key from a null one.
        if (!arguments.containsKey("media_uris")) {
            throw new IllegalArgumentException("Required argument \"media_uris\" is missing and does not have an android:defaultValue");
        }
        String[] mediaUris = arguments.getStringArray("media_uris");
        if (mediaUris == null) {
            throw new IllegalArgumentException("Argument \"media_uris\" is marked as non-null but was passed a null value.");
        }
        // The array is kept in args' map and read back through getMediaUris in onViewCreated and
        // onActivityCreated.
        fragmentArgs.arguments.put("media_uris", mediaUris);
        args = fragmentArgs;
        Timber.d("args=%s", fragmentArgs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root gets no LayoutParams from a container.
        View view = inflater.inflate(R.layout.fragment_delete_media, null, false);
        // For example, if text_delete is absent, missingId is already text_delete when the chain
        // falls through, and the message names that view.
        int missingId = R.id.cancel_deletion;
        MaterialButton cancelButton = (MaterialButton) view.findViewById(R.id.cancel_deletion);
        if (cancelButton != null) {
            missingId = R.id.progress_bar_delete_media;
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar_delete_media);
            if (progressBar != null) {
                missingId = R.id.text_delete;
                MaterialTextView deleteText = (MaterialTextView) view.findViewById(R.id.text_delete);
                if (deleteText != null) {
                    missingId = R.id.text_max;
                    MaterialTextView maxText = (MaterialTextView) view.findViewById(R.id.text_max);
                    if (maxText != null) {
                        missingId = R.id.text_min;
                        MaterialTextView minText = (MaterialTextView) view.findViewById(R.id.text_min);
                        if (minText != null) {
                            // The root is cast to ConstraintLayout, and the binding is kept in the
                            // field for onViewCreated.
                            binding = new ProgressPanelBinding((ConstraintLayout) view, cancelButton, progressBar,
                                    deleteText, maxText, minText);
                            return binding.rootView;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Shows the total count: an array of 12 URIs sets text_max to "12", and an empty array
        // shows "0".
        binding.textMax.setText(String.valueOf(args.getMediaUris().length));
        binding.cancelDeletion.setOnClickListener(new CancelDeleteClickListener(this));
    }

    /**
     * Forwards to cancelDelete; the dialog is not dismissed here.
     */
    public void onCancelClick(View view) {
        viewModel.cancelDelete();
    }
}

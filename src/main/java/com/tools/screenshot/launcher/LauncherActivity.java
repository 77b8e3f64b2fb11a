/*
 * Launch screen that inflates a layout with an app name label and a progress bar, binds them,
 * observes a MigrationPresenter and starts its one-shot task. If either view is missing, onCreate
 * throws a NullPointerException that names the missing view's resource.
 */
package com.tools.screenshot.launcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.tools.screenshot.R;
import com.tools.screenshot.common.BaseActivity;

import lib.commons.android.base.ui.task.OneShotTask;
import app.viewmodel.ViewModelFactoryImpl;
import app.migration.MigrationPresenter;
import app.ui.binding.LoadingStatusBinding;

import java.util.Optional;

public class LauncherActivity extends BaseActivity {

    /**
     * The empty body replaces BaseActivity's version of this method for this screen.
     */
    @Override
    public void applyLightStatusBar() {
    }

    public LoadingStatusBinding binding;
    public MigrationPresenter viewModel;

    public ViewModelFactoryImpl viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_launcher, null, false);
        // missingId is moved forward before each findViewById, so the exception below names the
        // first view that came back null.
        int missingId = R.id.label_app_name;
        MaterialTextView appNameLabel = view.findViewById(R.id.label_app_name);
        if (appNameLabel != null) {
            missingId = R.id.migration_progress_bar;
            ProgressBar progressBar = view.findViewById(R.id.migration_progress_bar);
            if (progressBar != null) {
                // The root is cast to ConstraintLayout, so a layout with another root type throws
                // ClassCastException.
                binding = new LoadingStatusBinding((ConstraintLayout) view, appNameLabel, progressBar);
                setContentView(binding.rootView);

                // viewModelFactory must be set before onCreate runs; the presenter is observed
                // with this activity passed as both arguments.
                viewModel = viewModelFactory.forActivity(this, MigrationPresenter.class);
                viewModel.observe(this, this);

                OneShotTask task = viewModel.task;
                // starts the task unless it was already started
                Optional.ofNullable(!task.started.get() ? task.start() : null);
                return;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into the
        // resource's full name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

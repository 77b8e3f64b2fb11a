package com.tools.screenshot.media.grid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.zaltaza.library.android.commons.app.BaseBottomSheetDialogFragment;
import com.google.android.material.navigation.NavigationView;
import com.tools.screenshot.media.slider.MediaSliderActivity;

import app.intent.ActivityResultHelper;
import app.navigation.SafeNavController;
import app.ui.binding.NavigationDrawerBinding;
import app.capture.ui.FeedbackIntentBuilder;

import j$.util.Optional;

public class BottomNavigationDrawerFragment extends BaseBottomSheetDialogFragment
        implements NavigationView.a_2 {
    
    public FeedbackIntentBuilder viewModel;
    
    public BottomNavDrawerHeaderPresenter headerPresenter;
    public ActivityResultHelper activityResultHelper;
    
    public NavigationDrawerBinding binding;
    
    @Override
    public void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        // Must be set before the observers attach, because their callbacks read fragment.binding
        // through the presenter.
        headerPresenter.fragment = this;
        // Both observers are tied to this fragment's lifecycle.
        headerPresenter.billing.billingState.d(this, headerPresenter::updateHeader);
        headerPresenter.billing.purchases.d(this, headerPresenter::handlePurchases);
        headerPresenter.fragment.S.a(headerPresenter.billing);
    }
    
    @Override
    public void W(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only request code 304 is handled. Results for any other code are ignored.
            case 304:
                activityResultHelper
                        .parseResult(resultCode, data)
                        .ifPresent(this::openMediaSlider);
                break;
        }
    }
    
    
    public final void navigateToMain() {
        new SafeNavController(E0(), NavHostFragment.S0(this)).navigate();
    }
    
    public void openMediaSlider(Optional<Uri> mediaUriOptional) {
        
        // An empty result leaves the drawer open. Otherwise the slider opens first, then
        // navigation returns to main.
        if (mediaUriOptional.isPresent()) {
            Uri uri = mediaUriOptional.get();
            O0(MediaSliderActivity.createViewIntent(E0(), uri));
            navigateToMain();
        }
        
    }
    
    @Override
    public View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.tools.screenshot.R.layout.fragment_bottom_nav_drawer, container, false);
        NavigationView navigationView = (NavigationView) view.findViewById(com.tools.screenshot.R.id.navigation_view);
        // Fails at inflation, naming the missing view's resource.
        if (navigationView == null) {
            String resourceName = view.getResources().getResourceName(com.tools.screenshot.R.id.navigation_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new NavigationDrawerBinding((ConstraintLayout) view, navigationView);
        return binding.rootLayout;
    }
    
    @Override
    public void g0() {
        // Cleared when the view is destroyed. Presenter calls that read binding after this throw
        // NullPointerException.
        binding = null;
        super.g0();
    }
    
    @Override
    public void v0(View view, Bundle savedInstanceState) {
        // The first menu item is checked each time the view is created.
        binding.navigationView.getMenu().getItem(0).setChecked(true);
        binding.navigationView.setNavigationItemSelectedListener(this);
    }
    
}

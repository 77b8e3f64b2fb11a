/*
 * Bottom-sheet navigation drawer whose menu opens an image in the media slider, shows the rating
 * sheet or starts feedback, closing itself by navigating up. Once the activity exists it hands
 * itself to the header presenter and subscribes the presenter to billing state and purchase
 * updates, with this fragment as lifecycle owner. The binding built in onCreateView is what the
 * presenter reads through fragment, and it is nulled again in onDestroyView.
 */
package com.tools.screenshot.media.grid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.zaltaza.library.android.commons.app.BaseBottomSheetDialogFragment;
import com.google.android.material.navigation.NavigationView;
import com.tools.screenshot.media.slider.MediaSliderActivity;

import app.intent.OpenImageIntent;
import app.navigation.SafeNavController;
import app.ui.binding.NavigationDrawerBinding;
import app.capture.ui.FeedbackIntentBuilder;

import java.util.Optional;

public class BottomNavigationDrawerFragment extends BaseBottomSheetDialogFragment
        implements NavigationView.OnNavigationItemSelectedListener {
    
    public FeedbackIntentBuilder feedbackIntent;
    
    public BottomNavDrawerHeaderPresenter headerPresenter;
    public OpenImageIntent openImageIntent;
    
    public NavigationDrawerBinding binding;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before the observe calls, since both presenter callbacks reach the drawer's
        // views through fragment.
        headerPresenter.fragment = this;
        headerPresenter.billing.stateUpdates.observe(this, headerPresenter::updateHeader);
        headerPresenter.billing.purchaseUpdates.observe(this, headerPresenter::handlePurchases);
        // Billing receives this fragment's lifecycle callbacks.
        headerPresenter.fragment.getLifecycle().addObserver(headerPresenter.billing);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 304, started by the open-media item, is handled; any other result is
        // ignored.
        switch (requestCode) {
            case 304:
                openImageIntent
                        .parseResult(resultCode, data)
                        .ifPresent(this::openMediaSlider);
                break;
        }
    }
    
    
    /**
     * Home closes the drawer; open media picks an image (its result comes back as request 304);
     * rate app shows the rating sheet and feedback opens the feedback e-mail, each closing the
     * drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == com.tools.screenshot.R.id.nav_open_media) {
            // Returns without navigating up, so the sheet stays open for the result;
            // openMediaSlider closes it once an image was chosen.
            openImageIntent.startFromFragmentForResult(this, 304);
            return true;
        } else if (itemId == com.tools.screenshot.R.id.nav_rate_app) {
            new RateAppFragment().show(requireActivity().getSupportFragmentManager(), "rate_app");
        } else if (itemId == com.tools.screenshot.R.id.nav_feedback) {
            feedbackIntent.startFromFragment(this);
        }
        // Also reached for home and for any unmatched item, so every item except open media closes
        // the drawer.
        navigateToMain();
        return true;
    }
    
    public final void navigateToMain() {
        new SafeNavController(requireContext(), NavHostFragment.findNavController(this)).navigateUp();
    }
    
    public void openMediaSlider(Optional<Uri> mediaUriOptional) {
        
        // An empty Uri starts nothing and leaves the drawer open.
        if (mediaUriOptional.isPresent()) {
            Uri uri = mediaUriOptional.get();
            startActivity(MediaSliderActivity.createViewIntent(requireContext(), uri));
            navigateToMain();
        }
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.tools.screenshot.R.layout.fragment_bottom_nav_drawer, container, false);
        NavigationView navigationView = (NavigationView) view.findViewById(com.tools.screenshot.R.id.navigation_view);
        // Fails at once with the id's resource name if the layout lacks the navigation view,
        // rather than on a later null dereference.
        if (navigationView == null) {
            String resourceName = view.getResources().getResourceName(com.tools.screenshot.R.id.navigation_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new NavigationDrawerBinding((ConstraintLayout) view, navigationView);
        return binding.rootView;
    }
    
    @Override
    public void onDestroyView() {
        // Released with the view; presenter calls that read binding afterwards would throw.
        binding = null;
        super.onDestroyView();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Marks the first menu entry as current each time the view is created.
        binding.navigationView.getMenu().getItem(0).setChecked(true);
        binding.navigationView.setNavigationItemSelectedListener(this);
    }
    
}

/*
 * Bottom sheet that asks for a star rating and, once the user picks one, shows a Play Store button
 * for ratings of 4 or more or a feedback button for lower ones. onCreateView builds the binding
 * after checking each required view, and onViewCreated attaches the three listeners. Each user
 * rating and each button tap is logged as a ContentItem event through AppHelpers.
 */
package com.tools.screenshot.media.grid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.TransitionManager;

import com.zaltaza.library.android.commons.app.BaseBottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tools.screenshot.R;

import app.events.item.ContentItem;
import app.intent.PlayStoreIntent;
import app.ui.binding.RatingBinding;
import app.capture.ui.FeedbackIntentBuilder;
import app.util.AppHelpers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RateAppFragment extends BaseBottomSheetDialogFragment {

	/**
	 * One decimal place with no forced leading digit, and a dot in every locale: 4.5 gives "4.5", 3
	 * gives "3.0" and 0.5 gives ".5".
	 */
	public static final DecimalFormat ratingFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

	public FeedbackIntentBuilder feedbackRouter;
	/**
	 * Set in onCreateView and read by every later callback, so those callbacks need the view to
	 * have been created first.
	 */
	public RatingBinding binding;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_rate_app, container, false);
		// Views are checked in order while missingId tracks the one being looked up, so the
		// exception names the first absent view; a missing rating bar gives R.id.rating_bar.
		int missingId = R.id.divider;
		View divider = view.findViewById(R.id.divider);
		if (divider != null) {
			missingId = R.id.provide_feedback;
			MaterialButton provideFeedback = (MaterialButton) view.findViewById(R.id.provide_feedback);
			if (provideFeedback != null) {
				missingId = R.id.rate_card_title;
				MaterialTextView rateCardTitle = (MaterialTextView) view.findViewById(R.id.rate_card_title);
				if (rateCardTitle != null) {
					missingId = R.id.rate_on_google_play;
					MaterialButton rateOnGooglePlay = (MaterialButton) view.findViewById(R.id.rate_on_google_play);
					if (rateOnGooglePlay != null) {
						missingId = R.id.rating_actions;
						ConstraintLayout ratingActions = (ConstraintLayout) view.findViewById(R.id.rating_actions);
						if (ratingActions != null) {
							missingId = R.id.rating_bar;
							AppCompatRatingBar ratingBar = (AppCompatRatingBar) view.findViewById(R.id.rating_bar);
							if (ratingBar != null) {
								binding = new RatingBinding((LinearLayout) view, divider, provideFeedback, rateCardTitle, rateOnGooglePlay, ratingActions, ratingBar);
								return binding.rootView;
							}
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		binding.ratingBar.setOnRatingBarChangeListener(this::onRatingChanged);
		binding.provideFeedback.setOnClickListener(this::onProvideFeedbackClicked);
		binding.rateOnGooglePlay.setOnClickListener(this::onRateOnPlayStoreClicked);
	}

	public void onProvideFeedbackClicked(View view) {
		// The feedback screen is started before the event is logged; the event records a button
		// with id "provide_feedback".
		feedbackRouter.startFromFragment(this);
		ContentItem event = new ContentItem();
		event.itemType = "button";
		event.itemId = "provide_feedback";
		AppHelpers.logEvent(view.getContext(), event);
	}

	public void onRateOnPlayStoreClicked(View view) {
		PlayStoreIntent.fromContext(view.getContext()).startFromFragment(this);
		ContentItem event = new ContentItem();
		event.itemType = "button";
		event.itemId = "rate_app_on_play_store";
		AppHelpers.logEvent(view.getContext(), event);
	}

	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// Changes not made by the user, such as setting the rating in code, are neither shown nor
		// logged.
		if (fromUser) {
			// Float.compare against 4 makes the cut-off exact: 4.0 shows the Play Store button,
			// while 3.5 shows the feedback button.
			showRatingResult(Float.compare(rating, 4) >= 0);
			ContentItem event = new ContentItem();
			event.itemType = "rating_bar";
			event.itemId = formatRating(rating);
			AppHelpers.logEvent(ratingBar.getContext(), event);
		}
	}

	public final String formatRating(float rating) {
		// Locale.ENGLISH and ratingFormat keep the id the same in every locale: 4.5 gives
		// "app_rating_4.5", 3 gives "app_rating_3.0".
		return String.format(Locale.ENGLISH, "app_rating_%s", ratingFormat.format(rating));
	}

	public final void showRatingResult(boolean decision) {

		// A null transition uses the default, so the visibility changes below are animated within
		// the root view.
		TransitionManager.beginDelayedTransition(binding.rootView, null);

		View ratingContainer = binding.ratingActions;
		// The first rating reveals the action row; later ratings keep it visible and only swap
		// which button is shown.
		if (ratingContainer.getVisibility() != View.VISIBLE) {
			ratingContainer.setVisibility(View.VISIBLE);
		}
		// Exactly one of the two buttons is visible after each user rating.
		AppHelpers.setViewVisible(binding.rateOnGooglePlay, decision);
		AppHelpers.setViewVisible(binding.provideFeedback, !decision);
	}
}

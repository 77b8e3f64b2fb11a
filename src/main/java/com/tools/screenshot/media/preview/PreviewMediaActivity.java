/*
 * Shows one image or video, given by a uri and media type carried in the launching intent, with
 * share, edit, delete and details actions and a native ad slot. The static helpers build that
 * intent by wrapping a PreviewMediaInput. onCreate unwraps it, binds the layout and loads the
 * thumbnail with Glide. Unless the loader already holds an item, it also starts a background load
 * into the loader. Share and edit hand the uri to the media type and close the activity. Delete
 * passes request code 305, and when a result with that code returns, the review flow is offered if
 * reviewInfo is set.
 */
package com.tools.screenshot.media.preview;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.events.EventBuilder;
import app.media.MediaStoreGateway;
import app.media.copy.RemoveMediaTask;
import app.media.delete.DeleteMediaTask;
import app.media.intent.MediaSliderContract;
import app.preview.media.PreviewDeleteClickListener;
import app.preview.media.PreviewEditClickListener;
import app.preview.media.PreviewInfoClickListener;
import app.preview.media.PreviewLoaderCallback;
import app.preview.media.PreviewMediaCallable;
import app.preview.media.PreviewMediaLoader;
import app.preview.media.PreviewMediaType;
import app.preview.media.PreviewShareClickListener;
import app.preview.media.ReviewFlowLauncher;
import app.preview.media.ReviewInfoObserver;
import app.review.InAppReviewRequester;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.PanelBinding;
import app.util.AppHelpers;
import app.viewmodel.ViewModelFactoryImpl;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.tools.screenshot.R;
import com.tools.screenshot.billing.Billing;
import com.tools.screenshot.common.BaseActivity;

import java.util.Optional;

import org.parceler.Parcels;

import timber.log.Timber;

public class PreviewMediaActivity extends BaseActivity {

    /**
     * None of these fields is assigned here. reviewManager, nativeAdPresenter and viewModelFactory
     * are dereferenced in onCreate, and billing is read by the ad presenter, so all must be set
     * before onCreate runs.
     */
    public PanelBinding binding;
    public PreviewMediaInput previewMediaInput;
    public Billing billing;
    public PreviewMediaLoader previewMediaViewModel;
    public InAppReviewRequester reviewManager;
    public PreviewNativeAdPresenter nativeAdPresenter;
    /**
     * Holds the info last passed to setReviewInfo and stays null until then; while it is null, a
     * result for code 305 does nothing.
     */
    public ReviewInfo reviewInfo;

    public MediaSliderContract mediaSliderLauncher;

    public ViewModelFactoryImpl viewModelFactory;

    /**
     * All four helpers build the same intent and differ only in the starting context and the media
     * type. The NEW_TASK flag it carries is what lets a Service, which has no task of its own,
     * start an activity.
     */
    public static void openImageFromService(Service service, Uri uri) {
        service.startActivity(createIntent(service, PreviewMediaInput.image(uri)));
    }

    public static void openImage(Context context, Uri uri) {
        context.startActivity(createIntent(context, PreviewMediaInput.image(uri)));
    }

    public static void openVideoFromService(Service service, Uri uri) {
        service.startActivity(createIntent(service, PreviewMediaInput.video(uri)));
    }

    public static void openVideo(Context context, Uri uri) {
        context.startActivity(createIntent(context, PreviewMediaInput.video(uri)));
    }

    /**
     * Parcels wraps the input so it can travel as a Parcelable extra under the key media, the same
     * key onCreate reads. CLEAR_TASK together with NEW_TASK discards any activities already in the
     * target task, so the preview starts there alone.
     */
    public static Intent createIntent(Context context, PreviewMediaInput previewMediaInput) {
        return new Intent(context, PreviewMediaActivity.class)
            .putExtra("media", Parcels.wrap(previewMediaInput))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        reviewManager.reviewInfo.observe(this, new ReviewInfoObserver(this));
        previewMediaViewModel = viewModelFactory.forActivity(this, PreviewMediaLoader.class);
        previewMediaViewModel.observe(this, this);
        // The presenter's onCreate reads activity.billing, so the activity field must be set
        // before that lifecycle callback is delivered.
        getLifecycle().addObserver(nativeAdPresenter);
        nativeAdPresenter.activity = this;
        // Everything from the play icon to the background load reads this input, so the activity
        // must be started with the media extra that createIntent puts in.
        previewMediaInput = Parcels.unwrap(getIntent().getParcelableExtra("media"));
        Timber.d("previewMediaInput=%s", previewMediaInput);

        // Inflate and bind the layout, failing with the name of the first missing view
        View root = LayoutInflater.from(this).inflate(R.layout.activity_preview_media, null, false);
        // The inflated root is cast to LinearLayout, so the layout's root element must be one, or
        // this line throws ClassCastException.
        LinearLayout rootLayout = (LinearLayout) root;
        View mediaCard = root.findViewById(R.id.media_card);
        if (mediaCard == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(R.id.media_card)));
        }
        // The card's children are looked up under media_card, not the root, so they must live
        // inside the card.
        View actionDivider = mediaCard.findViewById(R.id.action_divider);
        if (actionDivider == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(mediaCard.getResources().getResourceName(R.id.action_divider)));
        }
        AppCompatImageView deletePreviewMedia = (AppCompatImageView) mediaCard.findViewById(R.id.delete_preview_media);
        if (deletePreviewMedia == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(mediaCard.getResources().getResourceName(R.id.delete_preview_media)));
        }
        MaterialButton editPreviewMedia = (MaterialButton) mediaCard.findViewById(R.id.edit_preview_media);
        if (editPreviewMedia == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(mediaCard.getResources().getResourceName(R.id.edit_preview_media)));
        }
        MaterialTextView mediaDetails = (MaterialTextView) mediaCard.findViewById(R.id.media_details);
        if (mediaDetails == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(mediaCard.getResources().getResourceName(R.id.media_details)));
        }
        MaterialTextView mediaName = (MaterialTextView) mediaCard.findViewById(R.id.media_name);
        if (mediaName == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(mediaCard.getResources().getResourceName(R.id.media_name)));
        }
        AppCompatImageView mediaThumbnail = (AppCompatImageView) mediaCard.findViewById(R.id.media_thumbnail);
        if (mediaThumbnail == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(mediaCard.getResources().getResourceName(R.id.media_thumbnail)));
        }
        AppCompatImageView playIcon = (AppCompatImageView) mediaCard.findViewById(R.id.play_icon);
        if (playIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(mediaCard.getResources().getResourceName(R.id.play_icon)));
        }
        MaterialButton sharePreviewMedia = (MaterialButton) mediaCard.findViewById(R.id.share_preview_media);
        if (sharePreviewMedia == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(mediaCard.getResources().getResourceName(R.id.share_preview_media)));
        }
        // The card view itself is cast to MaterialCardView and passed first, followed by its eight
        // children in the constructor's order.
        ItemCardBinding cardBinding = new ItemCardBinding((MaterialCardView) mediaCard, actionDivider,
            deletePreviewMedia, editPreviewMedia, mediaDetails, mediaName, mediaThumbnail, playIcon,
            sharePreviewMedia);
        FrameLayout nativeAdContainer = (FrameLayout) root.findViewById(R.id.native_ad_container);
        if (nativeAdContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(R.id.native_ad_container)));
        }
        // The same root is passed twice, once as the binding's root view and once as the root
        // layout; setContentView uses the former.
        binding = new PanelBinding((LinearLayout) root, rootLayout, cardBinding, nativeAdContainer);
        setContentView(binding.rootView);

        // The play icon shows the icon resource of the media type, so images and videos get
        // different icons in the same view.
        AppHelpers.bindIcon(binding.mediaCard.playIcon, previewMediaInput.getPreviewMediaType().getIconRes());
        binding.mediaCard.sharePreviewMedia.setOnClickListener(new PreviewShareClickListener(this));
        binding.mediaCard.editPreviewMedia.setOnClickListener(new PreviewEditClickListener(this));
        binding.mediaCard.deletePreviewMedia.setOnClickListener(new PreviewDeleteClickListener(this));
        binding.mediaCard.mediaDetails.setOnClickListener(new PreviewInfoClickListener(this));

        // Glide loads directly from the uri and crops it to fill the thumbnail, independently of
        // the detail load below.
        Glide.with(this)
            .load(previewMediaInput.getUri())
            .centerCrop()
            .into(binding.mediaCard.mediaThumbnail);

        // The load runs only while the loader has no media item, so a loader that already holds
        // one is not fetched again. The callable runs off the main thread, and
        // PreviewLoaderCallback handles its outcome; both get the same loader and type.
        if (previewMediaViewModel.mediaItem == null) {
            PreviewMediaType previewMediaType = previewMediaInput.getPreviewMediaType();
            Task.callInBackground(new PreviewMediaCallable(previewMediaViewModel, previewMediaInput, previewMediaType))
                .continueWith(new PreviewLoaderCallback(previewMediaViewModel, previewMediaType));
        }
    }

    /**
     * Starts the Play in-app review flow with the given info and logs the task result through
     * AppHelpers with a listener that ignores it. The review_flow_launch_req event is sent right
     * after the launch call, without waiting for the task, so it counts requests, not completed
     * flows.
     */
    public void launchReviewFlow(ReviewInfo reviewInfo) {
        InAppReviewRequester requester = reviewManager;
        OnCompleteListener resultListener = AppHelpers::ignore;
        requester.reviewManager.launchReviewFlow(this, reviewInfo)
            .addOnCompleteListener(task -> AppHelpers.logTaskResult("launchReviewFlow task", resultListener, task));
        EventBuilder event = AppHelpers.newEvent(requester.context);
        event.eventName = "review_flow_launch_req";
        event.send();
    }

    public void setReviewInfo(ReviewInfo reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 305 is the one onDeleteClick passes with the delete request. For it, resultCode and
        // data are not inspected, and the review flow is offered whenever reviewInfo is non-null.
        // Every other code goes to the superclass.
        if(requestCode == 305) {
            Optional.ofNullable(reviewInfo).ifPresent(new ReviewFlowLauncher(this));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Share, and edit below, hand the uri to the media type and then finish, so the preview closes
     * once the hand-off is made.
     */
    public void onShareClick(View view) {
        previewMediaInput.getPreviewMediaType().share(this, previewMediaInput.getUri());
        finish();
    }

    public void onEditClick(View view) {
        previewMediaInput.getPreviewMediaType().edit(this, previewMediaInput.getUri());
        finish();
    }

    /**
     * Unlike share and edit, this does not finish, so the activity stays alive to receive the
     * result for request code 305 in onActivityResult.
     */
    public void onDeleteClick(View view) {
        previewMediaInput.getPreviewMediaType().delete(this, previewMediaInput.getUri(), 305);
        // Request the review info in the background
        Task.callInBackground(reviewManager::requestReview);
    }

    /**
     * Runs a RemoveMediaTask for this uri against the media store gateway. The result goes to the
     * view model's deleteListener, not to this activity.
     */
    public void onDetailsClick(View view) {
        PreviewMediaLoader viewModel = previewMediaViewModel;
        Context context = view.getContext();
        Uri uri = previewMediaInput.getUri();
        // The gateway is reached through the loader's repository and task factory, so the removal
        // uses the same media store access as the loader.
        MediaStoreGateway gateway = viewModel.repository.taskFactory.mediaStore;
        RemoveMediaTask task = new RemoveMediaTask(gateway, uri);
        // The removal is wrapped in a DeleteMediaTask runner. The loader's deleteListener is
        // attached before run, so it is in place when the runner reports.
        DeleteMediaTask runner = new DeleteMediaTask(task);
        runner.addObserver(viewModel.deleteListener);
        runner.run(context);
    }
}

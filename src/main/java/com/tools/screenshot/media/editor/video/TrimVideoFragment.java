/*
 * Previews the hosting activity's video, lets the user choose a start and end on a range bar and
 * optionally mute it, then trims it on a background thread. onCreateViewBinding looks up every
 * view and builds the binding. onCreate gets the view model and ties the presenter to this
 * fragment. onViewCreated routes the VideoView's prepared, completion and error events to the
 * presenter and attaches control listeners. onActivityCreated then loads the video and restores an
 * in-progress trim. The PlayerCallbacks methods size the range bar from the duration and switch
 * the play/pause icon, and onTrimClicked hands the chosen range to TrimVideoCallable and passes
 * the outcome to the view model.
 */
package com.tools.screenshot.media.editor.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.appyvet.materialrangebar.RangeBar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.tools.screenshot.R;
import com.tools.screenshot.common.fullscreen.FullscreenFragment;
import com.tools.screenshot.media.player.VideoViewPresenter;

import bolts.Task;

import app.ui.binding.VideoEditorBinding;
import app.fullscreen.ImmersiveMode;
import app.gallery.di.TrimExitClickListener;
import app.gallery.di.TrimClickListener;
import app.gallery.di.TrimPlayPauseClickListener;
import app.gallery.di.TrimResultHandler;
import app.gallery.di.TrimRangeBarListener;
import app.main.core.media.editor.video.TrimStates;
import app.gallery.di.TrimTimeFormatter;
import app.gallery.di.TrimVideoCallable;
import app.gallery.di.TrimVideoRepository;
import app.player.video.PlayerCallbacks;
import app.player.video.PlayerControlsHelper;
import app.events.item.ContentItem;
import app.util.AppHelpers;
import app.view.ViewHolder;
import app.viewmodel.ViewModelFactoryImpl;

import java.util.concurrent.TimeUnit;

public class TrimVideoFragment extends FullscreenFragment implements PlayerCallbacks {

    /**
     * Must be assigned before onCreate, which calls it without a null check.
     */
    public ViewModelFactoryImpl viewModelFactory;

    /**
     * Obtained from viewModelFactory in onCreate. Its pendingUris and state fields are what let a
     * recreated fragment show a trim that is still running.
     */
    public TrimVideoRepository viewModel;
    /**
     * Must be non-null before onCreate. It receives this fragment's lifecycle events, has this
     * fragment as its view, and holds the VideoView once onViewCreated sets it.
     */
    public VideoViewPresenter presenter;
    /**
     * Holds the chosen range as leftMillis and rightMillis; null until onViewCreated creates it.
     */
    public TrimRangeBarListener trimRange;

    @Override
    public ViewHolder onCreateViewBinding(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // With no parent passed, the root is not attached here; the caller of onCreateViewBinding
        // receives it through the returned ViewHolder.
        View view = inflater.inflate(R.layout.fragment_trim_video, null, false);
        // Id of the view being looked up, reported if it is missing
        int id = R.id.bottom_app_bar;
        // Each lookup is nested in the previous one's null check, so the first missing view stops
        // the chain and id is left naming that view.
        BottomAppBar bottomAppBar = view.findViewById(R.id.bottom_app_bar);
        if (bottomAppBar != null) {
            // The cast requires the layout's root to be a CoordinatorLayout; any other root type
            // throws ClassCastException.
            CoordinatorLayout root = (CoordinatorLayout) view;
            id = R.id.exit;
            AppCompatImageView exit = view.findViewById(R.id.exit);
            if (exit != null) {
                id = R.id.mute_video;
                MaterialCheckBox muteVideo = view.findViewById(R.id.mute_video);
                if (muteVideo != null) {
                    id = R.id.play_pause;
                    AppCompatImageView playPause = view.findViewById(R.id.play_pause);
                    if (playPause != null) {
                        id = R.id.range_bar;
                        RangeBar rangeBar = view.findViewById(R.id.range_bar);
                        if (rangeBar != null) {
                            id = R.id.trim;
                            MaterialButton trim = view.findViewById(R.id.trim);
                            if (trim != null) {
                                id = R.id.trim_end_time;
                                MaterialTextView trimEndTime = view.findViewById(R.id.trim_end_time);
                                if (trimEndTime != null) {
                                    id = R.id.trim_progress_bar;
                                    ProgressBar trimProgressBar = view.findViewById(R.id.trim_progress_bar);
                                    if (trimProgressBar != null) {
                                        id = R.id.trim_progress_view;
                                        ConstraintLayout trimProgressView = view.findViewById(R.id.trim_progress_view);
                                        if (trimProgressView != null) {
                                            id = R.id.trim_start_time;
                                            MaterialTextView trimStartTime = view.findViewById(R.id.trim_start_time);
                                            if (trimStartTime != null) {
                                                id = R.id.trim_view;
                                                ConstraintLayout trimView = view.findViewById(R.id.trim_view);
                                                if (trimView != null) {
                                                    id = R.id.trim_view_container;
                                                    FrameLayout trimViewContainer = view.findViewById(R.id.trim_view_container);
                                                    if (trimViewContainer != null) {
                                                        id = R.id.video_view;
                                                        VideoView videoView = view.findViewById(R.id.video_view);
                                                        if (videoView != null) {
                                                            VideoEditorBinding binder = new VideoEditorBinding(root, bottomAppBar, root, exit,
                                                                    muteVideo, playPause, rangeBar, trim, trimEndTime,
                                                                    trimProgressBar, trimProgressView, trimStartTime, trimView,
                                                                    trimViewContainer, videoView);
                                                            return new ViewHolder(binder, binder.rootView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the layout has no trim button,
        // id is still R.id.trim here and its resource name ends up in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so the view model is available to onActivityCreated and
        // onTrimClicked.
        viewModel = viewModelFactory.forFragment(this, TrimVideoRepository.class);
        getLifecycle().addObserver(presenter);
        presenter.view = this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getBinding().exit.setOnClickListener(new TrimExitClickListener(this));
        // From here the presenter, not this fragment, receives the VideoView's prepared,
        // completion and error events.
        VideoViewPresenter presenter = this.presenter;
        (presenter.videoView = getBinding().videoView).setOnPreparedListener(presenter);
        presenter.videoView.setOnCompletionListener(presenter);
        presenter.videoView.setOnErrorListener(presenter);
        // onDurationLoaded and onTrimClicked both read trimRange, so they rely on this having
        // run.
        trimRange = new TrimRangeBarListener(this);
        getBinding().rangeBar.setOnRangeBarChangeListener(trimRange);
        // The play/pause listener is given this fragment, whose PlayerCallbacks methods switch the
        // icon when playback starts, pauses or completes.
        getBinding().playPause.setOnClickListener(new TrimPlayPauseClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppHelpers.logFragmentSetUp(this);
        getFullscreenActivity().setSystemUiMode(ImmersiveMode.LEAN_BACK);
        getFullscreenActivity().setImmersive(false);
        // Throws ClassCastException if this fragment is hosted by any activity other than
        // EditVideoActivity.
        EditVideoActivity activity = (EditVideoActivity) requireActivity();
        // This needs presenter.videoView, which onViewCreated sets.
        presenter.videoView.setVideoURI(activity.getVideoUri());
        // The listener receives the cast activity, the same type onTrimClicked takes to read the
        // video URI.
        getBinding().trim.setOnClickListener(new TrimClickListener(this, activity));
        viewModel.observe(this, this);
        // A trim still running for this video shows its progress again
        if (viewModel.pendingUris.contains(activity.getVideoUri())) {
            viewModel.state.setValue(TrimStates.TRIMMING);
        }
    }

    @Override
    public void onDurationLoaded(long duration) {
        TrimRangeBarListener trimRange = this.trimRange;
        // Setting the right end to the full duration means that, unless its pin is moved, a trim
        // keeps the video up to its end.
        trimRange.rightMillis = duration;
        trimRange.updateMaxLabel();
        getBinding().rangeBar.setTickStart(0);
        getBinding().rangeBar.setTickEnd(duration);
        // The interval is one second, or the whole duration when the video is shorter. A 400 ms
        // video gets an interval of 400, so the bar runs from 0 to 400 in a single step.
        getBinding().rangeBar.setTickInterval(Math.min(duration, TimeUnit.SECONDS.toMillis(1)));
        // Placing the pins on the first and last tick selects the whole video at the start.
        getBinding().rangeBar.setRangePinsByIndices(0, getBinding().rangeBar.getTickCount() - 1);
        getBinding().rangeBar.setPinTextFormatter(TrimTimeFormatter.INSTANCE);
        // Transparent ticks keep the one-second marks from being drawn.
        getBinding().rangeBar.setTickColor(Color.TRANSPARENT);
        presenter.videoView.seekTo(1);
    }

    /**
     * Parses a millisecond count, drops the partial second, and formats the rest as elapsed time.
     * For example, "65400" becomes 65 seconds, shown as one minute and five seconds. Text that is
     * not a whole number throws NumberFormatException.
     */
    public static String formatTime(String time) {
        return DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(time)));
    }

    @Override
    public void onPlaybackPaused() {
        // Paused and completed playback both show the play icon; only onPlaybackStarted shows
        // pause.
        getBinding().playPause.setImageResource(R.drawable.ic_play_arrow_black_24dp);
    }

    @Override
    public void onPositionChanged(long position) {
        PlayerControlsHelper.seekPlayer(this, position);
    }

    @Override
    public void onPlaybackStarted() {
        getBinding().playPause.setImageResource(R.drawable.ic_pause_black_24dp);
    }

    @Override
    public void onPlaybackCompleted() {
        getBinding().playPause.setImageResource(R.drawable.ic_play_arrow_black_24dp);
    }

    @Override
    public void onDurationUnavailable() {
        Context context = requireContext();
        String message = context.getString(R.string.loading_media_failed_message);
        // The application context is used because the activity is finished on the next line.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        // With no duration the range bar cannot be set up, so the editor closes instead of staying
        // open.
        requireActivity().finish();
    }

    public VideoEditorBinding getBinding() {
        // The binding is the VideoEditorBinding that onCreateViewBinding placed in the ViewHolder;
        // this call throws ClassCastException if it is any other type.
        return VideoEditorBinding.class.cast(viewHolder.binding);
    }


    public void onTrimClicked(EditVideoActivity activity, View view) {
        // The preview is paused before the range is read, so it does not keep playing while the
        // trim runs.
        presenter.pause();
        TrimVideoRepository viewModel = this.viewModel;
        Uri video = activity.getVideoUri();
        TrimRangeBarListener trimRange = this.trimRange;
        // The range values are in milliseconds, the same unit onDurationLoaded uses for the
        // duration.
        long startTime = trimRange.leftMillis;
        // For example, pins at 2000 and 7500 pass startTime 2000 and endTime 7500 to
        // TrimVideoCallable. If the right pin was never moved, endTime is the duration set in
        // onDurationLoaded.
        long endTime = trimRange.rightMillis;
        // The mute box is read once here, so changing it after the click does not affect this
        // trim.
        boolean muted = getBinding().muteVideo.isChecked();
        // The URI is recorded before the state changes. A fragment recreated during the trim then
        // finds it in pendingUris and shows TRIMMING again.
        viewModel.pendingUris.add(video);
        viewModel.state.setValue(TrimStates.TRIMMING);
        // Trims in the background, maps the outcome to its action, then hands it to the view model
        Task.callInBackground(new TrimVideoCallable(viewModel, video, startTime, endTime, muted))
                .continueWith(TrimResultHandler.INSTANCE)
                .continueWith(task -> viewModel.handleResult(task));
        // Records a "trim_video" button event after the trim has been started.
        Context context = view.getContext();
        ContentItem event = ContentItem.button();
        event.itemId = "trim_video";
        AppHelpers.logEvent(context, event);
    }

    public void onExitClicked(View view) {
        // The event is still logged after finish, using the button's own context.
        requireActivity().finish();
        Context context = view.getContext();
        ContentItem event = ContentItem.button();
        event.itemId = "exit_video_trimmer";
        AppHelpers.logEvent(context, event);
    }

}

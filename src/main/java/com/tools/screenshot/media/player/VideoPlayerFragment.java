/*
 * Drives the video player screen: it builds the view binding, hands the VideoView to a
 * VideoViewPresenter and reacts to the presenter's PlayerCallbacks by updating the play/pause
 * icon, seek bar and time labels. User input flows the other way: the play/pause button and seek
 * bar call into the presenter, the video area toggles fullscreen, and the toolbar menu edits,
 * shares or deletes the video whose URI comes from the hosting VideoPlayerActivity. User actions
 * other than the fullscreen toggle also log a ContentItem event. The presenter and deleter fields
 * must be set before onCreate, which links the presenter to this fragment and its lifecycle.
 */
package com.tools.screenshot.media.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.textview.MaterialTextView;
import com.tools.screenshot.R;
import com.tools.screenshot.common.fullscreen.FullscreenActivity;
import com.tools.screenshot.common.fullscreen.FullscreenFragment;
import com.tools.screenshot.media.editor.video.EditVideoActivity;

import app.events.item.ContentItem;
import app.fullscreen.ImmersiveMode;
import app.intent.ShareMediaIntent;
import app.media2.MediaRepository;
import app.navigation.SafeNavController;
import app.player.video.PlayerBackClickListener;
import app.player.video.PlayerCallbacks;
import app.player.video.PlayerPlayPauseClickListener;
import app.player.video.PlayerDeleteHandler;
import app.player.video.PlayerFullscreenClickListener;
import app.result.ResultNotifier;
import app.ui.binding.VideoPlayerBinding;
import app.ui.icon.DrawableIcon;
import app.ui.icon.Icon;
import app.ui.icon.ResourceIcon;
import app.ui.seekbar.SimpleSeekBarListener;
import app.util.AppHelpers;
import app.view.ViewHolder;

import java.util.concurrent.TimeUnit;

public class VideoPlayerFragment extends FullscreenFragment implements PlayerCallbacks, Toolbar.OnMenuItemClickListener {

    @Override
    public ViewHolder onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied
        // and nothing is attached here.
        View view = layoutInflater.inflate(R.layout.fragment_video_player, (ViewGroup) null, false);
        // missingId is advanced before each lookup, so when a lookup returns null the exception
        // names the first view that was not found; the root is then cast to CoordinatorLayout, so
        // the layout's root must be one.
        int missingId = R.id.bottom_app_bar;
        BottomAppBar bottomAppBar = view.findViewById(R.id.bottom_app_bar);
        if (bottomAppBar != null) {
            missingId = R.id.play_pause;
            AppCompatImageView playPause = view.findViewById(R.id.play_pause);
            if (playPause != null) {
                missingId = R.id.seek_bar;
                AppCompatSeekBar seekBar = view.findViewById(R.id.seek_bar);
                if (seekBar != null) {
                    missingId = R.id.toolbar;
                    MaterialToolbar toolbar = view.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        missingId = R.id.top_app_bar;
                        AppBarLayout topAppBar = view.findViewById(R.id.top_app_bar);
                        if (topAppBar != null) {
                            missingId = R.id.video_duration;
                            MaterialTextView videoDuration = view.findViewById(R.id.video_duration);
                            if (videoDuration != null) {
                                missingId = R.id.video_play_pos;
                                MaterialTextView videoPlayPos = view.findViewById(R.id.video_play_pos);
                                if (videoPlayPos != null) {
                                    missingId = R.id.video_view;
                                    VideoView videoView = view.findViewById(R.id.video_view);
                                    if (videoView != null) {
                                        missingId = R.id.video_view_click_handler;
                                        View videoViewClickHandler = view.findViewById(R.id.video_view_click_handler);
                                        if (videoViewClickHandler != null) {
                                            VideoPlayerBinding binding = new VideoPlayerBinding((CoordinatorLayout) view, bottomAppBar, playPause, seekBar, toolbar, topAppBar, videoDuration, videoPlayPos, videoView, videoViewClickHandler);
                                            return new ViewHolder(binding, binding.rootView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; if video_duration is absent, for example,
        // missingId still holds R.id.video_duration and its full resource name goes into the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Throws ClassCastException if the binding held by viewHolder is not a VideoPlayerBinding.
     */
    public final VideoPlayerBinding getBinding() {
        return VideoPlayerBinding.class.cast(viewHolder.binding);
    }

    /**
     * Parses the string that VideoPlayerActivity.onCreate stored. It throws ClassCastException
     * unless requireActivity() returns a VideoPlayerActivity.
     */
    public final Uri getVideoUri() {
        return Uri.parse(((VideoPlayerActivity) requireActivity()).videoArgs.getVideoUri());
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        AppHelpers.logFragmentSetUp(this);
        // Switches to lean-back immersive mode, then points the presenter's VideoView at the URI
        // and starts playback; onViewCreated runs before this method and has already given the
        // presenter its VideoView.
        getFullscreenActivity().setSystemUiMode(ImmersiveMode.LEAN_BACK);
        getFullscreenActivity().setImmersive(true);
        VideoViewPresenter presenter = this.presenter;
        Uri videoUri = getVideoUri();
        presenter.videoView.setVideoURI(videoUri);
        this.presenter.play();
    }

    /**
     * Ends the whole player activity, not just this fragment, and then logs the exit with the
     * clicked view's context.
     */
    public void onBackClick(View view) {
        requireActivity().finish();
        Context context = view.getContext();
        ContentItem item = ContentItem.navigationIcon();
        item.itemId = "exit_video_player";
        AppHelpers.logEvent(context, item);
    }

    /**
     * Flips immersive mode from the activity's current state: when fullscreen it turns immersive
     * off, otherwise on.
     */
    public void onToggleFullscreen(View view) {
        FullscreenActivity fullscreenActivity = getFullscreenActivity();
        fullscreenActivity.setImmersive(!fullscreenActivity.isFullscreen());
    }

    /**
     * The choice follows the VideoView's live playing state, not the icon; pausing goes through
     * VideoViewPresenter.pause, which pauses the video and then calls onPlaybackPaused.
     */
    public void onPlayPauseClick(View view) {
        VideoViewPresenter presenter = this.presenter;
        if (presenter.videoView.isPlaying()) {
            presenter.pause();
        } else {
            presenter.play();
        }
        Context context = view.getContext();
        ContentItem item = ContentItem.button();
        item.itemId = "player_play_pause";
        AppHelpers.logEvent(context, item);
    }

    @Override
    public void onPlaybackPaused() {
        // The icon shows the action the next tap will take, so a paused video shows play.
        getBinding().playPause.setImageResource(R.drawable.ic_play_arrow_black_24dp);
    }

    @Override
    public void onPlaybackStarted() {
        // While playback runs the icon offers pause.
        getBinding().playPause.setImageResource(R.drawable.ic_pause_black_24dp);
    }

    @Override
    public void onPlaybackCompleted() {
        getBinding().playPause.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        // Leaving immersive mode when the video ends brings the bars back; an error also ends
        // here, because onError returns false and MediaPlayer then calls onCompletion.
        getFullscreenActivity().setImmersive(false);
    }

    @Override
    public void onDurationUnavailable() {
        // Hidden when the duration is unknown. onDurationLoaded shows it again.
        getBinding().videoDuration.setVisibility(View.GONE);
    }

    @Override
    public void onEnterFullscreen() {
        // The top bar leaves the layout at once while the bottom bar uses BottomAppBar's animated
        // hide; onExitFullscreen reverses both in the opposite order.
        getBinding().topAppBar.setVisibility(View.GONE);
        getBinding().bottomAppBar.performHide();
    }

    @Override
    public void onExitFullscreen() {
        getBinding().bottomAppBar.performShow();
        getBinding().topAppBar.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(View view, Bundle bundle) {
        // The back arrow is tinted white; the cast requires createTintedIcon to return a
        // DrawableIcon.
        Icon navigationIcon = new ResourceIcon(R.drawable.ic_arrow_back_black_24dp).createTintedIcon(requireContext(), Color.WHITE);
        getBinding().toolbar.setNavigationIcon(((DrawableIcon) navigationIcon).drawable);

        getBinding().toolbar.setNavigationOnClickListener(new PlayerBackClickListener(this));
        getBinding().toolbar.setOnMenuItemClickListener(this);
        // Gives the presenter the binding's VideoView and registers it for prepare, completion and
        // error events; this must come before the presenter's onStart, which seeks the same
        // VideoView.
        VideoViewPresenter presenter = this.presenter;
        (presenter.videoView = getBinding().videoView).setOnPreparedListener(presenter);
        presenter.videoView.setOnCompletionListener(presenter);
        presenter.videoView.setOnErrorListener(presenter);
        getBinding().videoViewClickHandler.setOnClickListener(new PlayerFullscreenClickListener(this));
        getBinding().playPause.setOnClickListener(new PlayerPlayPauseClickListener(this));
        // The seek bar works in whole seconds: onDurationLoaded sets its max and onPositionChanged
        // its progress.
        getBinding().seekBar.setOnSeekBarChangeListener(new SimpleSeekBarListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress in onPositionChanged also fires this listener, with fromUser false.
                // Without the guard, every tick would seek back to the whole-second position.
                if (fromUser) {
                    // Progress 42 seeks to 42000 ms and sets the label to 00:42 at once, without
                    // waiting for the next ticker update.
                    VideoPlayerFragment.this.presenter.seekTo(TimeUnit.SECONDS.toMillis(progress));
                    getBinding().videoPlayPos.setText(DateUtils.formatElapsedTime((long) progress));
                    Context context = seekBar.getContext();
                    ContentItem item = new ContentItem();
                    item.itemType = "seek_bar";
                    item.itemId = "video_player";
                    AppHelpers.logEvent(context, item);
                }
            }
        });
    }

    @Override
    public void onPositionChanged(long currentPosition) {
        // Truncates to whole seconds for both the seek bar and the label; 61500 ms gives progress
        // 61 and the text 01:01.
        long progressSeconds = TimeUnit.MILLISECONDS.toSeconds(currentPosition);
        getBinding().seekBar.setProgress((int) progressSeconds);
        getBinding().videoPlayPos.setText(DateUtils.formatElapsedTime(progressSeconds));
    }

    @Override
    public void onDurationLoaded(long durationMillis) {
        // Resets the position label to zero and shows the duration label, undoing
        // onDurationUnavailable's GONE.
        getBinding().seekBar.setMax((int) TimeUnit.MILLISECONDS.toSeconds(durationMillis));
        getBinding().videoPlayPos.setText(DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(0L)));

        getBinding().videoDuration.setVisibility(View.VISIBLE);
        // A duration of 95000 ms gives a seek bar max of 95 and the label 01:35; a video shorter
        // than one second gets a max of 0.
        getBinding().videoDuration.setText(DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(durationMillis)));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each handled item logs and returns true; any other id returns false, so the click is
        // left to other handlers.
        int itemId = item.getItemId();

        if (itemId == R.id.edit_action) {
            // Opens the editor for the same URI through the nav graph action, using a
            // SafeNavController built from this fragment's NavController.
            Bundle args = EditVideoActivity.buildArgs(getVideoUri());
            new SafeNavController(requireContext(), NavHostFragment.findNavController(this)).navigate(R.id.action_videoPlayerFragment2_to_editVideoActivity2, args);
            Context context = requireContext();
            ContentItem contentItem = ContentItem.menuItem();
            contentItem.itemId = "player_edit_video";
            AppHelpers.logEvent(context, contentItem);
            return true;
        }

        if (itemId == R.id.share_action) {
            // Shares the current video with an intent started from this fragment.
            ShareMediaIntent.forVideo(getVideoUri()).startFromFragment(this);
            Context context = requireContext();
            ContentItem contentItem = ContentItem.menuItem();
            contentItem.itemId = "player_share_video";
            AppHelpers.logEvent(context, contentItem);
            return true;
        }

        if (itemId == R.id.delete_action) {
            PlayerDeleteHandler deleteHandler = new PlayerDeleteHandler(this);
            // The task yields a Boolean result, which goes to deleteHandler through the callback.
            // The task runs with requireContext() as its context.
            ResultNotifier<Boolean> deleteTask = deleter.deleteWithConfirmation(getVideoUri());
            deleteTask.addObserver(deleteHandler);
            deleteTask.run(requireContext());
            Context context = requireContext();
            ContentItem contentItem = ContentItem.menuItem();
            contentItem.itemId = "player_delete_video";
            AppHelpers.logEvent(context, contentItem);
            return true;
        }

        return false;
    }

    /**
     * Must be assigned before onCreate, which dereferences it; onViewCreated later gives it the
     * VideoView.
     */
    public VideoViewPresenter presenter;
    /**
     * Used only by the delete menu action, which asks it for a confirmed delete of the current
     * video.
     */
    public MediaRepository deleter;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // The presenter's callbacks dereference view, so it is set before the presenter is passed
        // to the lifecycle.
        VideoPlayerPresenter presenter = this.presenter;
        presenter.view = this;
        getLifecycle().addObserver(presenter);
    }
}

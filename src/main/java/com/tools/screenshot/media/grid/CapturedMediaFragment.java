/*
 * Shows captured media in a selectable grid with swipe-to-refresh, an overlay-permission banner
 * and in-app update handling, and sets up the floating button from the capture service. onCreate
 * gets the presenters from the injected factory and makes the fragment the listener of the
 * media-store permission requestor. The grid is not built until that requestor calls onResult,
 * which either builds the adapter, selection tracker, banner and observers and starts the first
 * load, or finishes the activity. onStart and onStop attach the fragment to, and detach it from,
 * the capture-service binding activity, whose callbacks set up the floating button and refresh
 * triggers. Views are reached through getBinding, which reads the binding made by
 * onCreateViewBinding.
 */
package com.tools.screenshot.media.grid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaltaza.library.android.commons.app.BaseFragment;
import com.zaltaza.library.android.commons.update.AppUpdater;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.tools.screenshot.R;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.media.slider.MediaSliderResult;
import com.tools.screenshot.permission.MediaStorePermissionRequestor;
import com.tools.screenshot.service.CaptureService;
import com.tools.screenshot.service.ui.CaptureServiceBindingActivity;
import com.tools.screenshot.settings.SettingsActivity;

import app.ui.adapter.BindingItemAdapter;
import app.ui.adapter.BindingViewHolder;
import app.view.ViewHolder;
import app.ui.adapter.ListItemSource;
import app.ui.adapter.selection.SelectionAdapter;
import app.ui.adapter.selection.SelectionDetailsLookup;
import app.ui.adapter.selection.SelectionKeyProvider;
import app.ui.adapter.selection.SelectionObserver;
import d.a.a.a.b.permission.PermissionResult;
import d.a.a.a.b.permission.ResultCallback;
import app.viewmodel.FragmentLauncher;
import app.viewmodel.ViewModelFactoryImpl;
import app.capture.MediaCapturePresenter;
import app.ui.binding.DialogButtonsBinding;
import app.ui.binding.MainScreenBinding;
import app.capture.ui.ActionModeCallback;
import app.capture.ui.CapturedMediaMenuListener;
import app.capture.ui.CapturedMediaPresenter;
import app.capture.ui.MediaItem;
import app.capture.ui.RefreshingAction;
import app.capture.ui.MediaViewTypes;
import app.capture.ui.UriKeyProvider;
import app.media.intent.MediaSliderContract;
import app.overlay.CardClickListener;
import app.overlay.OverlayPermissionHelper;
import app.overlay.OverlayPermissionViewModel;
import app.overlay.OverlayRequestClickListener;
import app.overlay.OverlayRequestHost;
import app.capture.notification.CaptureServiceCallbacks;
import screenrecorder.state.TriggerRefreshConsumer;
import app.update.UpdateStatus;
import app.update.ui.UpdateInstallObserver;
import app.update.ui.UpdateStatusObserver;
import app.util.AppHelpers;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class CapturedMediaFragment extends BaseFragment implements

		ResultCallback,
		CaptureServiceCallbacks,
		OverlayRequestHost {

	/**
	 * Taken from a ViewModelProvider on the hosting activity in onCreate, so it is the same
	 * instance any other provider on that activity with the same factory returns, while
	 * captureViewModel is obtained for this fragment.
	 */
	public MediaCapturePresenter viewModel;
	public CapturedMediaPresenter captureViewModel;

	/**
	 * The injected fields here are never assigned in this class: viewModelFactory and
	 * permissionRequestor must be set before onCreate and toolbarListener before onViewCreated, or
	 * those methods throw NullPointerException.
	 */
	public CapturedMediaMenuListener toolbarListener;
	public MediaSliderContract mediaSliderLauncher;
	public OverlayPermissionHelper permissionHandler;
	public MediaStorePermissionRequestor permissionRequestor;

	public ViewModelFactoryImpl viewModelFactory;
	public MediaViewTypes viewTypes;

	/**
	 * Holds the one-shot permissionGranted flag, the bannerDismissed state and the permission
	 * check used to decide whether the banner shows.
	 */
	public OverlayPermissionViewModel permissionStatus;

	/**
	 * Set only in onResult after permissions are granted and cleared in onDestroyView, so it is
	 * null before the grid is built and after the view is gone.
	 */
	public SelectionAdapter<Uri, BindingViewHolder> mediaAdapter;

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		CapturedMediaMenuListener toolbarListener = this.toolbarListener;
		// The back-reference must be set before the listener is attached, because the next lines
		// already reach the binding through it.
		toolbarListener.mediaFragment = this;
		getBinding().bottomAppBar.setNavigationOnClickListener(toolbarListener);
		toolbarListener.mediaFragment.getBinding().bottomAppBar.setOnMenuItemClickListener(toolbarListener);

		getBinding().emptyListMessage.setText(R.string.empty_media_list_message);

		getBinding().swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.indigo_500));
		// A pull gesture only asks the presenter to refresh; the spinner is not stopped here.
		getBinding().swipeRefresh.setOnRefreshListener(this::refreshMedia);

		// GridLayoutManager uses each item's spanSize result as its width in columns; with a count
		// of 3, a return of 3 fills a whole row and a return of 1 takes one cell.
		final int spanCount = getResources().getInteger(R.integer.span_count_media_list);
		GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), spanCount);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Item spans are asked for only when items are laid out, which needs the adapter
				// that onResult installs, so mediaAdapter is set by then.
				MediaItem item = (MediaItem) CapturedMediaFragment.this.mediaAdapter.adapter.getItem(position);
				return item.spanSize(spanCount);
			}
		});
		getBinding().mediaList.setLayoutManager(layoutManager);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

		// 202: overlay permission request
		if (requestCode == 202) {
			// Continues the overlay requester's flow whatever the result code is, and stops so no
			// other code is checked.
			permissionHandler.requester.continueAfterResult();
			return;
		}

		if (requestCode == 303) {
			// An empty optional from the slider contract, such as a cancelled slider, leaves the
			// grid unchanged.
			mediaSliderLauncher.getOptionalResult(resultCode, data).ifPresent(result -> onMediaSliderResult((MediaSliderResult) result));
		} else if (requestCode == 302 && SettingsActivity.isLanguageChangedResult(resultCode, data)) {
			// Recreating the activity rebuilds every screen, so the new language's strings are
			// loaded; a result with no language change does nothing.
			requireActivity().recreate();
		}
	}

	public void onMediaSliderResult(MediaSliderResult result) {
		// Only a positive deleted count reloads the models; zero deletions keep the current list.
		if (result.getDeletedCount() > 0) {
			captureViewModel.loadModels();
		}
	}

	public void refreshMedia() {
		captureViewModel.refresh();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The factory creates both presenters; only the first is stored in the activity's
		// ViewModelStore.
		viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MediaCapturePresenter.class);
		captureViewModel = viewModelFactory.forFragment(this, CapturedMediaPresenter.class);

		permissionStatus = viewModelFactory.forFragment(this, OverlayPermissionViewModel.class);

		MediaStorePermissionRequestor permissionRequestor = this.permissionRequestor;
		// The requestor gets the FragmentLauncher as its host and observes the host's lifecycle,
		// and its outcome comes back through onResult because this fragment is its
		// permissionListener.
		FragmentLauncher lifecycleHost = new FragmentLauncher(this);
		permissionRequestor.host = lifecycleHost;
		permissionRequestor.permissionListener = this;
		lifecycleHost.getLifecycle().addObserver(permissionRequestor);
	}

	/**
	 * Returns null only so it can be passed as a callback; requireNonNull throws at once if no
	 * activity is given.
	 */
	public Object onActivityBound(CaptureServiceBindingActivity activity) {
		Objects.requireNonNull(activity).addObserver(this);
		return null;
	}

	public Object onActivityUnbound(CaptureServiceBindingActivity activity) {
		Objects.requireNonNull(activity).removeObserver(this);
		return null;
	}

	public void onViewClicked(View view) {
		// Maps the tapped view back to its item in the RecyclerView; a view with no matching item
		// is ignored.
		mediaAdapter.adapter.findItemForView(view, getBinding().mediaList)
				.ifPresent(this::openItem);
	}

	public Object onServiceBound(CaptureService captureService) {
		requestPermissionIfNeeded(Objects.requireNonNull(captureService));
		return null;
	}

	public void configureFab(CaptureService captureService) {
		captureService.controller.configureFab(getBinding().fab);
	}

	/**
	 * Called from both onServiceBound and onServiceConnected(CaptureService). The fab set-up is posted, so it
	 * runs later on the UI thread rather than inside the current callback.
	 */
	public final void requestPermissionIfNeeded(@NonNull CaptureService captureService) {

		getBinding().fab.post(() -> configureFab(captureService));

		// The flag is logged before it is reset, so the log shows the value that decides the
		// branch.
		OverlayPermissionViewModel permissionStatus = this.permissionStatus;
		timber.log.Timber.d("isPermissionGranted=%b. Setting isPermissionGranted=false", permissionStatus.permissionGranted.get());
		// getAndSet(false) clears the flag while reading it, so each trigger is refreshed once per
		// granted state, and later binds or reconnects skip this step.
		if (permissionStatus.permissionGranted.getAndSet(false)) {
			captureService.getTriggers().forEach(TriggerRefreshConsumer.INSTANCE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Other request codes are ignored here; only the media-store requester is resumed.
		if (requestCode == 206) {
			permissionRequestor.permissionRequester.continueAfterResult();
		}
	}

	@Override
	public void onDestroyView() {
		// Both references are dropped before super so the adapter and binding are not kept past
		// the view; getBinding throws after this.
		mediaAdapter = null;
		viewHolder = null;
		super.onDestroyView();
	}

	@Override
	public void onResult(@NonNull PermissionResult permissionResult) {

		if (permissionResult.isAllGranted()) {
			OverlayPermissionHelper permissionHandler = this.permissionHandler;

			OverlayPermissionViewModel permissionStatus = this.permissionStatus;
			final MaterialCardView card = getBinding().bannerOverlayPerm.card;
			// Both banner buttons get their listeners before the visibility is set, so a banner
			// that becomes visible is already active.
			card.findViewById(R.id.banner_action_dismiss).setOnClickListener(new CardClickListener(permissionHandler, permissionStatus, card));
			card.findViewById(R.id.banner_action_grant_perm).setOnClickListener(new OverlayRequestClickListener(permissionHandler, this, permissionStatus));
			// Visible only when the banner was not dismissed and the permission still needs a
			// request: not dismissed and needing a request gives VISIBLE, every other case gives
			// GONE.
			card.setVisibility((!permissionStatus.bannerDismissed && permissionStatus.permission.needsRequest(requireContext())) ? View.VISIBLE : View.GONE);

			BindingItemAdapter itemAdapter = new BindingItemAdapter(viewTypes);
			final RecyclerView recyclerView = getBinding().mediaList;
			SelectionKeyProvider<Uri> uriSelectionKeyProvider = new UriKeyProvider();
			// The key provider gets the item adapter so it can map positions to Uri keys and back.
			uriSelectionKeyProvider.adapter = itemAdapter;

			SelectionAdapter<Uri, BindingViewHolder> activityAdapter = new SelectionAdapter<>(
					itemAdapter,
					uriSelectionKeyProvider);
			// The adapter is set before the tracker is built, because SelectionTracker.Builder
			// reads the RecyclerView's adapter.
			recyclerView.setAdapter(activityAdapter);

			final SelectionTracker<Uri> tracker = new SelectionTracker.Builder<>(
					"selection",
					recyclerView,
					uriSelectionKeyProvider,
					new SelectionDetailsLookup<>(recyclerView, uriSelectionKeyProvider),
					StorageStrategy.createParcelableStorage(Uri.class))
					.build();

			activityAdapter.selectionTracker = tracker;
			mediaAdapter = activityAdapter;

			final BottomAppBar bottomAppBar = getBinding().bottomAppBar;
			// Selection changes are reported to an observer that holds the bottom app bar and an
			// ActionModeCallback for this fragment.
			SelectionObserver<Uri> selectionObserver = new SelectionObserver<>(bottomAppBar, new ActionModeCallback(this));
			selectionObserver.selectionAdapter = activityAdapter;
			activityAdapter.selectionTracker.addObserver(selectionObserver);

			SelectionAdapter<Uri, BindingViewHolder> adapter = mediaAdapter;
			View.OnClickListener clickListener = this::onViewClicked;
			// Every item click goes through dispatchClick with onViewClicked as the target; the
			// lambda captures the local adapter, not the field.
			adapter.clickListener = sender -> adapter.dispatchClick(clickListener, sender);

			// The item source is cast to ListItemSource and given only a weak reference, so
			// it does not keep the empty panel alive after the view is destroyed.
			ListItemSource itemSource = (ListItemSource) mediaAdapter.getItems();
			LinearLayout emptyPanel = getBinding().emptyListView;
			itemSource.emptyView = new WeakReference<>(emptyPanel);

			viewModel.observe(this, this);
			captureViewModel.observe(this, this);

			CapturedMediaPresenter captureViewModel = this.captureViewModel;
			// A first load starts only when the presenter has no models; RefreshingAction is
			// posted before loadModels so the refreshing state is set before any result arrives.
			if (captureViewModel.models.isEmpty()) {
				captureViewModel.listenerLiveData.setValue(RefreshingAction.INSTANCE);
				captureViewModel.loadModels();
			}
			// Both update observers share request code 301 and are tied to the view lifecycle, so
			// they stop when the view is destroyed.
			getAppUpdater().updateInfoData.observe(getViewLifecycleOwner(), new UpdateInstallObserver(getAppUpdater(), new FragmentLauncher(this), 301));
			getAppUpdater().updateEventData.observe(getViewLifecycleOwner(), new UpdateStatusObserver(getAppUpdater(), new FragmentLauncher(this), 301) {
				@Override
				public void onUpdateReady(UpdateStatus status) {
					// A downloaded update is installed, which restarts the app.
					updater.appUpdateManager.completeUpdate();
				}
			});
			// Adds the updater as an observer of the fragment's own lifecycle, not the view's.
			getLifecycle().addObserver(getAppUpdater());

			Observer deletedUrisObserver = this::onUrisDeleted;
			// When no SavedStateHandle is found for this destination, deletions from other screens
			// are not observed.
			AppHelpers.getSavedStateHandle(this, R.id.capturedMediaFragment)
					.ifPresent(handle -> ((SavedStateHandle) handle).getLiveData("key_deleted_uris").observe(this, deletedUrisObserver));
		} else {
			// Without every media-store permission the activity closes instead of showing an empty
			// grid.
			requireActivity().finish();
		}
	}

	/**
	 * Looks up each required view in turn, storing the id of the view being checked, so the first
	 * one found missing is named in the NullPointerException; for example, a missing fab leaves
	 * R.id.fab as the id reported.
	 */
	@Override
	public ViewHolder onCreateViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_captured_media, null, false);
		int missingId = R.id.banner_overlay_perm;
		View bannerView = view.findViewById(R.id.banner_overlay_perm);
		if (bannerView != null) {
			int missingBannerId = R.id.banner_action_dismiss;
			// The banner's children are looked up inside the banner, so a missing child is
			// reported through missingBannerId.
			MaterialButton dismissButton = (MaterialButton) bannerView.findViewById(R.id.banner_action_dismiss);
			if (dismissButton != null) {
				missingBannerId = R.id.banner_action_grant_perm;
				MaterialButton grantButton = (MaterialButton) bannerView.findViewById(R.id.banner_action_grant_perm);
				if (grantButton != null) {
					missingBannerId = R.id.banner_message;
					MaterialTextView bannerMessage = (MaterialTextView) bannerView.findViewById(R.id.banner_message);
					if (bannerMessage != null) {
						DialogButtonsBinding bannerBinding = new DialogButtonsBinding((MaterialCardView) bannerView, dismissButton, grantButton, bannerMessage);
						missingId = R.id.bottom_app_bar;
						BottomAppBar bottomAppBar = (BottomAppBar) view.findViewById(R.id.bottom_app_bar);
						if (bottomAppBar != null) {
							missingId = R.id.empty_list_message;
							TextView emptyListMessage = (TextView) view.findViewById(R.id.empty_list_message);
							if (emptyListMessage != null) {
								missingId = R.id.empty_list_text;
								AppCompatImageView emptyListImage = (AppCompatImageView) view.findViewById(R.id.empty_list_text);
								if (emptyListImage != null) {
									missingId = R.id.empty_list_view;
									LinearLayout emptyListView = (LinearLayout) view.findViewById(R.id.empty_list_view);
									if (emptyListView != null) {
										missingId = R.id.fab;
										ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) view.findViewById(R.id.fab);
										if (fab != null) {
											missingId = R.id.list_container;
											LinearLayout listContainer = (LinearLayout) view.findViewById(R.id.list_container);
											if (listContainer != null) {
												missingId = R.id.media_list;
												RecyclerView mediaList = (RecyclerView) view.findViewById(R.id.media_list);
												if (mediaList != null) {
													missingId = R.id.swipe_refresh;
													SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
													if (swipeRefresh != null) {
														MainScreenBinding binding = new MainScreenBinding((CoordinatorLayout) view, bannerBinding, bottomAppBar, emptyListMessage,
																emptyListImage, emptyListView, fab, listContainer, mediaList, swipeRefresh);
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
				}
			}
			String resourceName = bannerView.getResources().getResourceName(missingBannerId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		// Reached only when the banner itself is missing, so missingId still names the banner.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public MainScreenBinding getBinding() {
		// Valid only between onCreateViewBinding and onDestroyView; viewHolder is null
		// outside that window.
		return MainScreenBinding.class.cast(viewHolder.binding);
	}


	@Override
	public void onServiceStateChanged(CaptureService captureService) {
		// Posting defers the FAB set-up to the UI thread, after the current callback returns.
		getBinding().fab.post(() -> configureFab(captureService));
	}

	@Override
	public void onServiceDisconnected() {
		// The service went away; the grid keeps showing the media.
	}

	@Override
	public void onServiceConnected(CaptureService captureService) {
		requestPermissionIfNeeded(captureService);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Passes onActivityBound and onServiceBound to the binding activity helpers; onStop passes
		// only onActivityUnbound, which removes the observer added here.
		CaptureServiceBindingActivity.mapCaptureServiceActivity(this, this::onActivityBound);
		CaptureServiceBindingActivity.mapCaptureService(this, this::onServiceBound);
	}

	public void openItem(Object item) {
		((MediaItem) item).open(this);
	}

	@Override
	public void onStop() {
		CaptureServiceBindingActivity.mapCaptureServiceActivity(this, this::onActivityUnbound);
		super.onStop();
	}

	public AppUpdater getAppUpdater() {
		// Works only while the host activity is a MainActivity; any other host throws
		// ClassCastException.
		return ((MainActivity) requireActivity()).appUpdater;
	}

	public void onUrisDeleted(Object deletedUris) {
		// The deleted Uris are not read: the spinner is shown and all models are reloaded.
		getBinding().swipeRefresh.setRefreshing(true);
		captureViewModel.loadModels();
	}
}

/*
 * Builds the app's dependency graph in the constructor. First come shared providers for the
 * context, settings store, media store gateway and media task factory. Then it fills a map from
 * view-model class to provider and a map from target class to injector factory. inject(ScarApp)
 * gives the app a dispatcher over that injector map plus its start-up initializer set;
 * dagger-android later looks up each activity, fragment or service by class, and the matching
 * injector assigns its fields. The settings store, gateway and settings-shortcut publisher are
 * cached with DoubleCheck and shared. Nearly everything else is built anew on each injection or
 * get.
 */
package app.injection;

import android.app.Application;
import android.content.Context;


import app.capture.MediaCapturePresenterProvider;
import app.init.ApplicationContextProvider;
import app.init.firstopen.AppInitializer;
import app.init.firstopen.AppInitializerSet;
import app.init.firstopen.AppInitializerSetFactory;
import app.init.firstopen.FirstOpenTimeInitializerFactory;
import app.init.noop.NoOpInitializerFactory;
import app.logging.CrashlyticsTreeProvider;
import app.logging.LoggingInitializerFactory;
import app.media.ContentMediaStoreProvider;
import app.media.FileMediaStoreProvider;
import app.media.GatewayProvider;
import app.media.copy.MediaTaskFactoryProvider;
import app.migration.MigrationMetricsReporterFactory;
import app.migration.MigrationPresenter;
import app.migration.MigrationPresenterFactory;
import app.migration.MigrationTaskFactory;
import app.notification.NotificationChannelInitializerFactory;
import app.resources.ThemeInitializerProvider;
import app.startup.ApplicationInitializerFactory;
import app.capture.MediaCapturePresenter;
import app.viewmodel.ViewModelFactoryImpl;
import app.viewmodel.ViewModelFactoryProvider;

import com.tools.screenshot.ScarApp;
import com.tools.screenshot.common.BaseActivity;
import com.tools.screenshot.launcher.LauncherActivity;
import com.tools.screenshot.main.MainActivity;

import d.a.a.a.b.preference.SettingsStoreProvider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import android.content.SharedPreferences;
import app.navigation2.NavHostInstaller;
import app.shortcuts.FloatingButtonShortcut;
import app.shortcuts.ScreenRecorderSettingsShortcut;
import app.shortcuts.SettingsShortcut;
import app.shortcuts.Shortcut;
import app.shortcuts.ShortcutDispatcher;
import app.shortcuts.ShortcutDispatcherProvider;
import app.shortcuts.ShortcutPublisher;
import app.shortcuts.ShortcutPublisherFactory;
import com.tools.screenshot.screenrecorder.settings.ScreenRecorderSettingsFragment;
import com.tools.screenshot.service.trigger.floating.CustomizeFloatingButtonActivity;
import com.tools.screenshot.service.trigger.floating.FloatingButtonSettingsFragment;
import com.tools.screenshot.settings.SettingsActivity;
import com.tools.screenshot.settings.SettingsFragment;
import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPreferencesProvider;

/**
 * The app's object graph, written by hand in the shape dagger-android gives it: it builds the
 * objects from the factory classes of the tree and holds one Android injector for each activity,
 * fragment and service ({@code <Target>SubcomponentFactory}), which assigns the target's fields.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponent implements AndroidInjector<ScarApp> {

    public final ScarApp application;
    // Hands out the application context through ApplicationContextProvider. Most providers below
    // receive this provider object rather than a resolved Context, so each resolves the context
    // when its own object is built.
    public final Provider<Context> context;
    // Wrapped in DoubleCheck: the first get builds the SettingsStore, and every later get from any
    // injector or factory here returns that same store. It is a raw Provider, so callers cast the
    // result, as the CaptureService and CustomizeFloatingButtonActivity injectors do.
    public final Provider settingsStore;
    // The single media store gateway, also DoubleCheck-cached. The task factories, both media
    // repositories, the crop and trim chains and the screen recorder all reach this one instance.
    public final Provider mediaStore;
    // Not cached: each get yields a new MediaTaskFactory, though every one is built over the
    // shared mediaStore provider and the context.
    public final Provider mediaTaskFactory;
    // Maps view-model class to provider and is filled only in this constructor. viewModelFactory
    // hands this same live map to every factory it builds, so all factories resolve the same
    // entries.
    public final Map viewModels = new HashMap<>();
    // Maps target class to injector-factory provider. Every dispatcher from androidInjector reads
    // this map, so a screen whose class has no entry here cannot be injected through
    // dagger-android.
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();

    public AppComponent(ScarApp application) {
        this.application = application;
        // Wraps the application in a Provider so ApplicationContextProvider can take it like any
        // other dependency; it always returns the same application object.
        Provider<Application> applicationProvider = () -> application;
        context = new ApplicationContextProvider(applicationProvider);
        settingsStore = DoubleCheck.provider(new SettingsStoreProvider(context));
        // One uncached content-store provider goes both to GatewayProvider and to the file-store
        // provider built on it. Because mediaStore is DoubleCheck-cached, the gateway made through
        // this chain is created only once.
        Provider contentStore = new ContentMediaStoreProvider(context);
        mediaStore = DoubleCheck.provider(
                new GatewayProvider(contentStore, new FileMediaStoreProvider(context, contentStore)));
        // Assigned after mediaStore because it takes that field's provider, and a final field must
        // be assigned before it is read.
        mediaTaskFactory = new MediaTaskFactoryProvider(mediaStore, context);

        // The migration presenter's task factory gets the context, the shared settings store, the
        // uncached task-factory provider and a metrics reporter factory over the context.
        viewModels.put(MigrationPresenter.class, (Provider) new MigrationPresenterFactory(new MigrationTaskFactory(
                context, settingsStore, mediaTaskFactory, new MigrationMetricsReporterFactory(context))));
        // MediaCapturePresenter uses a provider instance held statically by its holder class
        // instead of a new factory.
        viewModels.put(MediaCapturePresenter.class, MediaCapturePresenterProvider.InstanceHolder.INSTANCE);

        // Injector and view-model entries are interleaved, but both are HashMaps keyed by class,
        // so the order of puts has no effect on lookup.
        injectors.put(LauncherActivity.class, new LauncherActivitySubcomponentFactoryProvider(this));
        injectors.put(MainActivity.class, new MainActivitySubcomponentFactoryProvider(this));
        // Gallery repository: its query joins the shared gateway with a screenshot query over the
        // context. It is not cached, so each get may build a new repository. It must be assigned
        // before the CapturedMediaPresenter entry below, which takes it.
        galleryMediaRepository = new app.media2.MediaRepositoryProvider(
                new app.media2.MediaQueryProvider(mediaStore, new app.ui.ScreenshotQueryProvider(context)),
                mediaTaskFactory);
        // The grid presenter gets its grouper from a holder's static provider and reads media
        // through the gallery repository provider.
        viewModels.put(app.capture.ui.CapturedMediaPresenter.class, (Provider) new app.capture.ui.CapturedMediaPresenterFactory(
                (Provider) app.capture.ui.MediaItemGrouperFactory.GrouperHolder.INSTANCE, galleryMediaRepository));
        // The delete controller is built on a delete-helper provider, which in turn uses the
        // uncached task-factory provider.
        viewModels.put(app.media.delete.DeleteMediaController.class, (Provider) new app.media.delete.DeleteControllerProvider(
                new app.media.delete.DeleteMediaHelperProvider(mediaTaskFactory)));
        injectors.put(com.tools.screenshot.media.grid.CapturedMediaFragment.class,
                new CapturedMediaFragmentSubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.media.delete.DeleteMediaFragment.class,
                new DeleteMediaFragmentSubcomponentFactoryProvider(this));
        // Preview repository, built the same way as galleryMediaRepository but as its own uncached
        // provider. The slider presenter, preview loader and video player fragment take from this
        // one.
        previewMediaRepository = new app.media2.MediaRepositoryProvider(
                new app.media2.MediaQueryProvider(mediaStore, new app.ui.ScreenshotQueryProvider(context)),
                mediaTaskFactory);
        // The slider presenter gets previewMediaRepository twice: inside the captured-media intent
        // handler factory and directly. It also gets a copy-intent handler built on the task
        // factory.
        viewModels.put(app.media.intent.MediaSliderPresenter.class, (Provider) new app.media.intent.PresenterFactory(
                new app.media.intent.SliderItemsFactory(
                        new app.media.intent.CopyIntentHandlerFactory(mediaTaskFactory),
                        new app.media.intent.CapturedMediaIntentHandlerFactory(previewMediaRepository)),
                mediaTaskFactory, previewMediaRepository));
        // The preview loader pairs the preview repository with the shared gateway.
        viewModels.put(app.preview.media.PreviewMediaLoader.class,
                (Provider) new app.preview.media.PreviewMediaLoaderFactory(previewMediaRepository, mediaStore));
        injectors.put(com.tools.screenshot.media.preview.PreviewMediaActivity.class,
                new PreviewMediaActivitySubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.media.slider.MediaSliderActivity.class,
                new MediaSliderActivitySubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.media.slider.MediaSliderFragment.class,
                new MediaSliderFragmentSubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.media.player.VideoPlayerActivity.class,
                new VideoPlayerActivitySubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.media.player.VideoPlayerFragment.class,
                new VideoPlayerFragmentSubcomponentFactoryProvider(this));
        // The bitmap saver and, below, the crop repository each build on the uncached task-factory
        // provider; the crop repository also gets the shared gateway.
        viewModels.put(app.editor.image.actions.BitmapSaver.class,
                (Provider) new app.editor.image.actions.BitmapSaverProvider(mediaTaskFactory));
        viewModels.put(app.image.crop.internal.CropImageRepository.class,
                (Provider) new app.image.crop.internal.CropImageRepositoryFactory(mediaStore, mediaTaskFactory));
        // Trim chain: TrimVideoRepositoryFactory wraps a VideoTrimmerFactory. Its editor provider
        // builds a new MediaMuxerVideoEditor each time, while its gateway is the shared one.
        viewModels.put(app.gallery.di.TrimVideoRepository.class,
                (Provider) new app.gallery.di.TrimVideoRepositoryFactory(new app.gallery.di.VideoTrimmerFactory(
                        new app.gallery.di.VideoEditorProvider(context), context, mediaTaskFactory, mediaStore)));
        injectors.put(com.tools.screenshot.media.editor.image.EditImageActivity.class,
                new EditImageActivitySubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.media.editor.image.EditImageFragment.class,
                new EditImageFragmentSubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.media.editor.image.crop.CropImageFragment.class,
                new CropImageFragmentSubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.media.editor.video.EditVideoActivity.class,
                new EditVideoActivitySubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.media.editor.video.TrimVideoFragment.class,
                new TrimVideoFragmentSubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.service.CaptureService.class, new CaptureServiceSubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.permission.RequestPermissionsActivity.class, new RequestPermissionsActivitySubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.shortcuts.RecordShortcutIntentReceiverActivity.class, new RecordShortcutIntentReceiverActivitySubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.service.ui.ScreenshotActionReceiverActivity.class, new ScreenshotActionReceiverActivitySubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.screenrecorder.tools.RecordingToolsActivity.class,
                new RecordingToolsActivitySubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.screenrecorder.tools.RecordingToolsFragment.class,
                new RecordingToolsFragmentSubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.screenrecorder.tools.draw.DrawActivity.class,
                new DrawActivitySubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsActivity.class,
                new WatermarkSettingsActivitySubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.screenrecorder.tools.watermark.text.TextWatermarkSettingsFragment.class,
                new TextWatermarkSettingsFragmentSubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.screenrecorder.tools.watermark.image.ImageWatermarkSettingsFragment.class,
                new ImageWatermarkSettingsFragmentSubcomponentFactoryProvider(this));
        // The image watermark view model gets the context, the shared settings store and an
        // image-pick intent provider built on the task factory.
        viewModels.put(app.watermark.image.ImageWatermarkViewModel.class,
                (Provider) new app.watermark.image.ImageWatermarkViewModelFactory(context, settingsStore,
                        (Provider) new app.intent.ImagePickIntentFactory(context, mediaTaskFactory)));
        viewModels.put(app.ui.watermark.text.TextWatermarkViewModel.class,
                (Provider) new app.ui.watermark.text.TextWatermarkViewModelProvider(context, settingsStore));
        viewModels.put(app.overlay.OverlayPermissionViewModel.class,
                (Provider) new app.overlay.OverlayPermissionViewModelFactory(context));
        // DoubleCheck-cached, so the three settings shortcuts, the settings fragment's shortcuts
        // and the grid's menu listener all go through one publisher; recordShortcut builds a
        // separate one instead.
        settingsShortcutPublisher = DoubleCheck.provider(new ShortcutPublisherFactory(context));
        injectors.put(SettingsActivity.class, new SettingsActivitySubcomponentFactoryProvider(this));
        injectors.put(SettingsFragment.class, new SettingsFragmentSubcomponentFactoryProvider(this));
        injectors.put(ScreenRecorderSettingsFragment.class, new ScreenRecorderSettingsFragmentSubcomponentFactoryProvider(this));
        injectors.put(CustomizeFloatingButtonActivity.class, new CustomizeFloatingButtonActivitySubcomponentFactoryProvider(this));
        injectors.put(FloatingButtonSettingsFragment.class, new FloatingButtonSettingsFragmentSubcomponentFactoryProvider(this));
        // The method reference defers building the settings shortcuts until the dispatcher
        // provider calls it; by then settingsShortcutPublisher, assigned just above, is set.
        viewModels.put(ShortcutDispatcher.class, (Provider) new ShortcutDispatcherProvider(this::settingsShortcuts));
        // Each get builds a new GoogleBilling over the application context resolved at that
        // moment, so the preview activity and the drawer header never share one.
        billing = () -> new com.tools.screenshot.billing.google.GoogleBilling(context.get());
        // Each get builds a new review manager and requester, then sets the requester's condition
        // from a usage reminder. The reminder's two usage trackers and its own settings dependency
        // all read the one shared settings store.
        reviewRequester = () -> {
            app.review.InAppReviewRequester requester = new app.review.InAppReviewRequester(
                    com.google.android.play.core.review.ReviewManagerFactory.create(context.get()), context.get());
            // The usage condition: 7 days after the first open, a recording and a screenshot taken.
            requester.condition = (app.review.ReviewCondition) new app.usage.UsageReminderFactory(
                    (Provider) new app.usage.ScreenRecordUsageTrackerFactory(settingsStore),
                    (Provider) new app.usage.ScreenshotUsageTrackerFactory(settingsStore), settingsStore).get();
            return requester;
        };
        // Each get makes a fresh ad builder carrying NATIVE_AD_UNIT_ID and wraps it in a new
        // presenter.
        nativeAdPresenter = () -> {
            com.tools.screenshot.advertisements.google.GoogleNativeAd.Builder adModel =
                    new com.tools.screenshot.advertisements.google.GoogleNativeAd.Builder();
            adModel.adUnitId = NATIVE_AD_UNIT_ID;
            return new com.tools.screenshot.media.preview.PreviewNativeAdPresenter(adModel);
        };
        // Each get creates a new Play app-update manager over the application context and wraps it
        // in an AppUpdater, which only MainActivity receives.
        appUpdater = () -> new com.zaltaza.library.android.commons.update.AppUpdater(
                com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(context.get()));
        // These last two fragment injectors read billing and context; both fields are assigned
        // earlier in this constructor.
        injectors.put(com.tools.screenshot.media.grid.BottomNavigationDrawerFragment.class,
                new BottomNavigationDrawerFragmentSubcomponentFactoryProvider(this));
        injectors.put(com.tools.screenshot.media.grid.RateAppFragment.class,
                new RateAppFragmentSubcomponentFactoryProvider(this));
    }

    /**
     * The start-up steps; logging comes first so that the others' logs reach its tree.
     */
    public Set<AppInitializer> initializers() {
        // The LinkedHashSet keeps insertion order for whoever iterates it. An initializer equal to
        // one already added would be dropped without notice. Each call builds a new set from the
        // factories' results.
        Set<AppInitializer> set = new LinkedHashSet<>();
        set.add((AppInitializer) new LoggingInitializerFactory(CrashlyticsTreeProvider.Holder.INSTANCE).get());
        set.add((AppInitializer) FirstOpenTimeInitializerFactory.InstanceHolder.INSTANCE.get());
        set.add((AppInitializer) NoOpInitializerFactory.InstanceHolder.INSTANCE.get());
        set.add((AppInitializer) ApplicationInitializerFactory.Holder.INSTANCE.get());
        set.add((AppInitializer) NotificationChannelInitializerFactory.SingletonHolder.INSTANCE.get());
        set.add((AppInitializer) ThemeInitializerProvider.Holder.INSTANCE.get());
        return set;
    }

    public DispatchingAndroidInjector<Object> androidInjector() {
        // Each call builds a new dispatcher over the same live injectors map. The second,
        // string-keyed map is empty, so dispatch goes by class only.
        return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    public ViewModelFactoryImpl viewModelFactory() {
        // Each call builds a new factory, but the lambda always returns this component's one
        // viewModels map.
        return (ViewModelFactoryImpl) new ViewModelFactoryProvider(() -> viewModels).get();
    }

    @Override
    public void inject(ScarApp app) {
        // The app first gets the dispatcher through which dagger-android finds the per-class
        // injectors, then its initializer set. The method reference means initializers() runs only
        // when the set factory calls it.
        DaggerApplication_MembersInjector.injectAndroidInjector(app, androidInjector());
        app.initializer = (AppInitializerSet) new AppInitializerSetFactory(this::initializers).get();
    }

    void injectActivity(BaseActivity activity) {
        // Gives the activity its own dispatcher over the shared map. dagger-android's support
        // fragment injection checks the host activity for an injector before the application.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, androidInjector());
    }

    /** LauncherActivity. */
    public final class LauncherActivitySubcomponentFactory implements AndroidInjector.Factory<LauncherActivity> {

        /**
         * Holds no state; the injector it returns reads the outer component's fields at injection
         * time.
         */
        LauncherActivitySubcomponentFactory() {
        }

        @Override
        public AndroidInjector<LauncherActivity> create(LauncherActivity activity) {
            // The argument to create is unused; the returned injector sets fields on the instance
            // it is given, which dagger-android passes as the same object. injectActivity runs
            // first, so the activity has its dispatcher before any other field is set.
            return instance -> {
                injectActivity(instance);
                // A new view-model factory per injection, backed by the shared viewModels map.
                instance.viewModelFactory = viewModelFactory();
            };
        }
    }

    /** MainActivity. */
    public final class MainActivitySubcomponentFactory implements AndroidInjector.Factory<MainActivity> {

        MainActivitySubcomponentFactory() {
        }

        @Override
        public AndroidInjector<MainActivity> create(MainActivity activity) {
            return instance -> {
                injectActivity(instance);
                instance.viewModelFactory = viewModelFactory();
                // Only MainActivity receives an AppUpdater, and it gets a new one on every
                // injection.
                instance.appUpdater = appUpdater();
            };
        }
    }

    /** The app's captured media (SCAR_ names) and their delete task, for the grid. */
    public final Provider galleryMediaRepository;

    /** CapturedMediaFragment. */
    public final class CapturedMediaFragmentSubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.media.grid.CapturedMediaFragment> {

        CapturedMediaFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.media.grid.CapturedMediaFragment> create(
                com.tools.screenshot.media.grid.CapturedMediaFragment fragment) {
            return instance -> {
                instance.viewModelFactory = viewModelFactory();
                // The menu listener's settings shortcut uses the cached publisher, the same one
                // settingsShortcuts publishes through.
                instance.toolbarListener = new app.capture.ui.CapturedMediaMenuListener(
                        new app.shortcuts.SettingsShortcut(settingsShortcutPublisher.get()));
                instance.mediaSliderLauncher = new app.media.intent.MediaSliderContract(context.get());
                // The overlay permission helper and the media-store permission requestor each get
                // their own new PermissionRequester.
                instance.permissionHandler = new app.overlay.OverlayPermissionHelper(
                        new d.a.a.a.b.permission.PermissionRequester());
                instance.permissionRequestor = new com.tools.screenshot.permission.MediaStorePermissionRequestor(
                        new d.a.a.a.b.permission.PermissionRequester());
                // View types come from a holder's static provider, cast to MediaViewTypes.
                instance.viewTypes = (app.capture.ui.MediaViewTypes)
                        app.capture.ui.MediaViewTypesFactory.ViewTypesHolder.INSTANCE.get();
            };
        }
    }

    /** DeleteMediaFragment. */
    public final class DeleteMediaFragmentSubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.media.delete.DeleteMediaFragment> {

        DeleteMediaFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.media.delete.DeleteMediaFragment> create(
                com.tools.screenshot.media.delete.DeleteMediaFragment fragment) {
            // Only the view-model factory is assigned; the fragment reaches its delete controller
            // through it.
            return instance -> instance.viewModelFactory = viewModelFactory();
        }
    }

    /** The app's captured media and their confirm-then-delete task, for the slider, preview and player. */
    public final Provider previewMediaRepository;

    /** PreviewMediaActivity (billing, review and ad objects come from the billing section). */
    public final class PreviewMediaActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.media.preview.PreviewMediaActivity> {

        PreviewMediaActivitySubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.media.preview.PreviewMediaActivity> create(
                com.tools.screenshot.media.preview.PreviewMediaActivity activity) {
            return instance -> {
                // PreviewMediaActivity gets a new billing object, review requester and ad
                // presenter on every injection, each from the providers set up in the constructor.
                injectActivity(instance);
                instance.viewModelFactory = viewModelFactory();
                instance.billing = billing();
                instance.reviewManager = reviewRequester();
                instance.nativeAdPresenter = nativeAdPresenter();
                // The slider launcher wraps the application context resolved at injection time.
                instance.mediaSliderLauncher = new app.media.intent.MediaSliderContract(context.get());
            };
        }
    }

    /** MediaSliderActivity. */
    public final class MediaSliderActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.media.slider.MediaSliderActivity> {

        MediaSliderActivitySubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.media.slider.MediaSliderActivity> create(
                com.tools.screenshot.media.slider.MediaSliderActivity activity) {
            // Besides the dispatcher that injectActivity sets, this activity receives nothing.
            return instance -> injectActivity(instance);
        }
    }

    /** MediaSliderFragment. */
    public final class MediaSliderFragmentSubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.media.slider.MediaSliderFragment> {

        MediaSliderFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.media.slider.MediaSliderFragment> create(
                com.tools.screenshot.media.slider.MediaSliderFragment fragment) {
            return instance -> instance.viewModelFactory = viewModelFactory();
        }
    }

    /** VideoPlayerActivity. */
    public final class VideoPlayerActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.media.player.VideoPlayerActivity> {

        VideoPlayerActivitySubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.media.player.VideoPlayerActivity> create(
                com.tools.screenshot.media.player.VideoPlayerActivity activity) {
            return instance -> {
                injectActivity(instance);
                // Each hosting activity gets its own new NavHostInstaller; the image editor, video
                // editor and settings activities are handled the same way.
                instance.navHostInstaller = new app.navigation2.NavHostInstaller();
            };
        }
    }

    /** VideoPlayerFragment. */
    public final class VideoPlayerFragmentSubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.media.player.VideoPlayerFragment> {

        VideoPlayerFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.media.player.VideoPlayerFragment> create(
                com.tools.screenshot.media.player.VideoPlayerFragment fragment) {
            return instance -> {
                instance.presenter = new com.tools.screenshot.media.player.VideoViewPresenter();
                // The raw preview-repository provider's result is cast to MediaRepository, so a
                // provider yielding any other type makes this injection fail with
                // ClassCastException.
                instance.deleter = (app.media2.MediaRepository) previewMediaRepository.get();
            };
        }
    }

    /** EditImageActivity. */
    public final class EditImageActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.media.editor.image.EditImageActivity> {

        EditImageActivitySubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.media.editor.image.EditImageActivity> create(
                com.tools.screenshot.media.editor.image.EditImageActivity activity) {
            return instance -> {
                injectActivity(instance);
                instance.navHostInstaller = new app.navigation2.NavHostInstaller();
            };
        }
    }

    /** EditImageFragment. */
    public final class EditImageFragmentSubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.media.editor.image.EditImageFragment> {

        EditImageFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.media.editor.image.EditImageFragment> create(
                com.tools.screenshot.media.editor.image.EditImageFragment fragment) {
            return instance -> {
                instance.viewModelFactory = viewModelFactory();
                // Builds a new ImagePickIntentFactory per injection and resolves it at once, so
                // this picker is not shared with the watermark view model's.
                instance.imagePicker = (app.intent.ImagePickIntent)
                        new app.intent.ImagePickIntentFactory(context, mediaTaskFactory).get();
            };
        }
    }

    /** CropImageFragment. */
    public final class CropImageFragmentSubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.media.editor.image.crop.CropImageFragment> {

        CropImageFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.media.editor.image.crop.CropImageFragment> create(
                com.tools.screenshot.media.editor.image.crop.CropImageFragment fragment) {
            return instance -> instance.viewModelFactory = viewModelFactory();
        }
    }

    /** EditVideoActivity. */
    public final class EditVideoActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.media.editor.video.EditVideoActivity> {

        EditVideoActivitySubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.media.editor.video.EditVideoActivity> create(
                com.tools.screenshot.media.editor.video.EditVideoActivity activity) {
            return instance -> {
                injectActivity(instance);
                instance.navHostInstaller = new app.navigation2.NavHostInstaller();
            };
        }
    }

    /** TrimVideoFragment. */
    public final class TrimVideoFragmentSubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.media.editor.video.TrimVideoFragment> {

        TrimVideoFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.media.editor.video.TrimVideoFragment> create(
                com.tools.screenshot.media.editor.video.TrimVideoFragment fragment) {
            return instance -> {
                instance.viewModelFactory = viewModelFactory();
                // A new VideoViewPresenter per injection, separate from the one the player
                // fragment gets.
                instance.presenter = new com.tools.screenshot.media.player.VideoViewPresenter();
            };
        }
    }

    /** The record shortcut (dynamic), published through the platform's shortcut publisher. */
    public app.shortcuts.RecordShortcut recordShortcut() {
        // Builds its own ShortcutPublisher instead of reading settingsShortcutPublisher. Each
        // RecordShortcut, one per capture-service graph and one per receiver activity, therefore
        // has its own publisher.
        return new app.shortcuts.RecordShortcut(context.get(),
                (app.shortcuts.ShortcutPublisher) new app.shortcuts.ShortcutPublisherFactory(context).get());
    }

    /**
     * The capture service's components, one graph per service: the triggers, the screenshot
     * capturer, the recorder, the screen-off receiver, the record shortcut, the tools and the
     * handler. Ordered, so they start in this order.
     */
    public Set<app.capture.lifecycle.CaptureLifecycle<?>> captureLifecycles() {
        // Each call builds a complete new graph. The context and the cached settings store are
        // resolved once up front and reused by the parts built below.
        Context ctx = context.get();
        SettingsStore store = (SettingsStore) settingsStore.get();

        // The LinkedHashSet keeps the trigger order for ServicesLifecycle: floating button, shake
        // detector, then the foreground capture service from its holder.
        Set<app.service.trigger.AbstractFloatingTrigger> triggers = new LinkedHashSet<>();
        triggers.add(new app.service.trigger.listener.FloatingButtonTrigger(ctx, store));
        triggers.add(new app.trigger.shake.ShakeDetectorController(new app.trigger.shake.SensorManagerProvider(context).get()));
        triggers.add(app.capture.service.ForegroundCaptureServiceFactory.InstanceHolder.instance.get());

        // One notifier is shared by the threaded wrapper and the MediaRecorder strategy inside it,
        // so both report through the same object.
        app.recorder.RecordingNotifier notifier = new app.recorder.RecordingNotifier();
        // The inner strategy gets a new task factory and the shared gateway; the raw providers'
        // results are cast to their types.
        app.recorder.ScreenRecorder recorder = new app.recorder.ThreadedRecordingStrategy(notifier,
                new app.recorder.MediaRecorderStrategy(notifier, (app.media.copy.MediaTaskFactory) mediaTaskFactory.get(),
                        (app.media.MediaStoreGateway) mediaStore.get()));

        Set<app.capture.lifecycle.CaptureLifecycle<?>> set = new LinkedHashSet<>();
        set.add(new app.capture.lifecycle.HandlerLifecycle());
        set.add(new app.capture.lifecycle.ServicesLifecycle(triggers));
        // A MediaProjection screenshotter is wrapped in a background one. Its usage tracker is new
        // per call but reads the shared settings store.
        set.add(new app.capture.lifecycle.ScreenshotLifecycle(
                new app.screenshot.BackgroundScreenshotter(ctx, new app.screenshot.MediaProjectionScreenshotter(ctx)),
                (app.usage.ScreenshotUsageTracker) new app.usage.ScreenshotUsageTrackerFactory(settingsStore).get()));
        // This lifecycle also receives the event bus from its holder and a new record-usage
        // tracker over the shared store.
        set.add(new app.capture.lifecycle.CaptureComponentsLifecycle(recorder,
                app.events2.BusProviderFactory.Holder.INSTANCE.get(),
                (app.usage.ScreenRecordUsageTracker) new app.usage.ScreenRecordUsageTrackerFactory(settingsStore).get()));
        // The hub registers one filter, for ACTION_SCREEN_OFF only, with a matcher on that same
        // action.
        set.add(new app.capture.lifecycle.ReceiverLifecycle(new app.broadcast.BroadcastHub(new app.broadcast.FilterEntry(
                new android.content.IntentFilter(android.content.Intent.ACTION_SCREEN_OFF),
                new app.broadcast.ActionMatcher(android.content.Intent.ACTION_SCREEN_OFF)))));
        // recordShortcut and recordingTools are each called once per graph, so every capture
        // service gets its own shortcut and tools.
        set.add(new app.capture.lifecycle.RecorderLifecycle(recordShortcut()));
        set.add(new app.capture.lifecycle.ComponentSetLifecycle(recordingTools()));
        return set;
    }

    /** CaptureService. */
    public final class CaptureServiceSubcomponentFactory implements AndroidInjector.Factory<com.tools.screenshot.service.CaptureService> {

        CaptureServiceSubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.service.CaptureService> create(com.tools.screenshot.service.CaptureService service) {
            return instance -> {
                // The service gets the shared settings store, a new task factory and a new
                // lifecycle set on each injection.
                instance.store = (SettingsStore) settingsStore.get();
                instance.mediaTaskFactory = (app.media.copy.MediaTaskFactory) mediaTaskFactory.get();
                instance.lifecycles = captureLifecycles();
            };
        }
    }

    /** RequestPermissionsActivity: the permission walk and the screen-capture consent. */
    public final class RequestPermissionsActivitySubcomponentFactory implements AndroidInjector.Factory<com.tools.screenshot.permission.RequestPermissionsActivity> {

        RequestPermissionsActivitySubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.permission.RequestPermissionsActivity> create(
                com.tools.screenshot.permission.RequestPermissionsActivity activity) {
            return instance -> {
                injectActivity(instance);
                // The permission requester comes from a static module method. The capture intent
                // wraps what a module built over the application context returns.
                instance.permissionRequester = app.capture2.MediaProjectionModule.providePermissionRequester();
                instance.screenCaptureIntent = new app.intent.ScreenCaptureIntent(
                        new app.capture2.MediaProjectionModule(context.get()).get());
            };
        }
    }

    /** RecordShortcutIntentReceiverActivity. */
    public final class RecordShortcutIntentReceiverActivitySubcomponentFactory implements AndroidInjector.Factory<com.tools.screenshot.shortcuts.RecordShortcutIntentReceiverActivity> {

        RecordShortcutIntentReceiverActivitySubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.shortcuts.RecordShortcutIntentReceiverActivity> create(
                com.tools.screenshot.shortcuts.RecordShortcutIntentReceiverActivity activity) {
            return instance -> {
                injectActivity(instance);
                // A new RecordShortcut, with its own publisher, each time this activity is
                // injected.
                instance.recordShortcut = recordShortcut();
            };
        }
    }

    /** ScreenshotActionReceiverActivity (no injected fields of its own). */
    public final class ScreenshotActionReceiverActivitySubcomponentFactory implements AndroidInjector.Factory<com.tools.screenshot.service.ui.ScreenshotActionReceiverActivity> {

        ScreenshotActionReceiverActivitySubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.service.ui.ScreenshotActionReceiverActivity> create(
                com.tools.screenshot.service.ui.ScreenshotActionReceiverActivity activity) {
            // Registered so that dispatch finds an entry; the injector only gives the activity its
            // dispatcher.
            return instance -> injectActivity(instance);
        }
    }

    /**
     * The recording tools of one capture service (camera, image and text watermark), for its
     * {@code new ComponentSetLifecycle(recordingTools())}; tools are matched by their pref key.
     */
    public Set<app.ui.tools.RecordingTool> recordingTools() {
        // The LinkedHashSet keeps camera, image watermark, text watermark order. Each call makes
        // new tools, and the two watermark tools share the one settings store.
        Set<app.ui.tools.RecordingTool> tools = new LinkedHashSet<>();
        tools.add((app.ui.tools.RecordingTool) new app.camera.control.CameraOverlayControllerFactory(context).get());
        tools.add((app.ui.tools.RecordingTool) new app.watermark.image.ImageWatermarkToolFactory(
                context, settingsStore).get());
        tools.add((app.ui.tools.RecordingTool) new app.ui.watermark.text.TextWatermarkToolProvider(
                context, settingsStore).get());
        return tools;
    }

    /** RecordingToolsActivity (no injected fields). */
    public final class RecordingToolsActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.screenrecorder.tools.RecordingToolsActivity> {

        RecordingToolsActivitySubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.screenrecorder.tools.RecordingToolsActivity> create(
                com.tools.screenshot.screenrecorder.tools.RecordingToolsActivity activity) {
            return instance -> injectActivity(instance);
        }
    }

    /** RecordingToolsFragment. */
    public final class RecordingToolsFragmentSubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.screenrecorder.tools.RecordingToolsFragment> {

        RecordingToolsFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.screenrecorder.tools.RecordingToolsFragment> create(
                com.tools.screenshot.screenrecorder.tools.RecordingToolsFragment fragment) {
            // A fragment, so it gets no dispatcher, only a new PermissionRequester.
            return instance -> instance.permissionRequester = new d.a.a.a.b.permission.PermissionRequester();
        }
    }

    /** DrawActivity (no injected fields). */
    public final class DrawActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.screenrecorder.tools.draw.DrawActivity> {

        DrawActivitySubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.screenrecorder.tools.draw.DrawActivity> create(
                com.tools.screenshot.screenrecorder.tools.draw.DrawActivity activity) {
            return instance -> injectActivity(instance);
        }
    }

    /** WatermarkSettingsActivity (no injected fields). */
    public final class WatermarkSettingsActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsActivity> {

        WatermarkSettingsActivitySubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsActivity> create(
                com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsActivity activity) {
            return instance -> injectActivity(instance);
        }
    }

    /** TextWatermarkSettingsFragment: its settings store and the base's fields. */
    public final class TextWatermarkSettingsFragmentSubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.screenrecorder.tools.watermark.text.TextWatermarkSettingsFragment> {

        TextWatermarkSettingsFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.screenrecorder.tools.watermark.text.TextWatermarkSettingsFragment> create(
                com.tools.screenshot.screenrecorder.tools.watermark.text.TextWatermarkSettingsFragment fragment) {
            return instance -> {
                // Receives the shared settings store directly, in addition to the view-model
                // factory and a new PermissionRequester.
                instance.preferenceStore = (d.a.a.a.b.preference.SettingsStore) settingsStore.get();
                instance.viewModelFactory = viewModelFactory();
                instance.permissionRequester = new d.a.a.a.b.permission.PermissionRequester();
            };
        }
    }

    /** ImageWatermarkSettingsFragment: the base's fields. */
    public final class ImageWatermarkSettingsFragmentSubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.screenrecorder.tools.watermark.image.ImageWatermarkSettingsFragment> {

        ImageWatermarkSettingsFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.screenrecorder.tools.watermark.image.ImageWatermarkSettingsFragment> create(
                com.tools.screenshot.screenrecorder.tools.watermark.image.ImageWatermarkSettingsFragment fragment) {
            return instance -> {
                instance.viewModelFactory = viewModelFactory();
                instance.permissionRequester = new d.a.a.a.b.permission.PermissionRequester();
            };
        }
    }

    /** Publisher of the settings shortcuts (usage reports). */
    public Provider<ShortcutPublisher> settingsShortcutPublisher;

    /** The static launcher shortcuts that open the settings activity, for ShortcutDispatcher. */
    public Set<Shortcut> settingsShortcuts() {
        // Each call returns new shortcut objects in settings, screen recorder, floating button
        // order, all three over the one cached publisher.
        Set<Shortcut> set = new LinkedHashSet<>();
        set.add(new SettingsShortcut(settingsShortcutPublisher.get()));
        set.add(new ScreenRecorderSettingsShortcut(settingsShortcutPublisher.get()));
        set.add(new FloatingButtonShortcut(settingsShortcutPublisher.get()));
        return set;
    }

    /** SettingsActivity. */
    public final class SettingsActivitySubcomponentFactory implements AndroidInjector.Factory<SettingsActivity> {

        SettingsActivitySubcomponentFactory() {
        }

        @Override
        public AndroidInjector<SettingsActivity> create(SettingsActivity activity) {
            return instance -> {
                injectActivity(instance);
                instance.navHostInstaller = new NavHostInstaller();
            };
        }
    }

    /** SettingsFragment. */
    public final class SettingsFragmentSubcomponentFactory implements AndroidInjector.Factory<SettingsFragment> {

        SettingsFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector<SettingsFragment> create(SettingsFragment fragment) {
            return instance -> {
                instance.viewModelFactory = viewModelFactory();
                // These two shortcuts are new objects, separate from those in settingsShortcuts,
                // but they use the same cached publisher.
                instance.screenRecorderShortcut = new ScreenRecorderSettingsShortcut(settingsShortcutPublisher.get());
                instance.floatingButtonShortcut = new FloatingButtonShortcut(settingsShortcutPublisher.get());
            };
        }
    }

    /** ScreenRecorderSettingsFragment (no injected fields). */
    public final class ScreenRecorderSettingsFragmentSubcomponentFactory implements AndroidInjector.Factory<ScreenRecorderSettingsFragment> {

        ScreenRecorderSettingsFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector<ScreenRecorderSettingsFragment> create(ScreenRecorderSettingsFragment fragment) {
            // The injector sets nothing, but the entry still lets dagger-android dispatch this
            // fragment without failing on a missing factory.
            return instance -> {
            };
        }
    }

    /** CustomizeFloatingButtonActivity. */
    public final class CustomizeFloatingButtonActivitySubcomponentFactory implements AndroidInjector.Factory<CustomizeFloatingButtonActivity> {

        CustomizeFloatingButtonActivitySubcomponentFactory() {
        }

        @Override
        public AndroidInjector<CustomizeFloatingButtonActivity> create(CustomizeFloatingButtonActivity activity) {
            return instance -> {
                injectActivity(instance);
                instance.settings = (SettingsStore) settingsStore.get();
                // Gets the cached settings store plus SharedPreferences from a provider created
                // anew on each injection.
                instance.preferences = (SharedPreferences) new SharedPreferencesProvider(context).get();
            };
        }
    }

    /** FloatingButtonSettingsFragment (no injected fields). */
    public final class FloatingButtonSettingsFragmentSubcomponentFactory implements AndroidInjector.Factory<FloatingButtonSettingsFragment> {

        FloatingButtonSettingsFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector<FloatingButtonSettingsFragment> create(FloatingButtonSettingsFragment fragment) {
            // The injector sets nothing; the entry exists only so that dispatch for this fragment
            // finds a factory.
            return instance -> {
            };
        }
    }

    /** The app's own ad unit id is not in the tree; the ads stand-in loads no ad for any id. */
    public static final String NATIVE_AD_UNIT_ID = "native_ad_unit";

    /** A new Play billing backend each time: it runs with the lifecycle of the screen it is given to. */
    public final Provider<com.tools.screenshot.billing.Billing> billing;
    /** In-app review, requested once its usage condition is met. */
    public final Provider<app.review.InAppReviewRequester> reviewRequester;
    /** The preview's native ad presenter, with its ad model. */
    public final Provider<com.tools.screenshot.media.preview.PreviewNativeAdPresenter> nativeAdPresenter;
    /** The in-app update checker (Play app-update). */
    public final Provider<com.zaltaza.library.android.commons.update.AppUpdater> appUpdater;

    // Each accessor call returns a new object, because every backing provider is a lambda that
    // builds one on each get.
    public com.tools.screenshot.billing.Billing billing() {
        return billing.get();
    }

    public app.review.InAppReviewRequester reviewRequester() {
        return reviewRequester.get();
    }

    public com.tools.screenshot.media.preview.PreviewNativeAdPresenter nativeAdPresenter() {
        return nativeAdPresenter.get();
    }

    public com.zaltaza.library.android.commons.update.AppUpdater appUpdater() {
        return appUpdater.get();
    }

    /** BottomNavigationDrawerFragment. */
    public final class BottomNavigationDrawerFragmentSubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.media.grid.BottomNavigationDrawerFragment> {

        BottomNavigationDrawerFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.media.grid.BottomNavigationDrawerFragment> create(
                com.tools.screenshot.media.grid.BottomNavigationDrawerFragment fragment) {
            return instance -> {
                // The feedback intent builder comes from a new factory on each injection.
                instance.feedbackIntent = (app.capture.ui.FeedbackIntentBuilder)
                        new app.capture.ui.FeedbackIntentBuilderFactory(context).get();
                // The header presenter gets its own GoogleBilling by reading the field directly,
                // which gives the same result as billing().
                instance.headerPresenter = new com.tools.screenshot.media.grid.BottomNavDrawerHeaderPresenter(billing.get());
                instance.openImageIntent = new app.intent.OpenImageIntent();
            };
        }
    }

    /** RateAppFragment. */
    public final class RateAppFragmentSubcomponentFactory
            implements AndroidInjector.Factory<com.tools.screenshot.media.grid.RateAppFragment> {

        RateAppFragmentSubcomponentFactory() {
        }

        @Override
        public AndroidInjector<com.tools.screenshot.media.grid.RateAppFragment> create(
                com.tools.screenshot.media.grid.RateAppFragment fragment) {
            // RateAppFragment gets a new FeedbackIntentBuilder of the same type the drawer
            // fragment receives.
            return instance -> instance.feedbackRouter = (app.capture.ui.FeedbackIntentBuilder)
                    new app.capture.ui.FeedbackIntentBuilderFactory(context).get();
        }
    }
}

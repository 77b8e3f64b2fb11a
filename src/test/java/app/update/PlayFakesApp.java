package app.update;

import app.injection.AppComponent;
import app.review.InAppReviewRequester;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.tools.screenshot.ScarApp;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.media.preview.PreviewMediaActivity;
import com.zaltaza.library.android.commons.update.AppUpdater;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import javax.inject.Provider;

/**
 * The app with the Play libraries' own fakes in place of the Play Store's update and review
 * services: the graph is the app's, only the update manager (main screen) and the review manager
 * (preview) come from the fakes. Tests use it with @Config(application = PlayFakesApp.class).
 */
public class PlayFakesApp extends ScarApp {

    public FakeAppUpdateManager updateManager;
    public FakeReviewManager reviewManager;

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        updateManager = new FakeAppUpdateManager(this);
        reviewManager = new FakeReviewManager(this);
        AppComponent component = new AppComponent(this);
        wrap(component, MainActivity.class, activity ->
                activity.appUpdater = new AppUpdater(updateManager));
        wrap(component, PreviewMediaActivity.class, activity -> {
            InAppReviewRequester requester = new InAppReviewRequester(reviewManager, this);
            requester.condition = activity.reviewManager.condition;
            activity.reviewManager = requester;
        });
        return component;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> void wrap(AppComponent component, Class<T> type, AndroidInjector<T> after) {
        Provider original = component.injectors.get(type);
        component.injectors.put(type, () -> (AndroidInjector.Factory<T>) instance -> injected -> {
            ((AndroidInjector.Factory<T>) original.get()).create(injected).inject(injected);
            after.inject(injected);
        });
    }
}

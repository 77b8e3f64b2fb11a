package app.viewmodel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import javax.inject.Provider;

import java.util.Map;

/**
 * Creates view models from a class-to-provider map and keeps them in each owner's store.
 */
public class ViewModelFactoryImpl implements ViewModelProvider.Factory {

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactoryImpl(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    /**
     * Creates a new instance of the given {@code Class}.
     * <p>
     *
     * @param modelClass a {@code Class} whose instance is requested
     * @param <T>        The type parameter for the ViewModel.
     * @return a newly created ViewModel
     */
    @Override
    @SuppressWarnings({"unchecked", "NullableProblems"})
    public <T extends ViewModel> T create(Class<T> modelClass) {

        // get exact matching creator for type
        Provider<ViewModel> creator = creators.get(modelClass);

        // No exact entry: fall back to the first registered class that is a subtype of the
        // requested one.
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                // Map iteration order picks the winner when several registered subtypes match.
                if (modelClass.isAssignableFrom(entry.getKey())) { // check by subtype
                    creator = entry.getValue();
                    break;
                }
            }
        }

        if (creator == null) {
            throw new IllegalArgumentException("Unknown model class=" + modelClass);
        }

        // Throws ClassCastException if the provider returns an instance of an unrelated class.
        return modelClass.cast(creator.get());
    }

    /**
     * Returns an existing ViewModel or create a new one in the scope of the parent fragment;
     * <p>
     * The created ViewModel is associated with the parent fragment and will be retained
     * as long as the parent fragment is alive (until it is detached).
     *
     * @param owner      a child fragment whose parent fragment retains the ViewModel
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     *                   present.
     * @return a ViewModel.
     * @throws IllegalStateException if the fragment is not a child fragment
     */
    public <T extends ViewModel> T forChildFragment(Fragment owner, Class<T> modelClass) {
        ViewModelStoreOwner parent = owner.getParentFragment();
        // No parent fragment: the message says whether the owner is attached at all or sits
        // directly on a host.
        if (parent == null) {
            if (owner.getContext() == null) {
                throw new IllegalStateException("Fragment " + owner
                        + " is not attached to any Fragment or host");
            }
            throw new IllegalStateException("Fragment " + owner
                    + " is not a child Fragment, it is directly attached to " + owner.getContext());
        }
        // The parent's store is used, so children asking for the same class share one instance.
        ViewModelStore viewModelStore = parent.getViewModelStore();
        String canonicalName = modelClass.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no key can be built.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key format as ViewModelProvider's default, so both lookups reach the same stored
        // instance.
        return forKey(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName,
                modelClass,
                viewModelStore
        );
    }

    /**
     * Returns an existing ViewModel or create a new one in the scope (usually, a fragment or
     * of an activity);
     * <p>
     * The created ViewModel is associated with the given scope and will be retained
     * as long as the scope is alive (e.g. if it is a fragment, until it is detached or
     * if it is an Activity, until it is finished.
     *
     * @param owner      a AppCompatActivity who owns the ViewModel
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     *                   present.
     * @return a ViewModel.
     */
    public <T extends ViewModel> T forActivity(AppCompatActivity owner, Class<T> modelClass) {
        ViewModelStore viewModelStore = owner.getViewModelStore();
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return forKey(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName,
                modelClass,
                viewModelStore
        );
    }

    /**
     * Returns an existing ViewModel or create a new one in the scope (usually, a fragment \ activity);
     * <p>
     * The created ViewModel is associated with the given scope and will be retained
     * as long as the scope is alive (e.g. if it is a fragment, until it is detached).
     *
     * @param owner      a fragment which is retaining the ViewModel
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     *                   present.
     * @return a ViewModel.
     */
    public <T extends ViewModel> T forFragment(Fragment owner, Class<T> modelClass) {
        ViewModelStore viewModelStore = owner.getViewModelStore();
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return forKey(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName,
                modelClass,
                viewModelStore
        );
    }

    /**
     * Returns the ViewModel stored under the key, or creates one with this factory and stores it
     * under the key; a model of another class under the same key is cleared and replaced.
     */
    private <T extends ViewModel> T forKey(String key, Class<T> modelClass, ViewModelStore store) {
        return new ViewModelProvider(store, this).get(key, modelClass);
    }
}

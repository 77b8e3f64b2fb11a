package app.viewmodel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import b.q.a0;
import b.q.v;
import b.q.w;
import b.q.x;
import b.q.y;
import b.q.z;

import g.a.a_2;

import java.util.Map;

/**
 * Creates view models from a class-to-provider map and keeps them in each owner's store.
 */
public class ViewModelFactoryImpl implements w {

    public final Map<Class<? extends v>, a_2<v>> creators;

    public ViewModelFactoryImpl(Map<Class<? extends v>, a_2<v>> creators) {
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
    public <T extends v> T a(Class<T> modelClass) {

        // get exact matching creator for type
        a_2<v> creator = creators.get(modelClass);

        // No exact entry: fall back to the first registered class that is a subtype of the
        // requested one.
        if (creator == null) {
            for (Map.Entry<Class<? extends v>, a_2<v>> entry : creators.entrySet()) {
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
    public <T extends v> T forChildFragment(Fragment owner, Class<T> modelClass) {
        a0 parent = owner.x;
        // No parent fragment: the message says whether the owner is attached at all or sits
        // directly on a host.
        if (parent == null) {
            if (owner.z() == null) {
                throw new IllegalStateException("Fragment " + owner
                        + " is not attached to any Fragment or host");
            }
            throw new IllegalStateException("Fragment " + owner
                    + " is not a child Fragment, it is directly attached to " + owner.z());
        }
        // The parent's store is used, so children asking for the same class share one instance.
        z viewModelStore = parent.q();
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
    public <T extends v> T forActivity(AppCompatActivity owner, Class<T> modelClass) {
        z viewModelStore = owner.q();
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
    public <T extends v> T forFragment(Fragment owner, Class<T> modelClass) {
        z viewModelStore = owner.q();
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
     * Returns the ViewModel stored under the key, or creates one, stores it under the key
     * and clears the one it replaces.
     */
    private <T extends v> T forKey(String key, Class<T> modelClass, z store) {
        // A missing entry gives null, which fails the isInstance check below.
        v viewModel = store.a.get(key);
        // A model of another class stored under the same key counts as absent and gets replaced.
        if (modelClass.isInstance(viewModel)) {
            if (this instanceof y) {
                ((y) this).a(viewModel);
            }
            //noinspection unchecked
            return (T) viewModel;
        }
        // Factories implementing x also receive the key; others create by class alone.
        if (this instanceof x) {
            viewModel = ((x) this).b(key, modelClass);
        } else {
            viewModel = a(modelClass);
        }
        // put returns any displaced model; k() is called on it before the new one is returned.
        v oldViewModel = store.a.put(key, viewModel);
        if (oldViewModel != null) {
            oldViewModel.k();
        }
        //noinspection unchecked
        return (T) viewModel;
    }
}

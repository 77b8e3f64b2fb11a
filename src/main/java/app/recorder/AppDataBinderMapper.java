/*
 * Plugs this module into the data binding lookup with an empty layout table, so both getDataBinder
 * variants return null and bindings come from the two mappers that collectDependencies lists.
 */
package app.recorder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.LibraryDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binder mapper of this module. It maps no layouts of its own, so it only checks
 * view tags and lists the mappers of its dependencies.
 */
public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Maps layout ids to this module's own ids; it is built with capacity 0 and nothing is ever
     * put into it.
     */
    public static final SparseIntArray SPARSE_INT_ARRAY;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        SPARSE_INT_ARRAY = sparseIntArray;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so with the empty table no layout id
        // passes the > 0 test.
        if (SPARSE_INT_ARRAY.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns here, before views[0] would be read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = SPARSE_INT_ARRAY.get(layoutId);
        if (localizedLayoutId > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 fits the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new LibraryDataBinderMapper());
        return result;
    }
}

/*
 * Resolves the view type of each row in the captured media grid and inflates the matching data
 * binding. Each row's type comes from the MediaItem at that adapter position, and types not
 * handled here are left to ViewTypeResolver.
 */
package app.capture.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.adapter.ItemAdapter;
import app.ui.adapter.ListItemSource;
import app.ui.adapter.SpanItem;
import app.ui.adapter.ViewTypeItem;
import app.ui.adapter.ViewTypeResolver;
import app.ui.binding.ItemHeaderBinding;
import app.ui.binding.SelectedCapturedMediaBinding;
import app.ui.binding.SelectedVideoMediaBinding;

import com.tools.screenshot.R;

import java.util.Arrays;

public class MediaViewTypes extends ViewTypeResolver {

  /**
   * The three types take distinct first arguments 0, 1 and 2 and are passed to the superclass in
   * that order.
   */
  public static final ViewTypeItem VIDEO = new SpanItem(0, R.layout.item_video, 7);
  public static final ViewTypeItem IMAGE = new SpanItem(1, R.layout.item_image, 5);
  public static final ViewTypeItem HEADER = new SpanItem(2, R.layout.item_header, 4);

  public MediaViewTypes() {
    super(Arrays.asList(VIDEO, IMAGE, HEADER));
  }

  /**
   * Assumes the adapter's items are a ListItemSource of MediaItem; any other item source fails
   * with ClassCastException.
   */
  @Override public ViewTypeItem resolve(ItemAdapter<?> adapter, int position) {
    return ((MediaItem) ((ListItemSource) adapter.getItems()).items.get(position)).viewType();
  }

  /** Each of the three layouts is inflated by its own binding class. */
  @Override public ViewDataBinding inflateBinding(LayoutInflater inflater, ViewTypeItem item, ViewGroup parent) {
    // Matching is by reference, so only these static instances match; any other item falls through
    // to the superclass.
    if (item == VIDEO) {
      return SelectedVideoMediaBinding.inflate(inflater, parent, false);
    } else if (item == IMAGE) {
      return SelectedCapturedMediaBinding.inflate(inflater, parent, false);
    } else if (item == HEADER) {
      return ItemHeaderBinding.inflate(inflater, parent, false);
    }
    return super.inflateBinding(inflater, item, parent);
  }
}

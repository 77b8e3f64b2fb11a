package app.editor.image.actions;

import android.content.Context;
import android.view.View;

import app.util.AppHelpers;
import app.events.item.ContentItem;
import app.ui.adapter.BindingItemAdapter;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.image.EditImageFragment;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoFilter;

/** Displays the list of image effects. */
public class FilterPanel {
	/** Displays the list of image effects. */
	public final BindingItemAdapter filterAdapter;

	/** The editor screen. */
	public final EditImageFragment fragment; 

	/** Set while the filter list is shown; going back then returns to the tool options. */
	public boolean shown;

	/** Creates the filter list adapter. */
	public FilterPanel(EditImageFragment fragment) {
		// Every row click reaches onFilterClick through the listener set below.
		this.filterAdapter = BindingItemAdapter.create(R.layout.item_filter, 3);
		this.shown = false; 
		this.fragment = fragment; 
		this.filterAdapter.clickListener = new FilterViewClickListener(this);
	}

	/**
	 * item must be a FilterItem, or the cast throws. The filter name becomes the toolbar title.
	 */
	public void applyFilter(View view, Object item) {
		FilterItem filter = (FilterItem) item;
		PhotoEditor photoEditor = fragment.photoEditor;
		PhotoFilter effect = filter.effect;
		photoEditor.setFilterEffect(effect);

		String name = filter.name;
		fragment.getBinding().toolbarEditImage.setTitle(name);

		Context context = view.getContext();

		// The filter name doubles as the logged item id, so renaming a filter changes what is
		// logged.
		ContentItem content = new ContentItem();
		content.itemType = "image_filter";
		content.itemId = name;
		AppHelpers.logEvent(context, content);
	}

	/** Applies the selected filter to the picture. */ 
	public final void onFilterClick(View view) {
		// Nothing happens when no adapter item matches the clicked view.
		filterAdapter.findItemForView(view, fragment.getBinding().editOptions)
			.ifPresent(new FilterConsumer(this, view));
	}

}

package app.editor.image.actions;

import android.view.View;

import app.ui.adapter.BindingItemAdapter;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.image.EditImageFragment;

/** Displays the options to enhance the image. */
public class ToolsPanel {
	/** Displays the option icons. */
	public final BindingItemAdapter adapter;

	/** The editor screen. */
	public final EditImageFragment fragment;

	/**
	 * Prepares the options.
	 *
	 * @param fragment the editor screen
	 */
	public ToolsPanel(EditImageFragment fragment) {
		// The option list owns this adapter, and showExitDialog puts it back on the recycler view
		// after the filter list.
		this.adapter = BindingItemAdapter.create(R.layout.item_edit_image_option, 1);
		this.fragment = fragment;
	}

	/** Executes the selected operation. */
	public void applyOption(Object event) {
		((ToolConfig) event).tool.apply(fragment);
	}

	/** Starts the enhancement action. */
	public final void onOptionClick(View view) {
		// Only a matched item reaches applyOption, and that item must be a ToolConfig.
		adapter.findItemForView(view, fragment.getBinding().editOptions)
			.ifPresent(new ToolOptionConsumer(this));
	}

}

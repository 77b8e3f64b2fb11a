/*
 * Builds an AlertDialog around a grid of emojis. onCreateDialog turns each code string from the
 * resources into a one-code-point String and wraps each through EffectNameMapper. It gives the
 * results to emojiAdapter along with an EmojiClickListener. onEmojiViewClick looks up the adapter
 * item for a tapped view, passes it to an EmojiConsumer when a listener is set, and dismisses the
 * dialog.
 */
package com.tools.screenshot.media.editor.image;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.screenshot.R;

import app.ui.binding.ListLayoutBinding;
import app.editor.image.actions.EffectName;
import app.editor.image.actions.EffectNameMapper;
import app.editor.image.actions.EmojiClickListener;
import app.editor.image.actions.EmojiConsumer;
import app.events.item.ContentItem;
import app.ui.adapter.BindingItemAdapter;
import app.util.AppHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Dialog that shows the emojis from R.array.photo_editor_emoji in a grid; a tap reports the emoji to
 * emojiListener and records a content event.
 */
public class EmojiDialog extends DialogFragment {

    /**
     * Set emojiListener to receive the chosen emoji; without it, a tap in onEmojiViewClick only
     * dismisses the dialog.
     */
    public interface EmojiSelectedListener {
        void onEmojiSelected(String emoji);
    }

    public final BindingItemAdapter emojiAdapter = BindingItemAdapter.create(R.layout.item_emoji, 2);

    public EmojiSelectedListener emojiListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fragment_emoji, null, false);
        RecyclerView emojiList = (RecyclerView) view.findViewById(R.id.emoji_list);
        if (emojiList == null) {
            String resourceName = view.getResources().getResourceName(R.id.emoji_list);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ListLayoutBinding binding = new ListLayoutBinding((ConstraintLayout) view, emojiList);
        // This integer is passed as the GridLayoutManager span count, which with the default
        // vertical orientation sets how many emojis sit across each row.
        int rowCount = requireContext().getResources().getInteger(R.integer.emoji_row_count);
        binding.emojiList.setLayoutManager(new GridLayoutManager(requireContext(), rowCount));
        Context context = requireContext();
        ArrayList<String> emojis = new ArrayList<>();
        for (String code : context.getResources().getStringArray(R.array.photo_editor_emoji)) {
            String emoji = "";
            try {
                // each code is a hex code point after a two character prefix
                int codePoint = Integer.parseInt(code.substring(2), 16);
                // For example, text 1F600 after the prefix parses to 128512, which is above
                // 0xFFFF, so toChars returns a surrogate pair and the String has length 2; a code
                // at or below 0xFFFF gives one char.
                emoji = new String(Character.toChars(codePoint));
            } catch (NumberFormatException e) {
                // an unparsable code leaves an empty entry
            }
            // Entries that failed to parse are still added as empty strings, so the list keeps one
            // entry per resource code.
            emojis.add(emoji);
        }
        // The raw List cast lets the mapped list go to setItems without compile-time element type
        // checking.
        emojiAdapter.setItems((List) emojis.stream()
                .map(EffectNameMapper.INSTANCE)
                .collect(Collectors.toList()));
        emojiAdapter.clickListener = new EmojiClickListener(this, binding);
        binding.emojiList.setAdapter(emojiAdapter);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setView(binding.rootView);
        return dialogBuilder.create();
    }

    public void onEmojiClick(View itemView, Object item) {
        // item must be an EffectName, as produced by the mapper above; emojiListener is not
        // null-checked here, while onEmojiViewClick checks it before reaching the consumer.
        String emoji = ((EffectName) item).value;
        emojiListener.onEmojiSelected(emoji);
        Context context = itemView.getContext();
        // The event is logged after the listener call, so an exception from the listener skips
        // logging.
        ContentItem event = new ContentItem();
        event.itemType = "emoji";
        event.itemId = emoji;
        AppHelpers.logEvent(context, event);
    }

    public void onEmojiViewClick(ListLayoutBinding parent, View view) {
        if (emojiListener != null) {
            emojiAdapter.findItemForView(view, parent.emojiList).ifPresent(new EmojiConsumer(this, view));
        }
        // dismiss runs on every tap, including when no listener is set or no item matches the
        // view.
        dismiss();
    }
}

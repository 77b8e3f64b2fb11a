/*
 * Pairs a NestedScrollView with a TextInputEditText as two final fields that the constructor sets
 * once; the class has no other behavior.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;

public final class EditorScrollBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText editText;

  public EditorScrollBinding(@NonNull NestedScrollView scrollView,
      @NonNull TextInputEditText editText) {
    this.scrollView = scrollView;
    this.editText = editText;
  }
}

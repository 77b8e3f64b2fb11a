package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds a NestedScrollView and a TextInputEditText, each assigned once in the constructor.
 */
public final class EditorScrollBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText textInput;

  public EditorScrollBinding(@NonNull NestedScrollView scrollView,
      @NonNull TextInputEditText textInput) {
    this.scrollView = scrollView;
    this.textInput = textInput;
  }
}

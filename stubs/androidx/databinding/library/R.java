// Stand-in for androidx.databinding.library.R (androidx data-binding runtime resources, not served):
// only the view-tag key this app uses. The value only has to be a valid tag key (top byte >= 2)
// that no app resource uses.
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static final int dataBinding = 0x7eff0001;
    }
}

// Stand-in for androidx.databinding.DataBindingComponent (androidx data-binding runtime, not served):
// only what this app calls. Marker interface, as in the library.
package androidx.databinding;

public interface DataBindingComponent {
}

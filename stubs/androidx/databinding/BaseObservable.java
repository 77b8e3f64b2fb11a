// Stand-in for androidx.databinding.BaseObservable (androidx data-binding runtime, not served):
// only what this app calls. Nobody registers property callbacks here, so notifying does nothing.
package androidx.databinding;

public class BaseObservable {

    public void notifyChange() {
    }

    public void notifyPropertyChanged(int fieldId) {
    }
}

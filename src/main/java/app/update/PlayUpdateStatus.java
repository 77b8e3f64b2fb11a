package app.update;

import d.g.b.d.a.d.b_2;
import d.g.b.d.a.d.d_2;

public class PlayUpdateStatus implements UpdateStatus {

    public final b_2 playInfo;

    public PlayUpdateStatus(b_2 playInfo) {
        this.playInfo = playInfo;
    }

    @Override
    public boolean isReady() {
        // The cast assumes playInfo is a d_2; any other type throws ClassCastException.
        return ((d_2) playInfo).a == 11;
    }

    @Override
    public boolean hasFailed() {
        // This reads the same field as isReady, so ready and failed can never both be true.
        return ((d_2) playInfo).a == 5;
    }

    @Override
    public boolean isPending() {
        return UpdateStatuses.defaultPending(this);
    }

    @Override
    public AppUpdate getUpdate() {
        return UpdateStatuses.defaultUpdate(this);
    }
}

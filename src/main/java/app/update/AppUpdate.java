package app.update;

import d.g.b.d.a.a.a_2;

public class AppUpdate {

    public final a_2 info;
    /**
     * This type code is passed unchanged to the install call on the update manager.
     */
    public final int updateType;

    public AppUpdate(a_2 info, int updateType) {
        this.info = info;
        this.updateType = updateType;
    }

    @Override
    public String toString() {
        return d.b.b.a.a_2.o("AppUpdate{appUpdateInfo=").append(info)
                .append(", appUpdateType=").append(updateType)
                .append('}')
                .toString();
    }
}

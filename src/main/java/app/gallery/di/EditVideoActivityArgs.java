/*
 * Holds navigation arguments for the video editor in a raw map and exposes the video_uri entry as
 * a string, with equality, hashing and the string form all based on that one entry.
 */
package app.gallery.di;

import java.util.HashMap;

public class EditVideoActivityArgs {

    public final HashMap args = new HashMap();

    public String getVideoUri() {
        return (String) args.get("video_uri");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EditVideoActivityArgs that = (EditVideoActivityArgs) obj;
        // A missing key and a key mapped to null both read as null, so this check keeps those two
        // cases unequal.
        if (args.containsKey("video_uri") != that.args.containsKey("video_uri")) {
            return false;
        }
        if (getVideoUri() != null
                ? !getVideoUri().equals(that.getVideoUri())
                : that.getVideoUri() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getVideoUri() != null ? getVideoUri().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EditVideoActivityArgs{" + "videoUri=" + getVideoUri() + "}";
    }
}

/*
 * Holds the delete screen's arguments in a map, of which only the "media_uris" string array is
 * read. toBundle copies that array into a Bundle when the key is present, and equality and hashing
 * compare the array by content.
 */
package app.media.delete;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;

public class DeleteMediaFragmentArgs {
    public final HashMap arguments;

    public DeleteMediaFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map's entries, so later changes to that map do not reach these args.
     */
    public DeleteMediaFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("media_uris")) {
            bundle.putStringArray("media_uris", (String[]) this.arguments.get("media_uris"));
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DeleteMediaFragmentArgs.class != obj.getClass()) {
            return false;
        }
        DeleteMediaFragmentArgs deleteMediaFragmentArgs = (DeleteMediaFragmentArgs) obj;
        // A key present with a null value counts as different from an absent key, even though
        // getMediaUris returns null for both.
        if (this.arguments.containsKey("media_uris") != deleteMediaFragmentArgs.arguments.containsKey("media_uris")) {
            return false;
        }
        if (getMediaUris() != null) {
            return Arrays.equals(getMediaUris(), deleteMediaFragmentArgs.getMediaUris());
        }
        return deleteMediaFragmentArgs.getMediaUris() == null;
    }

    public String[] getMediaUris() {
        return (String[]) this.arguments.get("media_uris");
    }

    @Override
    public int hashCode() {
        // Content hash plus 31, so args without uris hash to 31, because Arrays.hashCode of null
        // is 0.
        return Arrays.hashCode(getMediaUris()) + 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeleteMediaFragmentArgs{mediaUris=");
        // Appends the array's identity string, not its elements.
        sb.append(getMediaUris());
        sb.append("}");
        return sb.toString();
    }
}

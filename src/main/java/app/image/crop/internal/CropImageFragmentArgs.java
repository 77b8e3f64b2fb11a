/*
 * Holds navigation arguments for the crop screen in a raw map and exposes the image_uri entry as a
 * string, with equality, hashing and the string form all based on that one entry.
 */
package app.image.crop.internal;

import java.util.HashMap;

public class CropImageFragmentArgs {

    public final HashMap args = new HashMap();

    public String getImageUri() {
        return (String) args.get("image_uri");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CropImageFragmentArgs that = (CropImageFragmentArgs) obj;
        // A missing key and a key mapped to null both read as null, so this check keeps those two
        // cases unequal.
        if (args.containsKey("image_uri") != that.args.containsKey("image_uri")) {
            return false;
        }
        if (getImageUri() != null
                ? !getImageUri().equals(that.getImageUri())
                : that.getImageUri() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getImageUri() != null ? getImageUri().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CropImageFragmentArgs{" + "imageUri=" + getImageUri() + "}";
    }
}

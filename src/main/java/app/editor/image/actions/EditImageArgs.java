/*
 * Holds the editor's arguments in a raw map and exposes only the image_uri entry; equality,
 * hashing and the text form all depend on that single key.
 */
package app.editor.image.actions;

import java.util.HashMap;

public class EditImageArgs {
    public final HashMap arguments = new HashMap();

    public String getImageUri() {
        return (String) arguments.get("image_uri");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || EditImageArgs.class != object.getClass()) {
            return false;
        }
        EditImageArgs that = (EditImageArgs) object;
        // A key mapped to null differs from an absent key here, even though both make getImageUri
        // return null.
        if (arguments.containsKey("image_uri") != that.arguments.containsKey("image_uri")) {
            return false;
        }
        if (getImageUri() != null ? !getImageUri().equals(that.getImageUri()) : that.getImageUri() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with no image_uri the hash is 31 * 1 + 0 = 31.
        result = 31 * result + (getImageUri() != null ? getImageUri().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EditImageActivityArgs{"
                + "imageUri="
                + getImageUri()
                + "}";
    }
}

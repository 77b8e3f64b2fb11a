/*
 * Holds a where clause and its positional arguments for content resolver queries. Builder
 * accumulates both, and build turns empty parts into null, so an empty builder and EMPTY both give
 * null clause and null arguments.
 */
package app.media.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.common.base.MoreObjects;

public class Selection {

    public final String selection;
    public final String[] selectionArgs;

    public Selection(String selection, String[] selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    public static Selection.Builder builder() {
        return new Selection.Builder();
    }

    public static class Builder {

        /**
         * Both builder fields are public and mutable, so callers append clause text and arguments
         * directly and must keep the argument count in line with the placeholders in the clause.
         */
        public final StringBuilder selection = new StringBuilder();
        public final List<String> selectionArgs = new ArrayList<>();

        public Builder() {
        }

        public Selection build() {
            // An empty argument list becomes null rather than an empty array; for example, a
            // clause appended with no arguments builds as that clause with null arguments.
            String[] selectionArgs = this.selectionArgs.isEmpty() ? null : this.selectionArgs.toArray(new String[0]);
            String selection = this.selection.toString();

            // An empty selection matches everything, so no arguments are passed either
            if (selection.isEmpty()) {
                selection = null;
                selectionArgs = null;
            }

            return new Selection(selection, selectionArgs);
        }
    }

    /**
     * Built once from an empty builder, so both of its fields are null.
     */
    public static final Selection EMPTY = Selection.builder().build();

    @Override
    public String toString() {
        MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this);
        toStringHelper.add("selection", selection);
        // Arrays.toString prints "null" when the arguments are null.
        toStringHelper.add("selectionArgs", Arrays.toString(selectionArgs));
        return toStringHelper.toString();
    }
}

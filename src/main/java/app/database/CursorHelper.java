/*
 * Wraps a Cursor so callers can map each row to a value and read long columns by name.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import logging.Logger;

public class CursorHelper {

    public final Cursor cursor;

    public CursorHelper(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * Maps the current row before advancing, so the cursor must already be on its first row; a row
     * whose mapper throws is logged and left out of the list.
     */
    public final <T> List<T> mapRows(Function<CursorHelper, T> fn) {
        ArrayList<T> result = new ArrayList<>();
        do {
            try {
                result.add(fn.apply(this));
            } catch (Exception e) {
                Logger.log.error(e);
            }
        } while (Objects.requireNonNull(cursor).moveToNext());
        return result;
    }

    public long getLongByName(String name) {
        // getColumnIndexOrThrow throws IllegalArgumentException when no column has this name.
        return Objects.requireNonNull(cursor).getLong(cursor.getColumnIndexOrThrow(name));
    }
}

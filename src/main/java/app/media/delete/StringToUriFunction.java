/*
 * Stateless singleton that parses each uri string with Uri.parse. toUriList maps the delete
 * request's strings through it.
 */
package app.media.delete;

import android.net.Uri;

import java.util.function.Function;

public final class StringToUriFunction implements Function {
    public static final StringToUriFunction INSTANCE = new StringToUriFunction();

    private StringToUriFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return Uri.parse((String) obj);
    }
}

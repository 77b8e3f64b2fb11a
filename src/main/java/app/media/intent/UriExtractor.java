/*
 * A stateless singleton Function that takes a SliderItem and returns its uri.
 */
package app.media.intent;

import java.util.function.Function;

public final class UriExtractor implements Function {

    public static final UriExtractor INSTANCE = new UriExtractor();

    private UriExtractor() {
    }

    @Override
    public final Object apply(Object o) {
        return ((SliderItem) o).uri;
    }
}

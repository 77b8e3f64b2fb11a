/*
 * A stateless singleton Function that turns a Media model into a SliderItem through
 * SliderItem.fromModel. The argument must be a Media.
 */
package app.media.intent;

import app.media.Media;
import java.util.function.Function;

public final class ItemModelMapper implements Function {

    public static final ItemModelMapper INSTANCE = new ItemModelMapper();

    private ItemModelMapper() {
    }

    @Override
    public final Object apply(Object o) {
        return SliderItem.fromModel((Media) o);
    }
}

/*
 * A stateless singleton Function that turns a loaded SliderItemList into its display action
 * through MediaSliderPresenter.toAction.
 */
package app.media.intent;

import java.util.function.Function;

public final class ResultActionMapper implements Function {

    public static final ResultActionMapper INSTANCE = new ResultActionMapper();

    private ResultActionMapper() {
    }

    @Override
    public final Object apply(Object o) {
        return MediaSliderPresenter.toAction((SliderItemList) o);
    }
}

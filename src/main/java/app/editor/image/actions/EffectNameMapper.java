/*
 * Stateless function, shared through the INSTANCE singleton, that wraps a String into an
 * EffectName; a non-String input throws ClassCastException.
 */
package app.editor.image.actions;

import java.util.function.Function;

/** Wraps a name in an EffectName. */
public final class EffectNameMapper implements Function {
    public static final EffectNameMapper INSTANCE = new EffectNameMapper();

    private EffectNameMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return new EffectName((String) obj);
    }
}

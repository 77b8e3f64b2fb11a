/*
 * Throws DeleteInProgressException for any argument. deleteMedia applies it to the running task,
 * so it fires only while one exists.
 */
package app.media.delete;

import java.util.function.Consumer;

public final class DeleteInProgressGuard implements Consumer {
    public static final DeleteInProgressGuard INSTANCE = new DeleteInProgressGuard();

    private DeleteInProgressGuard() {
    }

    @Override
    public final void accept(Object obj) {
        throw new DeleteInProgressException();
    }
}

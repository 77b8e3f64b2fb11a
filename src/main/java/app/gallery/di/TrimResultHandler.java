package app.gallery.di;

/**
 * Stateless, so one shared instance maps every trim task result.
 */
public final /* synthetic */ class TrimResultHandler implements bolts.Continuation {

    public static final /* synthetic */ TrimResultHandler INSTANCE = new TrimResultHandler();

    private /* synthetic */ TrimResultHandler() {}

    @Override
    public final Object then(bolts.Task listenerRef) {
        return TrimVideoRepository.handleTrimResult(listenerRef);
    }
}

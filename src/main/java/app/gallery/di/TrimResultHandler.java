package app.gallery.di;

/**
 * Stateless, so one shared instance maps every trim task result.
 */
public final /* synthetic */ class TrimResultHandler implements c.d_2 {

    public static final /* synthetic */ TrimResultHandler INSTANCE = new TrimResultHandler();

    private /* synthetic */ TrimResultHandler() {}

    @Override
    public final Object a(c.h_2 listenerRef) {
        return TrimVideoRepository.handleTrimResult(listenerRef);
    }
}

/*
 * A Dagger factory that, on each get(), asks its provider for a Timber tree and wraps it in a new
 * LoggingInitializer.
 */
package app.logging;

public final class LoggingInitializerFactory
    implements dagger.internal.Factory
{
  public final javax.inject.Provider<timber.log.Timber.Tree> treeProvider;

  public LoggingInitializerFactory(javax.inject.Provider<timber.log.Timber.Tree> treeProvider) {
    this.treeProvider = treeProvider;
  }

  @Override
  public Object get() {
    timber.log.Timber.Tree tree = treeProvider.get();
    return new LoggingInitializer(tree);
  }

}

/*
 * An app initializer that plants its given Timber tree when initialize runs, so Timber calls reach
 * that tree from then on.
 */
package app.logging;

import android.app.Application;

import app.init.firstopen.AppInitializer;

import timber.log.Timber;

public class LoggingInitializer implements AppInitializer {

  public final Timber.Tree tree;

  public LoggingInitializer(Timber.Tree tree) {
    this.tree = tree;
  }

  @Override
  public void initialize(Application application) {
    Timber.plant(tree);
  }
}

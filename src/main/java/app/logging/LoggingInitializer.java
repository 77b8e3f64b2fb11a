package app.logging;

import android.app.Application;

import app.init.firstopen.AppInitializer;

import l.a.a_2;

public class LoggingInitializer implements AppInitializer {

  public final a_2.b_2 tree;

  public LoggingInitializer(a_2.b_2 tree) {
    this.tree = tree;
  }

  /**
   * The tree is registered at initialization, not at construction.
   */
  @Override
  public void initialize(Application application) {
    a_2.e(tree);
  }
}

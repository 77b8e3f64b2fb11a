package app.navigation2;

/**
 * Supplies the navigation graph resource id
 */
public interface NavGraphProvider {

  /**
   * Read once per first creation and passed to NavHostFragment.create.
   */
  int getNavGraphId();

}

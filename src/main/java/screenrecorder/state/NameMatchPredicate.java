/*
 * Guava predicate matching a RecordingTool whose pref key equals the given name, whether or not it
 * is enabled; findTool uses it.
 */
package screenrecorder.state;

import app.ui.tools.RecordingTool;
import com.google.common.base.Predicate;

public final class NameMatchPredicate implements Predicate {

  public final String name;

  public NameMatchPredicate(String name) {
    this.name = name;
  }

  @Override
  public final boolean apply(Object o) {
    return RecorderState.nameMatches(name, (RecordingTool) o);
  }

}

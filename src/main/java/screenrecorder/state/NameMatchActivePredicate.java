/*
 * Guava predicate matching a RecordingTool whose pref key equals the given name and which is
 * enabled, through RecorderState.matchesActiveName.
 */
package screenrecorder.state;

import app.ui.tools.RecordingTool;
import com.google.common.base.Predicate;

public final class NameMatchActivePredicate implements Predicate {

  public final String name;

  public NameMatchActivePredicate(String name) {
    this.name = name;
  }

  @Override
  public final boolean apply(Object o) {
    return RecorderState.matchesActiveName(name, (RecordingTool) o);
  }

}

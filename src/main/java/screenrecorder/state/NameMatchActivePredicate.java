package screenrecorder.state;

import app.ui.tools.RecordingTool;

/**
 * Matches recording tools whose pref key equals name and that are enabled.
 */
public final class NameMatchActivePredicate implements d.g.c.a.g_2 {

  public final String name;

  public NameMatchActivePredicate(String name) {
    this.name = name;
  }

  @Override
  public final boolean apply(Object o) {
    return RecorderState.matchesActiveName(name, (RecordingTool) o);
  }

}

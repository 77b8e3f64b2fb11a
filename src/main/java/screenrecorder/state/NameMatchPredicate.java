package screenrecorder.state;

import app.ui.tools.RecordingTool;

/**
 * Matches recording tools whose pref key equals name, whether enabled or not.
 */
public final class NameMatchPredicate implements d.g.c.a.g_2 {

  public final String name;

  public NameMatchPredicate(String name) {
    this.name = name;
  }

  @Override
  public final boolean apply(Object o) {
    return RecorderState.nameMatches(name, (RecordingTool) o);
  }

}

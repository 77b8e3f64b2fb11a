/*
 * Lists two regions, each holding a two-letter region code string.
 */
package app.language;

public enum Region {
  CHINA("CN"),
  TAIWAN("TW");

  public final String code;

  Region(String code) {
    this.code = code;
  }
}

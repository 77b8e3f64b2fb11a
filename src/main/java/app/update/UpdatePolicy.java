/*
 * Mutable staleness bounds in days, defaulting to 30 and 90.
 */
package app.update;

public class UpdatePolicy {

    public int minStalenessDays = 30;
    public int maxStalenessDays = 90;

}

/*
 * Marker type for the overlay request's host; the helper casts it to CapturedMediaFragment.
 */
package app.overlay;

public interface OverlayRequestHost {
}

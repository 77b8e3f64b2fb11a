package app.events.content;

/**
 * Global analytics setting, held in AppHelpers.eventContent; only DEFAULT exists.
 */
public enum EventContent {
    DEFAULT
}

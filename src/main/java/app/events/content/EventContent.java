package app.events.content;

/**
 * Global analytics setting, held in IntentFormatter.eventContent; only DEFAULT exists.
 */
public enum EventContent {
    DEFAULT
}

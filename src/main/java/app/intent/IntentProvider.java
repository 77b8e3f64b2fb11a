package app.intent;

/**
 * Built by IntentProviderFactory; nothing in the app calls a member of it.
 */
public class IntentProvider {
}

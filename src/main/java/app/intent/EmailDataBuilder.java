package app.intent;

/**
 * Builder handed to EmailData's constructor. It carries no values: the constructor starts every
 * list empty and callers set the fields on the EmailData itself.
 */
public class EmailDataBuilder {
}

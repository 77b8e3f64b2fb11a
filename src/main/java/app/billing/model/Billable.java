package app.billing.model;

/**
 * A billing state published by a Billing backend (GoogleBillingState for Play billing).
 */
public interface Billable {
}

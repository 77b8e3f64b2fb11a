package app.events.item;

/**
 * Price attached to an analytics item: amount in the given currency code (e.g. 4.99 USD).
 */
public class Price {
    public double amount;

    public String currency;

    @Override public String toString() {
        return "Price{amount=" + amount + ", currency='" + currency + "'}";
    }
}

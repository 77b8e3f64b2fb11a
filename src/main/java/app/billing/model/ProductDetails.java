package app.billing.model;

/**
 * An owned product, as a purchase update reports it (see GoogleBilling.createPurchaseInfo).
 */
public class ProductDetails {

    public String productId;

    public String title;

    public String price;

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', title='" + title + "', price='" + price + "'}";
    }
}

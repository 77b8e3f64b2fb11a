package app.billing.model;

/**
 * A product the store offers: its id, its store title and its description.
 */
public class Product {

    public String productId;

    public String title;

    public String description;

    @Override
    public String toString() {
        return "Product{productId='" + productId + "', title='" + title + "', description='" + description + "'}";
    }
}

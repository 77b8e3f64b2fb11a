/*
 * Adds the Play price string and the SkuDetails to the base product fields. Equality and hashing
 * cover all five fields, so products with equal values count as one in hash-based sets.
 */
package app.billing.google;

import app.billing.model.Product;

import com.android.billingclient.api.SkuDetails;

import java.util.Objects;

/**
 * A Play product with its store price and the SkuDetails that a billing flow is launched with.
 */
public class GoogleProduct extends Product {

    public String price;

    public SkuDetails skuDetails;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoogleProduct)) {
            return false;
        }
        GoogleProduct that = (GoogleProduct) o;
        // skuDetails is compared with its own equals, so two products with the same id, title and
        // price are unequal when their SkuDetails differ.
        return Objects.equals(productId, that.productId)
                && Objects.equals(title, that.title)
                && Objects.equals(description, that.description)
                && Objects.equals(price, that.price)
                && Objects.equals(skuDetails, that.skuDetails);
    }

    @Override
    public int hashCode() {
        return Objects.hash(productId, title, description, price, skuDetails);
    }

    @Override
    public String toString() {
        // Leaves out description and skuDetails.
        return "GoogleProduct{productId='" + productId + "', title='" + title + "', price='" + price + "'}";
    }
}

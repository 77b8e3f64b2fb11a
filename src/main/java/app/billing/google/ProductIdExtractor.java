/*
 * Stateless Guava Function shared through INSTANCE. A null argument throws NullPointerException.
 */
package app.billing.google;

import app.billing.model.ProductDetails;

import com.google.common.base.Function;

/**
 * Gives the product id of a ProductDetails.
 */
public final class ProductIdExtractor implements Function<ProductDetails, String> {

    public static final ProductIdExtractor INSTANCE = new ProductIdExtractor();

    private ProductIdExtractor() {
    }

    @Override
    public String apply(ProductDetails productDetails) {
        return productDetails.productId;
    }
}

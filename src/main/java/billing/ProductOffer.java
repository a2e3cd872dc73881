/*
 * Value object parsed from a JSON product entry, with equality, hashing and a string form over its
 * three fields.
 */
package billing;

import java.util.Objects;

import org.json.JSONObject;

public final class ProductOffer {
    public final String productId;
    public final String productType;
    public final String offerToken;

    public ProductOffer(JSONObject object) {
        // optString returns an empty string rather than null for a missing key, so productId and
        // productType are never null and equals can call them directly.
        productId = object.optString("productId");
        productType = object.optString("productType");
        String token = object.optString("offerToken");
        // An empty or missing token is stored as null, so both cases compare and hash the same.
        offerToken = token.isEmpty() ? null : token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ProductOffer)) {
            return false;
        }

        ProductOffer offer = (ProductOffer) other;
        return productId.equals(offer.productId) && productType.equals(offer.productType)
                && (Objects.equals(offerToken, offer.offerToken));

    }

    @Override
    public final int hashCode() {
        return Objects.hash(productId, productType, offerToken);
    }

    @Override
    public final String toString() {
        return String.format("{id: %s, type: %s, offer token: %s}",
                productId, productType, offerToken);
    }

}

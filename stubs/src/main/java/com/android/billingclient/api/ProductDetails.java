/*
 * Stand-in for the Play Billing library v6 (not served here): a product of the store's
 * catalogue, read from its JSON: productId, type, name, title, description and, for a
 * subscription, subscriptionOfferDetails, a list of offers {offerIdToken, offerId, offerTags,
 * pricingPhases: [{priceAmountMicros, priceCurrencyCode, billingPeriod}]}.
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    private final JSONObject json;
    private final List<SubscriptionOfferDetails> offers;

    /**
     * This constructor is public so that tests can make catalogue products; the library's is not.
     * The library also throws IllegalArgumentException when productId or type is empty. This stub
     * accepts such JSON, and getProductId or getProductType then gives an empty string.
     */
    public ProductDetails(String jsonString) throws JSONException {
        json = new JSONObject(jsonString);
        JSONArray offerArray = json.optJSONArray("subscriptionOfferDetails");
        if (offerArray == null) {
            offers = null;
        } else {
            offers = new ArrayList<>();
            for (int i = 0; i < offerArray.length(); i++) offers.add(new SubscriptionOfferDetails(offerArray.getJSONObject(i)));
        }
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public String getProductType() {
        return json.optString("type");
    }

    public String getName() {
        return json.optString("name");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("description");
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    public static final class SubscriptionOfferDetails {
        private final JSONObject json;
        private final List<String> offerTags = new ArrayList<>();
        private final PricingPhases pricingPhases = new PricingPhases();

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            this.json = json;
            JSONArray tags = json.optJSONArray("offerTags");
            for (int i = 0; tags != null && i < tags.length(); i++) offerTags.add(tags.getString(i));
            JSONArray phases = json.optJSONArray("pricingPhases");
            for (int i = 0; phases != null && i < phases.length(); i++) {
                pricingPhases.list.add(new PricingPhase(phases.getJSONObject(i)));
            }
        }

        public String getOfferToken() {
            return json.optString("offerIdToken");
        }

        public String getOfferId() {
            return json.optString("offerId", null);
        }

        public List<String> getOfferTags() {
            return offerTags;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list = new ArrayList<>();

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    public static final class PricingPhase {
        private final JSONObject json;

        PricingPhase(JSONObject json) {
            this.json = json;
        }

        public long getPriceAmountMicros() {
            return json.optLong("priceAmountMicros");
        }

        public String getPriceCurrencyCode() {
            return json.optString("priceCurrencyCode");
        }

        public String getBillingPeriod() {
            return json.optString("billingPeriod");
        }
    }
}

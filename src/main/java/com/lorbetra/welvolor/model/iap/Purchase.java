/*
 * Models one in-app product or purchase record that Gson maps to and from JSON through
 * @SerializedName keys, alongside fields that live only in memory. A price is held both in micros
 * (priceAmountMicros, key price) and as a preformatted string (price, key default_price), and
 * getPriceAsDouble converts the micros. Display slots build up in a duplicate-free list through
 * addDisplayPosition(s) and are queried with hasDisplayPosition. A Purchase can reference another
 * Purchase to compare savings against; that reference is transient, while compareToPosition is
 * serialized.
 */
package com.lorbetra.welvolor.model.iap;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

public class Purchase {
    /**
     * Default for type until setType or deserialization supplies a value.
     */
    public static final String UNDEFINED = "undefined";

    /**
     * Billing periods are month counts, e.g. QUARTERLY is 3 and BIYEARLY is 6;
     * Purchase$BillingPeriod admits only these four.
     */
    public static final int MONTHLY = 1;
    public static final int QUARTERLY = 3;
    public static final int YEARLY = 12;
    public static final int BIYEARLY = 6;

    @SerializedName("adjust_token") String adjustToken;
    @SerializedName("title") String title;
    /**
     * The field is named developerPayload, but its JSON key is encoded_original_receipt.
     */
    @SerializedName("encoded_original_receipt") String developerPayload;
    @SerializedName("duration") String durationString;

    @SerializedName("description") String description;

    /**
     * Neither annotated nor transient, so under Gson's default naming it is keyed by its Java
     * field name; token, buttonLocation, buttonId and purchaseState are keyed the same way.
     */
    int durationStringResource;
    @SerializedName("product_id") String sku;
    @SerializedName("purchase_type") String type = UNDEFINED;
    /**
     * Gson's default modifier exclusion leaves transient fields out of both directions, so
     * cancelled is set only through setCancelled and is read only by toString.
     */
    @SerializedName("canceled") transient boolean cancelled;

    String token;
    @SerializedName("currency") String currencyCode;
    /**
     * Micros: 4990000 means 4.99 in the currency named by currencyCode.
     */
    @SerializedName("price") long priceAmountMicros;
    @SerializedName("payment_screen") String purchaseScreen;
    @SerializedName("payment_origin") String purchaseOrigin;
    /**
     * These defaults hold when the object is built in code or the JSON omits sales_configuration
     * or component_name.
     */
    @SerializedName("sales_configuration") String salesConfiguration = "static";
    @SerializedName("component_name") String componentName = "default";
    @SerializedName("expires_date") Date expirationDate;
    @SerializedName("original_transaction_id") String orderId;
    @SerializedName("purchase_date") Date purchaseDate;
    @SerializedName("is_promoted") boolean promoted;

    /**
     * Serialized index of the product to compare savings against; compareSavingsTo holds a
     * Purchase reference in memory only.
     */
    @SerializedName("compare_savings_to_position") int compareToPosition;
    transient Purchase compareSavingsTo;
    @SerializedName("position") int position;
    @SerializedName("default_price") String price;
    @SerializedName("original_purchase_date") Date originalPurchaseDate;
    /**
     * The annotation lets lint limit setBillingPeriod arguments to MONTHLY, QUARTERLY, YEARLY or
     * BIYEARLY.
     */
    @Purchase$BillingPeriod @SerializedName("billing_period") private int billingPeriod;
    String buttonLocation;
    String buttonId;

    private int purchaseState;
    /**
     * Insertion-ordered; both add methods check contains first, so each slot appears once.
     */
    ArrayList<String> displayPosition = new ArrayList<>();


    /**
     * A linear contains check keeps each slot once; null can also be added, once.
     */
    public void addDisplayPosition(@Purchase$Id String position) {
        if (!displayPosition.contains(position)) {
            displayPosition.add(position);
        }
    }

    /**
     * A null array is ignored, and duplicates are skipped both within the array and against the
     * list, e.g. {"left","left","middle"} on an empty list yields [left, middle].
     */
    public void addDisplayPositions(String[] displayPositions) {
        if (displayPositions != null) {
            for (String s : displayPositions) {
                if (!displayPosition.contains(s)) {
                    displayPosition.add(s);
                }
            }
        }
    }

    /**
     * Has the same effect as setCompareSavingsTo: it stores the reference.
     */
    public void compareSavingsTo(Purchase comparison) {
        this.compareSavingsTo = comparison;
    }

    public String getAdjustToken() {
        return adjustToken;
    }

    public int getBillingPeriod() {
        return billingPeriod;
    }

    public String getButtonId() {
        return buttonId;
    }

    public String getButtonLocation() {
        return buttonLocation;
    }

    public Purchase getCompareSavingsTo() {
        return compareSavingsTo;
    }

    public int getCompareToPosition() {
        return compareToPosition;
    }

    public String getComponentName() {
        return componentName;
    }

    /**
     * A set code goes to Currency.getInstance(String), which throws IllegalArgumentException for a
     * non-ISO 4217 code; with no code it uses the default locale's currency, which throws for a
     * locale without a supported country or returns null where none exists.
     */
    public Currency getCurrency() {
        Currency currency;
        String currencyCode = getCurrencyCode();
        if (currencyCode != null){
            currency = Currency.getInstance(getCurrencyCode());
        } else {
            currency = Currency.getInstance(Locale.getDefault());
        }
        return currency;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDescription() {
        return description;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    /**
     * Fills a new array of the list's size, so changing the result leaves the stored list
     * untouched.
     */
    public String[] getDisplayPosition() {
        String[] array = new String[displayPosition.size()];
        return displayPosition.toArray(array);
    }

    public String getDurationString() {
        return durationString;
    }

    public int getDurationStringResource() {
        return durationStringResource;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public Date getOriginalPurchaseDate() {
        return originalPurchaseDate;
    }

    public int getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    /**
     * Divides micros by one million, e.g. 4990000 becomes 4.99; a double may not hold such a value
     * exactly.
     */
    public double getPriceAsDouble() {
        double price = (double) getPriceAmountMicros();
        return price/1000000;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    public String getPurchaseOrigin() {
        return purchaseOrigin;
    }

    public String getPurchaseScreen() {
        return purchaseScreen;
    }

    public String getSalesConfiguration() {
        return salesConfiguration;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    /**
     * Compares with equals; a null query returns false even when null was added.
     */
    public boolean hasDisplayPosition(String position) {
        if (position != null) {
            for (String s : displayPosition) {
                if (position.equals(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only for a non-null, non-empty orderId.
     */
    public boolean hasOrderId() {
        return orderId != null && !TextUtils.isEmpty(orderId);
    }

    public boolean isPromoted() {
        return promoted;
    }

    public void setAdjustToken(String adjustToken) {
        this.adjustToken = adjustToken;
    }

    public void setBillingPeriod(@Purchase$BillingPeriod int billingPeriod) {
        this.billingPeriod = billingPeriod;
    }

    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    public void setButtonLocation(String buttonLocation) {
        this.buttonLocation = buttonLocation;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }


    public void setCompareSavingsTo(Purchase compareSavingsTo) {
        this.compareSavingsTo = compareSavingsTo;
    }

    public void setComponentName(String trackingList) {
        this.componentName = trackingList;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public void setDurationStringResource(int durationStringResource) {
        this.durationStringResource = durationStringResource;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Backs isPromoted and the is_promoted JSON key.
     */
    public void setIsPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriginalPurchaseDate(Date originalPurchaseDate) {
        this.originalPurchaseDate = originalPurchaseDate;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceAmountMicros(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setPurchaseOrigin(String purchaseOrigin) {
        // Logs each origin change through Timber at debug level before storing it.
        Timber.d("Purchase origin is now %s",purchaseOrigin);
        this.purchaseOrigin = purchaseOrigin;
    }

    public void setPurchaseScreen(String purchaseScreen) {
        this.purchaseScreen = purchaseScreen;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setSalesConfiguration(String salesConfiguration) {
        this.salesConfiguration = salesConfiguration;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * The lazy .*? removes each parenthesised group separately, along with one trailing space:
     * "Premium (Workouts) Yearly (x)" becomes "Premium Yearly ". A null newTitle throws
     * NullPointerException.
     */
    public void setTitle(String newTitle) {
        //remove anything between parenthesis
        title = newTitle.replaceAll("\\(.*?\\) ?","");
    }

    public void setToken(String token) {
        this.token = token;
    }


    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints compareSavingsTo by its sku instead of calling its toString, so purchases that
        // reference each other do not recurse.
        return "Purchase{" +
                "sku='" + sku + '\'' +
                ", type='" + type + '\'' +
                ", cancelled=" + cancelled +
                ", purchaseState=" + purchaseState +
                ", currencyCode='" + currencyCode + '\'' +
                ", priceAmountMicros=" + priceAmountMicros +
                ", developerPayload='" + developerPayload + '\'' +
                ", token='" + token + '\'' +
                ", displayPosition=" + displayPosition +
                ", originalPurchaseDate=" + originalPurchaseDate +
                ", purchaseScreen='" + purchaseScreen + '\'' +
                ", purchaseOrigin='" + purchaseOrigin + '\'' +
                ", buttonLocation='" + buttonLocation + '\'' +
                ", buttonId='" + buttonId + '\'' +
                ", salesConfiguration='" + salesConfiguration + '\'' +
                ", componentName='" + componentName + '\'' +
                ", expirationDate=" + expirationDate +
                ", orderId='" + orderId + '\'' +
                ", purchaseDate=" + purchaseDate +
                ", promoted=" + promoted +
                ", compareSavingsTo=" + (compareSavingsTo == null ? "null" : compareSavingsTo.sku) +
                ", compareToPosition=" + compareToPosition +
                ", adjustToken='" + adjustToken + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", durationString='" + durationString + '\'' +
                ", durationStringResource=" + durationStringResource +
                ", price='" + price + '\'' +
                ", position=" + position +
                ", billingPeriod=" + billingPeriod +
                '}';
    }
}

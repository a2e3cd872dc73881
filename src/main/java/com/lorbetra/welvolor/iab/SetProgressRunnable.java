/*
 * Holds one product's price as the billing helper read it: display text, exact amount and
 * currency, all fixed at construction.
 */
package com.lorbetra.welvolor.iab;

/**
 * The store's details of one product: its price as text, in micros and its currency.
 */
public class SetProgressRunnable {

    private final String sku;
    /**
     * Two-decimal text with no currency sign.
     */
    private final String price;
    /**
     * Millionths of a unit: 4,990,000 means 4.99 in currencyCode.
     */
    private final long priceAmountMicros;
    private final String currencyCode;

    public SetProgressRunnable(String sku, String price, long priceAmountMicros, String currencyCode) {
        this.sku = sku;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
        this.currencyCode = currencyCode;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}

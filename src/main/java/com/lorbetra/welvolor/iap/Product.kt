/*
 * Models each purchasable plan as a subclass of one sealed base, so a when over Product can name
 * every case. Each concrete subclass takes the same eleven constructor values and forwards them
 * unchanged, adding only the fixed type string: "inapp" for LifeTime and "subs" for all the
 * others. Prices are kept three ways at once: a Double amount, a micros Long with its currency
 * code, and preformatted display strings.
 */
package com.lorbetra.welvolor.iap

/**
 * Subclasses pass arguments by position, so their price argument lands in priceUi and their
 * currencyCode in priceCurrencyCode. Inserting or reordering a parameter here shifts values in all
 * five subclasses without a compile error when the types match.
 */
sealed class Product(val name: String,
                     val title: String,
                     val description: String,
                     val priceAmount: Double,
                     val billingPeriod: String,
                     val sku: String,
                     val priceUi: String,
                     val oldPrice: String?,
                     val priceForEntirePeriod: String,
                     val type: String,
                     val priceAmountMicros: Long,
                     val priceCurrencyCode: String) {

    /**
     * Placeholder instance with every string empty and oldPrice null. priceAmountMicros is -1
     * while priceAmount is 0.0, so a micros check can tell it apart from a real product priced at
     * zero.
     */
    object NoProduct : Product("", "", "", 0.0,
            "", "", "", null, "", "", -1, "")

    class OneMonth(name: String,
                           title: String,
                           description: String,
                           priceAmount: Double,
                           billingPeriod: String,
                           sku: String,
                           price: String,
                           oldPrice: String?,
                           priceForEntirePeriod: String,
                           priceAmountMicros: Long,
                           currencyCode: String) : Product(name, title, description, priceAmount, billingPeriod, sku, price, oldPrice, priceForEntirePeriod, "subs", priceAmountMicros, currencyCode)

    class ThreeMonths(name: String,
                              title: String,
                              description: String,
                              priceAmount: Double,
                              billingPeriod: String,
                              sku: String,
                              price: String,
                              oldPrice: String?,
                              priceForEntirePeriod: String,
                              priceAmountMicros: Long,
                              currencyCode: String) : Product(name, title, description, priceAmount, billingPeriod, sku, price, oldPrice, priceForEntirePeriod, "subs", priceAmountMicros, currencyCode)

    class TwelveMonths(name: String,
                               title: String,
                               description: String,
                               priceAmount: Double,
                               billingPeriod: String,
                               sku: String,
                               price: String,
                               oldPrice: String?,
                               priceForEntirePeriod: String,
                               priceAmountMicros: Long,
                               currencyCode: String) : Product(name, title, description, priceAmount, billingPeriod, sku, price, oldPrice, priceForEntirePeriod, "subs", priceAmountMicros, currencyCode)

    /**
     * The only subclass that passes "inapp", the Play Billing type for one-time products; every
     * other subclass passes "subs".
     */
    class LifeTime(name: String,
                           title: String,
                           description: String,
                           priceAmount: Double,
                           billingPeriod: String,
                           sku: String,
                           price: String,
                           oldPrice: String?,
                           priceForEntirePeriod: String,
                           priceAmountMicros: Long,
                   currencyCode: String) : Product(name, title, description, priceAmount, billingPeriod, sku, price, oldPrice, priceForEntirePeriod, "inapp", priceAmountMicros, currencyCode)

    /**
     * Has the same fields and type string as TwelveMonths. Only the class itself marks a trial
     * plan, so code that must treat it differently has to test it with is.
     */
    class TrialTwelveMonths(name: String,
                            title: String,
                            description: String,
                            priceAmount: Double,
                            billingPeriod: String,
                            sku: String,
                            price: String,
                            oldPrice: String?,
                            priceForEntirePeriod: String,
                            priceAmountMicros: Long,
                            currencyCode: String) : Product(name, title, description, priceAmount, billingPeriod, sku, price, oldPrice, priceForEntirePeriod, "subs", priceAmountMicros, currencyCode)
}

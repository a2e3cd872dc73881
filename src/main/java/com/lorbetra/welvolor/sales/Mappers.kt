/*
 * Converts billing-layer Product values into ProductUiModel objects and turns ProductUiType into
 * display text. A Product's subtype picks its type in resolveProductType, while resolveProduct
 * gets a type from a raw SKU string. Labels come from fixed English words in string, from
 * localized resources in Context.getString, or from toPlanString, which needs a ResourceProvider.
 */
package com.lorbetra.welvolor.sales

import android.content.Context
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.iap.Product

/**
 * Keeps the input order and size, and an empty list gives an empty list.
 */
fun List<Product>.toProductUiModelList(): List<ProductUiModel> {
  return this.map { it.toUiModel() }
}

/**
 * Copies the fields unchanged, takes the displayed price from priceUi and gets productUiType from
 * the Product subtype.
 */
fun Product.toUiModel() = ProductUiModel(
  sku = this.sku,
  price = this.priceUi,
  oldPrice = this.oldPrice,
  priceForEntirePeriod = this.priceForEntirePeriod,
  type = this.type,
  priceAmountMicros = this.priceAmountMicros,
  priceCurrencyCode = this.priceCurrencyCode,
  productUiType = resolveProductType(this)
)

/**
 * Only MONTHLY has its own text, and every other type except NO_PRODUCT shows a whole month count,
 * so 26 weeks / 4.33333 ≈ 6.00 gives 6, while 4 weeks gives 0.92, truncated to 0.
 */
fun ProductUiType.toPlanString(termLengthInWeeks: Int, resourceProvider: ResourceProvider): String {
  return when (this) {
    ProductUiType.MONTHLY -> resourceProvider.getString(R.string.iap_monthly_duration)
    ProductUiType.NO_PRODUCT -> ""
    // 4.33333 is the average number of weeks per month
    else -> resourceProvider.getString(R.string.iap_other_duration, (termLengthInWeeks / 4.33333).toInt())
  }
}

/**
 * These labels are not localized, and both twelve-month types give Yearly.
 */
val ProductUiType.string: String
  get() {
    return when (this) {
      ProductUiType.MONTHLY -> "Monthly"
      ProductUiType.QUARTERLY -> "Quarterly"
      ProductUiType.TWELVE_MONTHS, ProductUiType.TRIAL_TWELVE_MONTHS -> "Yearly"
      ProductUiType.LIFETIME -> "Lifetime"
      ProductUiType.NO_PRODUCT -> ""
    }
  }

/**
 * The when has no else, so a new Product subtype won't compile until it is mapped here.
 */
fun resolveProductType(product: Product): ProductUiType = when (product) {
  is Product.OneMonth -> ProductUiType.MONTHLY
  is Product.ThreeMonths -> ProductUiType.QUARTERLY
  is Product.TwelveMonths -> ProductUiType.TWELVE_MONTHS
  is Product.TrialTwelveMonths -> ProductUiType.TRIAL_TWELVE_MONTHS
  is Product.LifeTime -> ProductUiType.LIFETIME
  is Product.NoProduct -> ProductUiType.NO_PRODUCT
}

// Maps a store SKU to its UI product type
fun resolveProduct(sku: String): ProductUiType {
  // Matching is exact and case-sensitive, and several SKUs share each type. LIFETIME and
  // TRIAL_TWELVE_MONTHS are never returned, and any unlisted SKU gives NO_PRODUCT.
  return when (sku) {
    "com.lorbetra.welvolor.iap.subscription.yearly",
    "com.lorbetra.welvolor.iap.subscription.yearly_3",
    "com.lorbetra.welvolor.iap.subscription.yearly_7",
    "get_in_shape",
    "ASANA_SUPER_12_MONTH",
    "recurly_12m_notrial_v001" -> ProductUiType.TWELVE_MONTHS
    "p1y_20180611" -> ProductUiType.TWELVE_MONTHS
    "com.lorbetra.welvolor.iap.subscription.monthly",
    "ASANA_SUPER_1_MONTH" ,
    "recurly_1m_notrial_v001" ,
    "get_in_shape_monthly" ,
    "ASANAPRO_PARTNER" -> ProductUiType.MONTHLY
    "com.lorbetra.welvolor.iap.subscription.quarterly",
    "p3m_20180611" -> ProductUiType.QUARTERLY
    else -> ProductUiType.NO_PRODUCT
  }
}

/**
 * The plan name shown for a product type.
 */
fun Context.getString(productUiType: ProductUiType): String = getString(when (productUiType) {
  ProductUiType.MONTHLY -> R.string.salespage_monthly
  ProductUiType.QUARTERLY -> R.string.iap_quarterly_duration
  ProductUiType.TWELVE_MONTHS, ProductUiType.TRIAL_TWELVE_MONTHS -> R.string.iap_yearly_duration
  ProductUiType.LIFETIME -> R.string.iap_lifetime_duration
  ProductUiType.NO_PRODUCT -> R.string.iap_no_plan
})

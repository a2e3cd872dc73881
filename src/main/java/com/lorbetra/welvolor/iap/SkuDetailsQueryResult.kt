/*
 * Bundles an integer response code with Product and ProductDetails lists.
 */
package com.lorbetra.welvolor.iap

import com.android.billingclient.api.ProductDetails

data class SkuDetailsQueryResult(val responseCode: Int, val products : List<Product>, val productDetailsList: List<ProductDetails>)

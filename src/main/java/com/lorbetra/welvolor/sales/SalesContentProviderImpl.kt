/*
 * Builds the sales screen from a product list: provideSalesView checks the injected day-parting
 * status and returns one of two fragment types, each given UI models for only the twelve-, three-
 * and one-month products. The two builders differ only in the fragment class they create.
 */
package com.lorbetra.welvolor.sales

import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.iap.Product
import com.lorbetra.welvolor.sales.may20test.SalesFragmentV1
import com.lorbetra.welvolor.sales.may20test.SalesNonEnFragmentV1
import javax.inject.Inject

class SalesContentProviderImpl @Inject constructor(
    private val dayPartingStatus: DayPartingStatus
) : SalesContentProvider {

    private fun createBaselineEnFragment(allProducts: List<Product>): SalesFragmentV1 {
        // Keeps only these three plan subtypes, in their input order; any other product is
        // dropped, so an input with none of them yields an empty model list.
        val productsFilteredAndSorted: List<Product> =
            allProducts.filter { it is Product.TwelveMonths || it is Product.ThreeMonths || it is Product.OneMonth }
        val productUIModels =
            ArrayList<ProductUiModel>().apply { addAll(productsFilteredAndSorted.toProductUiModelList()) }
        return SalesFragmentV1.newInstance(productUIModels)
    }

    private fun createBaselineNonEnFragment(allProducts: List<Product>): SalesNonEnFragmentV1 {
        val productsFilteredAndSorted: List<Product> =
            allProducts.filter { it is Product.TwelveMonths || it is Product.ThreeMonths || it is Product.OneMonth }
        val productUIModels =
            ArrayList<ProductUiModel>().apply { addAll(productsFilteredAndSorted.toProductUiModelList()) }
        return SalesNonEnFragmentV1.newInstance(productUIModels)
    }

    /**
     * Queries dayPartingStatus on each access, so every provideSalesView call uses the current
     * value.
     */
    private val hasDayParting: Boolean
        private get() {
            return dayPartingStatus.isAvailable
        }

    override suspend fun provideSalesView(allProducts: List<Product>): SalesView {
        // When day-parting is available, the En fragment is returned; otherwise the NonEn
        // fragment.
        return if (hasDayParting) {
            createBaselineEnFragment(allProducts)
        } else {
            createBaselineNonEnFragment(allProducts)
        }
    }
}

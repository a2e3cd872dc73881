/*
 * A sealed hierarchy of stateless singletons, so exhaustive when-expressions over it need no else
 * branch.
 */
package com.lorbetra.welvolor.sales

sealed class ProductUiEntity {

    object NoProduct : ProductUiEntity()

    object ThreeMonths : ProductUiEntity()

    object TwelveMonths : ProductUiEntity()

    object LifeTime : ProductUiEntity()

    object TrialTwelveMonths : ProductUiEntity()
}

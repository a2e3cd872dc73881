/*
 * Declares a final class with no fields or methods.
 */
package com.lorbetra.welvolor.ui.collectiondetail;

public final class CollectionDetailRepositoryKt {
}

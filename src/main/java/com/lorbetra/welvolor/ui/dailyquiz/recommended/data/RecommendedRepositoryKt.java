/*
 * Final class with no members beyond the implicit constructor, so it holds nothing.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended.data;

public final class RecommendedRepositoryKt {
}

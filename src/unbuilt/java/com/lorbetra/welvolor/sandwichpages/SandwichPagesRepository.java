/*
 * Fetches sandwich page filters and page content, each wrapped in a Result. It uses the Kotlin
 * coroutine calling form: a Continuation is the last argument and the declared return type is
 * Object.
 */
package com.lorbetra.welvolor.sandwichpages;

import com.lorbetra.welvolor.core.models.SandwichPage;
import com.lorbetra.welvolor.core.net.Result;
import com.lorbetra.welvolor.sandwichpages.service.FiltersResponseApiModel;
import com.lorbetra.welvolor.sandwichpages.service.SandwichPageResponseApiModel;

import kotlin.coroutines.Continuation;

public interface SandwichPagesRepository {
    Object getSandwichPageFilters(SandwichPage sandwichPage, Continuation<? super Result<FiltersResponseApiModel>> continuation);

    Object getSandwichPageContent(SandwichPage sandwichPage, String filterId, Continuation<? super Result<SandwichPageResponseApiModel>> continuation);
}

/*
 * Captures, through a Gson TypeToken subclass, the generic type Map<String, ? extends String> so
 * it is available at runtime.
 */
package com.lorbetra.welvolor.abtesting;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class TestMapTypeToken extends TypeToken<Map<String, ? extends String>> {
}

package com.lorbetra.welvolor.abtesting;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Subclass that lets getType() recover the generic map type despite erasure.
 */
public final class ReservoirManager$testMapType$1 extends TypeToken<Map<String, ? extends String>> {
}

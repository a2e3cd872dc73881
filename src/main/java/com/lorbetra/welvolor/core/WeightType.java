package com.lorbetra.welvolor.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines the weight unit type, i.e.
 * <p>
 * <ul>
 * <li>{@link Weight#KG}</li>
 * <li>{@link Weight#LBS}</li>
 * </ul>
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WeightType {
}

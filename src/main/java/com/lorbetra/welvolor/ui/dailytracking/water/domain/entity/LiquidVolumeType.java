/*
 * Three units in which a liquid volume can be expressed.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain.entity;

public enum LiquidVolumeType {
  OUNCE_US,
  OUNCE_UK,
  MILLILITER
}

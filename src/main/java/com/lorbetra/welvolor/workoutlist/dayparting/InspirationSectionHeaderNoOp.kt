/*
 * Holds a no-argument callback for the inspiration section header that does nothing.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

internal object InspirationSectionHeaderNoOp : Function0<Unit> {
  public override operator fun invoke(): Unit {
  }
}

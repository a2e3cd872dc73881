/*
 * Exposes the presenter's eventBus as a mutable property reference with no bound arguments,
 * reading and writing it on the receiver cast to DaypartsTodayPresenter.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlinx.coroutines.channels.ReceiveChannel

internal class EventBusProperty(receiver: DaypartsTodayPresenter
?) : MutablePropertyReference0(receiver
) {
  /**
   * The cast throws if the receiver is null or not a DaypartsTodayPresenter, and the same holds
   * for set.
   */
  public override fun `get`(): ReceiveChannel<*>
 = (receiver as DaypartsTodayPresenter).eventBus

  // ReceiveChannel is covariant, so a ReceiveChannel<Nothing> fits any element type of the property
  @Suppress("UNCHECKED_CAST")
  public override fun `set`(`value`: Any?): Unit {
    (receiver as DaypartsTodayPresenter).eventBus = `value` as ReceiveChannel<Nothing>
  }

  public override fun getName(): String = "eventBus"

  public override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(DaypartsTodayPresenter::class
  .java)

  /**
   * This is the JVM descriptor of the getter, so it must match the property's type.
   */
  public override fun getSignature(): String = "getEventBus()Lkotlinx/coroutines/channels/ReceiveChannel;"
}

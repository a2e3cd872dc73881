/*
 * A no-argument callback that does nothing, for places where a handler is required.
 */
package com.lorbetra.welvolor.splashscreen

object PurchasesAcknowledgedNoOp : () -> Unit by {}

/*
 * Returns a new BingeScreenDialog each time it is invoked.
 */
package com.lorbetra.welvolor.player

internal object BingeScreenDialogFactory : Function0<BingeScreenDialog> {
    override fun invoke(): BingeScreenDialog {
        return BingeScreenDialog()
    }
}

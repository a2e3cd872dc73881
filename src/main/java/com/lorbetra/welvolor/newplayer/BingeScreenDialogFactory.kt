/*
 * Returns a new BingeScreenDialog each time the object is invoked as a function.
 */
package com.lorbetra.welvolor.newplayer

internal object BingeScreenDialogFactory : () -> BingeScreenDialog {
    override fun invoke() = BingeScreenDialog()
}

/*
 * Adapts a Kotlin function to View.OnClickListener, passing the clicked view through.
 */
package com.lorbetra.welvolor.newplayer

import android.view.View

class ViewClickListener(
    private val function: (view: View) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        function.invoke(view)
    }
}

/*
 * Lets an EditText run a lambda after each text change. textChangedListener builds a watcher, runs
 * the init block on it to store the handler, then registers it. The other two callbacks do
 * nothing.
 */
package com.lorbetra.welvolor.core.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** A TextWatcher whose after-text-changed handler is set with afterTextChanged { }. */
class TextChangedListener : TextWatcher {
    private var afterTextChangedHandler: (Editable?) -> Unit = {}

    fun afterTextChanged(handler: (Editable?) -> Unit) {
        afterTextChangedHandler = handler
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = afterTextChangedHandler.invoke(s)
}

fun EditText.textChangedListener(init: TextChangedListener.() -> Unit) {
    // Each call adds one more watcher.
    addTextChangedListener(TextChangedListener().apply(init))
}

/*
 * Wraps an Android AlertDialog in a builder DSL. Context.alertDialog runs a configuration block on
 * a Builder, whose setters each evaluate a lambda and store the result. build then copies those
 * values into an immutable Alert. The dialog itself is created lazily on the first show, so
 * nothing touches the Context before then.
 */
package com.lorbetra.welvolor.core

import android.content.Context
import androidx.appcompat.app.AlertDialog

class Alert private constructor(
    private val title: String,
    private val description: String,
    private val alertContext: Context,
    private val positiveButton: Pair<String, () -> Unit>?,
    private val negativeButton: Pair<String, () -> Unit>?,
    private val neutralButton: Pair<String, () -> Unit>?
) {
    /**
     * Snapshots the builder at build time, so setter calls made on the builder afterwards do not
     * reach an Alert that was already built.
     */
    private constructor(builder: Builder) : this(builder.title, builder.description, builder.context, builder.positiveButton, builder.negativeButton, builder.neutralButton)

    class Builder(val context: Context, init: Builder.() -> Unit) {
        var title: String = ""
            private set
        var description: String = ""
            private set
        var positiveButton: Pair<String, () -> Unit>? = null
            private set
        var negativeButton: Pair<String, () -> Unit>? = null
            private set
        var neutralButton: Pair<String, () -> Unit>? = null
            private set

        fun build(): Alert {
            return Alert(this)
        }

        fun title(init: Builder.() -> String) = apply {
            title = init()
        }

        fun description(init: Builder.() -> String) = apply {
            description = init()
        }

        // Each button is a label paired with a click action, and calling this again replaces the
        // earlier pair.
        fun positiveButton(init: Builder.() -> Pair<String, () -> Unit>) = apply {
            positiveButton = init()
        }

        fun negativeButton(init: Builder.() -> Pair<String, () -> Unit>) = apply {
            negativeButton = init()
        }

        fun neutralButton(init: Builder.() -> Pair<String, () -> Unit>) = apply {
            neutralButton = init()
        }

        // This block sits after the property initializers, so the defaults are already set when
        // init() runs. Above them, the defaults would overwrite whatever the block assigned.
        init {
            init()
        }
    }

    // Built on first show; only the buttons that were configured are added.
    private val dialog: AlertDialog by lazy {
        AlertDialog.Builder(alertContext).setTitle(title).setMessage(description)
            .apply {
                positiveButton?.let {
                    setPositiveButton(it.first) { _, _ ->
                        it.second()
                    }
                }
                negativeButton?.let {
                    setNegativeButton(it.first) { _, _ ->
                        it.second()
                    }
                }
                neutralButton?.let {
                    setNeutralButton(it.first) { _, _ ->
                        it.second()
                    }
                }
            }.create()
    }

    /**
     * Repeated calls show the same dialog instance, because the lazy value is built only once.
     */
    fun show() = dialog.show()

    companion object {
        fun Context.alertDialog(block: Builder.() -> Unit): Alert = Builder(this, block).build()
    }
}

package com.lorbetra.welvolor.settings

import android.content.Context
import com.lorbetra.welvolor.core.utils.toast as showToast

/**
 * Shows message as a short toast (the settings screens' call form of core's Context.toast).
 */
fun toast(context: Context, message: String) = context.showToast(message)

package com.lorbetra.welvolor.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Opens the given screen with a plain intent. */
fun internalStartActivity(context: Context, activity: Class<out Activity>) {
    context.startActivity(Intent(context, activity))
}

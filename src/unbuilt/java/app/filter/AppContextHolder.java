/*
 * Final, concrete ContextHolder that passes the given Android Context straight to its superclass
 * constructor.
 */
package app.filter;

import android.content.Context;

import base.ContextHolder;

public final class AppContextHolder extends ContextHolder {
    public AppContextHolder(Context context) {
        super(context);
    }
}

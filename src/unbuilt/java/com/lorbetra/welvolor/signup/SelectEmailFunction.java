/*
 * Wraps EmailFragment.selectEmail as a Kotlin Function1 for the suggestion adapter delegate. Each
 * invoke forwards the chosen string and returns Unit.
 */
package com.lorbetra.welvolor.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SelectEmailFunction implements Function1<String, Unit> {
    private final EmailFragment receiver;

    SelectEmailFunction(EmailFragment emailFragment) {
        this.receiver = emailFragment;
    }

    @Override
    public final Unit invoke(String p1) {
        this.receiver.selectEmail(p1);
        return Unit.INSTANCE;
    }
}

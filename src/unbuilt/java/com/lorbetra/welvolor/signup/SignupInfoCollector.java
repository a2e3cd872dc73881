/*
 * Declares tracing start and stop, plus setters for email, password, first name and last name.
 * Only setEmail answers, through a Boolean-taking callback rather than a return value.
 */
package com.lorbetra.welvolor.signup;

import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SignupInfoCollector {

    void startTracing(TracingOfTimeNamingEnum tracingName);
    void stopTracing(String screenName, TracingOfTimeNamingEnum tracingName);
    void setEmail(String email, Function1<? super Boolean, Unit> callback);
    void setPassword(String password);
    void setFirstName(String firstName);
    void setLastName(String lastName);
}

/*
 * Declares a way to read a structured error model from a Retrofit HttpException.
 */
package com.lorbetra.welvolor.util;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import retrofit2.HttpException;

public interface HttpErrorMessageHelper {
    /**
     * Callers must handle null, since no error model may be available.
     */
    @Nullable
    HttpErrorMessageHelperImpl.HttpErrorModel.Errors getErrorMessageFromHttpException(@Nonnull HttpException httpException);
}

/*
 * Constant parameter key strings for authentication and conversion values.
 */
package com.lorbetra.welvolor.analytics.snowplow

const val AUTH_STATUS_PARAM = "AuthStatus"
const val AUTH_METHOD_PARAM = "AuthMethod"
const val CONV_STATUS_PARAM = "ConversionStatus"
const val AUTH_TYPE_PARAM = "AuthType"

/*
 * A string callback that discards its input, usable wherever a (String) -> Unit is needed.
 */
package com.lorbetra.welvolor.splashscreen

object StringNoOp : (String) -> Unit by {}

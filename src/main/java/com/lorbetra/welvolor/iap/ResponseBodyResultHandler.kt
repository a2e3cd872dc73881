/*
 * Ignores any result passed in, a result hook with no effect.
 */
package com.lorbetra.welvolor.iap

import com.lorbetra.welvolor.core.net.Result
import okhttp3.ResponseBody

object ResponseBodyResultHandler : (Result<ResponseBody>) -> Unit {
  override fun invoke(it: Result<ResponseBody>) {
    //a no-op
  }

}

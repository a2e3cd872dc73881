package com.lorbetra.welvolor.core

/**
 * Something that can be disposed when it isn't needed anymore
 */
interface Disposable {
  /**
   * Call when the object is no longer needed, to release what it holds.
   */
  fun dispose()
}

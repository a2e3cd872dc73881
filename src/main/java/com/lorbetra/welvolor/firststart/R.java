package com.lorbetra.welvolor.firststart;

public final class R {
  private R() {}
}

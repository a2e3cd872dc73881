package com.lorbetra.welvolor.core

import androidx.appcompat.app.AppCompatActivity

/**
 * Host of a navigation graph whose pages are [NavBaseFragment]s; the pages report their screen
 * views through the host's handler.
 */
abstract class NavComponentActivity : AppCompatActivity() {

    abstract fun getEventHandler(): EventHandler?
}

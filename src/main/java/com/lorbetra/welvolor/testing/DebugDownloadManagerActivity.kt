/*
 * Activity that closes at once, calling finish right after the base onCreate has run.
 */
package com.lorbetra.welvolor.testing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class DebugDownloadManagerActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}

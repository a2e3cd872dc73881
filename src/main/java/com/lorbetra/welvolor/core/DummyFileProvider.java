package com.lorbetra.welvolor.core;

import androidx.core.content.FileProvider;

/**
 * Empty subclass of the androidx FileProvider, giving the app its own provider class.
 */
public class DummyFileProvider extends FileProvider {
}

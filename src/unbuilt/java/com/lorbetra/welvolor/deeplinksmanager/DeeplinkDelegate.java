package com.lorbetra.welvolor.deeplinksmanager;

/**
 * Tells whether a given id is handled by this delegate.
 */
public interface DeeplinkDelegate {
    /**
     * Each implementation decides which ids it claims.
     */
    boolean hasId(String id);
}

package com.lorbetra.welvolor.downloads

/**
 * Marker interface for downloads screen.
 * This helps with providing type safety to the downloads adapter delegates.
 */
interface DisplyableInDownloads

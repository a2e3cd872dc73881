/*
 * Empty marker interface: it declares no members, so implementing it only tags a type.
 */
package com.lorbetra.welvolor.offlineplayback.model

interface DisplayableInDownloads

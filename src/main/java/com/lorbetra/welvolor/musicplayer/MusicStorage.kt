/*
 * Declares MusicStorage, a class with no members.
 */
package com.lorbetra.welvolor.musicplayer

class MusicStorage {
}

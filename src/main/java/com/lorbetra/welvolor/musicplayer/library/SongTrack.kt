package com.lorbetra.welvolor.musicplayer.library

/**
 * Mutable holder converted by from(). duration is in seconds; its default is -1.
 */
class SongTrack {
    var id: String = ""
    var title: String = ""
    var album: String = ""
    var artist: String = ""
    var genre: String = ""
    var source: String = ""
    var image: String = ""
    var duration: Long = -1
    var site: String = ""
    var sourceId: Long = 0
    var playbackSource: String = ""
    var totalTrackCount: Long = 0
    var trackNumber: Long = 0
}

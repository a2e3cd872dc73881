/*
 * Holds one music track's id, title, mp3, picture and squared picture as an immutable data class.
 */
package com.lorbetra.welvolor.goodlifefirsttab

data class MusicDomainResponse(val id: Long,
                               val title: String,
                               val mp3: String,
                               val picture: String,
                               val squaredPicture: String)

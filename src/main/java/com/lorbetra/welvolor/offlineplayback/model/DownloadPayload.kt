/*
 * Converts a download's id, title and type to a byte array and back with Java object
 * serialization; convertToBytes and convertFromBytes are inverses, so a payload round-trips
 * through bytes.
 */
package com.lorbetra.welvolor.offlineplayback.model

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

data class DownloadPayload(
    val id: Long,
    val title: String,
    val type: Type
) : Serializable {

    companion object {
        /**
         * Fixed so bytes written earlier still deserialize after compatible class changes.
         */
        private const val serialVersionUID: Long = 7598884838002809395

        fun convertFromBytes(bytes: ByteArray): DownloadPayload {
            ByteArrayInputStream(bytes).use {

                ObjectInputStream(it).use {
                    // A stream holding any other class throws ClassCastException here.
                    return it.readObject() as DownloadPayload
                }
            }
        }

        fun convertToBytes(obj: DownloadPayload): ByteArray {
            ByteArrayOutputStream().use { bout ->
                ObjectOutputStream(bout).use { stream ->
                    stream.writeObject(obj)
                    stream.flush()
                }
                // Read after the object stream has flushed and closed, so every written byte is
                // included.
                return bout.toByteArray()
            }
        }
    }

    enum class Type {
        WORKOUT, SONG
    }
}

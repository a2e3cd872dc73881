/*
 * Maps workout music choices to raw audio resource ids and display titles, either by list position
 * or by file name. songFiles and songTitles are parallel arrays, so the title at index i labels
 * the resource at index i.
 */
package com.lorbetra.welvolor.ui.workouts.music

import com.lorbetra.welvolor.R
import java.util.Locale

/**
 * Fallback index into songFiles for out-of-range positions; 5 selects R.raw.energy.
 */
const val DEFAULT_SELECTED_WORKOUT_SONG = 5

/**
 * Order matters: getSong(Int) indexes this array, and songTitles must keep the same order.
 */
val songFiles = intArrayOf(
    R.raw.classic,
    R.raw.deep_house,
    R.raw.dom_ambient,
    R.raw.dom_electric,
    R.raw.dom_hip_hop,
    R.raw.energy,
    R.raw.precursor_electric,
    R.raw.pysh_pop_1,
    R.raw.pysh_pop_2,
    R.raw.pysh_pop_2_alt,
    R.raw.saint_ambient,
    R.raw.saint_hip_hop,
    R.raw.saint_pop,
    R.raw.smooth,
    R.raw.sunshine,
)

val songTitles = arrayOf(
    "Classic",
    "Deep House",
    "Sun salutations",
    "Neon bathing",
    "Room for thought",
    "Energy",
    "The build up",
    "Power within",
    "Ocean diving",
    "Drifting in space",
    "Blue magic",
    "Groove loops",
    "Fade to white",
    "Smooth",
    "Sunshine",
)

fun getSong(position: Int): Int {
    val sz = songFiles.size

    // Out-of-range positions fall back to the default; with 15 songs, position 15 or -1 returns
    // songFiles[5], R.raw.energy.
    return if (position < 0 || sz <= position) {
        songFiles[DEFAULT_SELECTED_WORKOUT_SONG]
    } else {
        songFiles[position]
    }
}

fun getSong(fileName: String): Int {
    // Matching ignores case, so "Energy.AAC" matches; any unknown name falls back to R.raw.energy,
    // the same song as the position default.
    return when (fileName.lowercase(Locale.getDefault())) {
        "classic.aac" -> R.raw.classic
        "deep_house.aac" -> R.raw.deep_house
        "dom_ambient.aac" -> R.raw.dom_ambient
        "dom_electric.aac" -> R.raw.dom_electric
        "dom_hip_hop.aac" -> R.raw.dom_hip_hop
        "energy.aac" -> R.raw.energy
        "precursor_electric.aac" -> R.raw.precursor_electric
        "pysh_pop_1.aac" -> R.raw.pysh_pop_1
        "pysh_pop_2.aac" -> R.raw.pysh_pop_2
        "pysh_pop_2_alt.aac" -> R.raw.pysh_pop_2_alt
        "saint_ambient.aac" -> R.raw.saint_ambient
        "saint_hip_hop.aac" -> R.raw.saint_hip_hop
        "saint_pop.aac" -> R.raw.saint_pop
        "smooth.aac" -> R.raw.smooth
        "sunshine.aac" -> R.raw.sunshine
        else -> R.raw.energy
    }
}

fun getSongName(fileName: String): String {
    // Unknown file names give an empty string, never null.
    return when (fileName.lowercase(Locale.getDefault())) {
        "classic.aac" -> "Classic"
        "deep_house.aac" -> "Deep house"
        "dom_ambient.aac" -> "Sun salutations"
        "dom_electric.aac" -> "Neon bathing"
        "dom_hip_hop.aac" -> "Room for thought"
        "energy.aac" -> "Energy"
        "precursor_electric.aac" -> "The build up"
        "pysh_pop_1.aac" -> "Power within"
        "pysh_pop_2.aac" -> "Ocean diving"
        "pysh_pop_2_alt.aac" -> "Drifting in space"
        "saint_ambient.aac" -> "Blue magic"
        "saint_hip_hop.aac" -> "Groove loops"
        "saint_pop.aac" -> "Fade to white"
        "smooth.aac" -> "Smooth"
        "sunshine.aac" -> "Sunshine"
        else -> ""
    }
}

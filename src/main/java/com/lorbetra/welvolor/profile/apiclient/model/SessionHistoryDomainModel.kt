/*
 * Groups a profile's session history into song and workout lists.
 */
package com.lorbetra.welvolor.profile.apiclient.model

data class SessionHistoryDomainModel(val songs: List<Song>, val workouts: List<SmallWorkout>)

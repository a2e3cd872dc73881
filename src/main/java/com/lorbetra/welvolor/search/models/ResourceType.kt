/*
 * Sealed set of search resource kinds, each giving a string key.
 */
package com.lorbetra.welvolor.search.models

sealed class ResourceType {
    /**
     * Declared var, so a caller may overwrite an instance's key; each subclass starts it from its
     * own literal.
     */
    abstract var key: String

    class Workout: ResourceType() {
        override var key: String ="Workouts"
    }
    class Meditation: ResourceType() {
        override var key: String ="Meditations"
    }
    class Song: ResourceType() {
        override var key: String ="song"
    }
    class Recipe: ResourceType() {
        override var key: String ="recipe"
    }
    class Unknowm: ResourceType() {
        override var key: String = "items"
    }
}

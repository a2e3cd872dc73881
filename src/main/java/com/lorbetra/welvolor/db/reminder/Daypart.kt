/*
 * A closed set of four singleton dayparts, each giving a fixed string id ("1" to "4") and string
 * resource ids for its name and description. Because the class is sealed, a when over Daypart must
 * handle exactly these four objects.
 */
package com.lorbetra.welvolor.db.reminder

import com.lorbetra.welvolor.R

sealed class Daypart {

    /**
     * Every getter returns a literal, so each object always reports the same id.
     */
    abstract val id: String

    /**
     * Resource ids come from the app's R class.
     */
    abstract val nameResourceId: Int

    abstract val descriptionResourceId: Int

    object Morning : Daypart() {
        override val id: String
            get() = "1"

        override val nameResourceId: Int
            get() = R.string.a_daypart_morning

        override val descriptionResourceId: Int
            get() = R.string.dayparting_morning_description
    }

    object Daytime : Daypart() {
        override val id: String
            get() = "2"

        override val nameResourceId: Int
            get() = R.string.a_daypart_daytime

        override val descriptionResourceId: Int
            get() = R.string.dayparting_daytime_description
    }

    object Evening : Daypart() {
        override val id: String
            get() = "3"

        override val nameResourceId: Int
            get() = R.string.a_daypart_evening

        override val descriptionResourceId: Int
            get() = R.string.dayparting_evening_description
    }

    object Sleep : Daypart() {
        override val id: String
            get() = "4"

        override val nameResourceId: Int
            get() = R.string.a_daypart_sleep

        override val descriptionResourceId: Int
            get() = R.string.dayparting_sleep_description
    }
}

/*
 * Holds a user's name, image and avatar together with the ordered profile sections.
 */
package com.lorbetra.welvolor.newprofile.model

import com.lorbetra.welvolor.newprofile.NewProfileSections

data class NewProfileUIModel(
    val userName: String,
    val imageUrl: String?,
    val avatar: Int,
    val profileContent: List<NewProfileSections>
)

/*
 * Bundles user name, optional image URL, avatar and the profile sections list.
 */
package com.lorbetra.welvolor.ui.home.profile.model

import com.lorbetra.welvolor.ui.home.profile.ProfileSections

data class NewProfileUIModel(
    val userName: String,
    val imageUrl: String?,
    val avatar: Int,
    val profileContent: List<ProfileSections>
)

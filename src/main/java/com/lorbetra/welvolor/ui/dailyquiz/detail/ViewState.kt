/*
 * Immutable screen state pairing the quiz with a user that stays null until loaded.
 */
package com.lorbetra.welvolor.ui.dailyquiz.detail

import com.lorbetra.welvolor.ui.dailyquiz.common.Quiz
import com.lorbetra.welvolor.user.apiclient.UserDomainModel

data class ViewState(
    val quiz: Quiz,
    val user: UserDomainModel? = null
)

/*
 * Lists the three intensity answers the user can tap on screen.
 */
package com.lorbetra.welvolor.postworkoutintensityfeedback

enum class IntensityUIAnswer { TOO_EASY, PERFECT, TOO_DIFFICULT }

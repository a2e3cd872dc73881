package com.lorbetra.welvolor.user

/**
 * A UI-side user model with no state, so every instance is interchangeable.
 */
class UserUiModel {
}

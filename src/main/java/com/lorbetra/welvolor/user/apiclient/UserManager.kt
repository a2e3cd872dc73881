package com.lorbetra.welvolor.user.apiclient

/**
 * One facade for loading, caching, resetting, options and local updates of the user.
 */
interface UserManager : CanLoadUser, CanProvideCachedUser, CanResetUser, CanProvideUserOptions,
    LocalUserUpdater {

    /**
     * Keeps the stored user in step with the backend once a daily plan has been created for it.
     */
    fun resetUserDailyPlan(hasDailyPlan: Boolean)
}

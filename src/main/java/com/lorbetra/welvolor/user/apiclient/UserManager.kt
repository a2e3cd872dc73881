package com.lorbetra.welvolor.user.apiclient

/**
 * One facade for loading, caching, resetting, options and local updates of the user.
 */
interface UserManager : CanLoadUser, CanProvideCachedUser, CanResetUser, CanProvideUserOptions,
    LocalUserUpdater

/*
 * Three outcomes of a user lookup: logged-in and guest users carry their record, logged-out
 * carries nothing.
 */
package com.lorbetra.welvolor.loginstatus

import com.lorbetra.welvolor.usercore.database.UserDbCoreModel

sealed class LoginStatus {
    class LoggedInUser(val user: UserDbCoreModel) : LoginStatus()
    object LoggedOutUser : LoginStatus()
    class GuestUser(val user: UserDbCoreModel) : LoginStatus()
}

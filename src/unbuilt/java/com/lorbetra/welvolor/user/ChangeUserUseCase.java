/*
 * Contract for storing a newly logged-in user, refreshing the token and analytics IDs, and
 * deleting user data.
 */
package com.lorbetra.welvolor.user;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ChangeUserUseCase {
  void saveNewUser(
      long userId, String token, String email, Boolean userIsNew,
      String loginProvider);

  void updateUserTokenAndAnalyticsIDs(long userId, String token);

  /**
   * Seen from Java, this is a Kotlin suspend function: the caller passes a Continuation, and the
   * Object returned is either the result or the coroutine-suspended marker.
   */
  Object deleteUserData(Continuation<? super Unit> continuation);
}

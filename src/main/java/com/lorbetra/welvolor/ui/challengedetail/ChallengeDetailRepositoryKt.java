/*
 * Declares an empty final class with no members.
 */
package com.lorbetra.welvolor.ui.challengedetail;

public final class ChallengeDetailRepositoryKt {
}

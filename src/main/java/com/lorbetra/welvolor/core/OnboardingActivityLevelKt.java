/*
 * Converts between onboarding activity levels and FitnessLevel in both directions. NON_LEVEL and a
 * null FitnessLevel map to each other, so BEGINNER, INTERMEDIATE and ADVANCED round-trip through
 * both functions unchanged.
 */
package com.lorbetra.welvolor.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingActivityLevelKt {
   /**
    * Returns null for NON_LEVEL. A null argument is rejected at once by the Kotlin parameter
    * check, which names it "<this>".
    */
   public static final FitnessLevel toFitnessLevel(OnboardingActivityLevel level) {
      Intrinsics.checkNotNullParameter(level, "<this>");
      FitnessLevel fitnessLevel;
      switch(level) {
      case BEGINNER:
         fitnessLevel = FitnessLevel.BEGINNER;
         break;
      case INTERMEDIATE:
         fitnessLevel = FitnessLevel.INTERMEDIATE;
         break;
      case ADVANCED:
         fitnessLevel = FitnessLevel.ADVANCED;
         break;
      case NON_LEVEL:
         fitnessLevel = null;
         break;
      // Reached only by an enum constant not listed above; it throws rather than returning a
      // default.
      default:
         throw new NoWhenBranchMatchedException();
      }

      return fitnessLevel;
   }

   /**
    * Accepts null and maps it to NON_LEVEL. A FitnessLevel constant other than the three listed
    * falls to the default branch and throws.
    */
   public static final OnboardingActivityLevel toActivityLevel(FitnessLevel level) {
      OnboardingActivityLevel activityLevel;
      if (level == null) {
         activityLevel = OnboardingActivityLevel.NON_LEVEL;
      } else {
         switch(level) {
         case BEGINNER:
            activityLevel = OnboardingActivityLevel.BEGINNER;
            break;
         case INTERMEDIATE:
            activityLevel = OnboardingActivityLevel.INTERMEDIATE;
            break;
         case ADVANCED:
            activityLevel = OnboardingActivityLevel.ADVANCED;
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }
      }

      return activityLevel;
   }
}

/*
 * Onboarding activity levels, each holding a string id; INTERMEDIATE and NON_LEVEL carry the same
 * id.
 */
package com.lorbetra.welvolor.core;

public enum OnboardingActivityLevel {
   BEGINNER("105"),
   INTERMEDIATE("102"),
   ADVANCED("103"),
   NON_LEVEL("102");

   private final String id;

   private OnboardingActivityLevel(String id) {
      this.id = id;
   }

   public final String getId() {
      return this.id;
   }
}

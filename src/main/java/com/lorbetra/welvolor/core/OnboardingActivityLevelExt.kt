package com.lorbetra.welvolor.core

/** The extension form of OnboardingActivityLevelKt.toFitnessLevel for Kotlin callers. */
fun OnboardingActivityLevel.toFitnessLevel(): FitnessLevel? = OnboardingActivityLevelKt.toFitnessLevel(this)

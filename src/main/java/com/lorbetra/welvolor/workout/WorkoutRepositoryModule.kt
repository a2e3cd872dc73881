/*
 * Declares a Dagger module with an empty body, so it provides no bindings.
 */
package com.lorbetra.welvolor.workout

import dagger.Module

@Module
class WorkoutRepositoryModule

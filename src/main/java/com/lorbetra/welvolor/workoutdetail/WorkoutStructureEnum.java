/*
 * Names the four sections of a workout in declared order, warm-up through savasana, each paired
 * with the display string that getNameWorkoutStructure returns, for example "Cooldown" for
 * COOL_DOWN.
 */
package com.lorbetra.welvolor.workoutdetail;

public enum WorkoutStructureEnum {
	
	WARM_UP ("Warmup"),
	WORKOUT ("Workout"),
	COOL_DOWN ("Cooldown"),
	SAVASANA ("Savasana");
	
	private final String nameWorkoutStructure;
	
	private WorkoutStructureEnum(String nameWorkout) {
		this.nameWorkoutStructure = nameWorkout;
	}

	/**
	 * @return the name
	 */
	public final String getNameWorkoutStructure() {
		return nameWorkoutStructure;
	}
	

}

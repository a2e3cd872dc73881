/*
 * Invoking it calls renderCurrentSystemVolume on the wrapped WorkoutPlayerActivity.
 */
package com.lorbetra.welvolor.player

internal class RenderCurrentSystemVolumeReference(
    private val receiver: WorkoutPlayerActivity): Function0<Unit> {
    override fun invoke() {
        receiver.renderCurrentSystemVolume()
    }
}

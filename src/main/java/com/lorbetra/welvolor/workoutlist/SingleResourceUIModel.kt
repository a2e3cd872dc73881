/*
 * Holds the list state of one resource. Only title lacks a default. listed is the one mutable
 * field, so it can change without copying the model.
 */
package com.lorbetra.welvolor.workoutlist

import com.lorbetra.welvolor.core.models.ContentType

data class SingleResourceUIModel(
        val id: Long = 1,
        val resourceType: ContentType = ContentType.Workout,
        val title: String,
        val description: String =  "blah blah blah blahblah blahblah blahblah blahblah blah",
        val image: String =  "https://image.freepik.com/fotos-gratis/vista-vertical-na-torre-eiffel-paris-franca_1258-3169.jpg",
        val duration: String =  "3",
        val isCompleted: Boolean = false,
        var listed: Boolean = false,
        val new: Boolean? = false,
        val free: Boolean? = false)

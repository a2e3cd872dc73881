/*
 * Holds display data for one recipe with defaults for every field; only listed is a var and can
 * change after construction.
 */
package com.lorbetra.welvolor.goodlife

data class TodayRecipeUiModel(
        val id:Long = 56,
        val title:String = "Workout",
        val free: Boolean = false,
        val description:String = "",
        val category:String = "",
        val image:String = "https://media.example/rd/images/collections/1802/CO-016/CO-016-3x2.jpg",
        val duration:Int = 0,
        var listed:Boolean = false
)

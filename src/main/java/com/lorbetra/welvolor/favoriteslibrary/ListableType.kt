/*
 * Holds one name, read by Gson from the JSON field listable_type.
 */
package com.lorbetra.welvolor.favoriteslibrary

import com.google.gson.annotations.SerializedName

data class ListableType(@SerializedName("listable_type") val name: String)

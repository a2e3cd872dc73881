/*
 * Value class of a test name and variant string, compared by both fields.
 */
package com.lorbetra.welvolor.debugmenu.model

data class ABTestVariant(var test: String, var variant: String) {
}

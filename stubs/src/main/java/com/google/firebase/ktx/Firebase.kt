/*
 * Stand-in for the Firebase Kotlin extensions (not served here): the object that the products'
 * extension properties hang on.
 */
package com.google.firebase.ktx

object Firebase

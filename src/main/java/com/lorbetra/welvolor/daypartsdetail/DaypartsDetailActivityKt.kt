/*
 * Declares the top-level constant EDIT_ACTION_REQUEST, compiled into the Java class
 * DaypartsDetailActivityKt.
 */
@file:JvmName("DaypartsDetailActivityKt")

package com.lorbetra.welvolor.daypartsdetail

const val EDIT_ACTION_REQUEST = 0

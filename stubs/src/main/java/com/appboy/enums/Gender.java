/*
 * Stand-in for the Braze (Appboy) SDK (not served here): a user's gender.
 */
package com.appboy.enums;

public enum Gender {
    MALE, FEMALE, OTHER
}

/*
 * Three ordered intensity answers, from too easy through perfect to too difficult.
 */
package com.lorbetra.welvolor.postworkoutappealfeedback.entity;

public enum IntensityUIAnswer
{
    TOO_EASY,
    PERFECT,
    TOO_DIFFICULT;
}

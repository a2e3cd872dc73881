/*
 * Empty final class with no fields or methods, so it defines no behaviour.
 */
package com.lorbetra.welvolor.ui.home.today.domain;

public final class TodayRepositoryKt {
}

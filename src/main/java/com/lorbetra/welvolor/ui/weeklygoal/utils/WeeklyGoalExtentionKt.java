/*
 * Helpers for weekly training goals that share no state and can be called in any order. One maps a
 * calendar's first weekday to the week's last day. One picks default training days from an
 * activity level and a start day. One builds the weekly-goal label, subtitle and progress percent
 * from string resources.
 */
package com.lorbetra.welvolor.ui.weeklygoal.utils;

import android.content.res.Resources;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.DaysOfWeekEnum;
import com.lorbetra.welvolor.core.OnboardingActivityLevel;
import com.lorbetra.welvolor.ui.home.profile.model.ProfileWeeklyGoalUiModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class WeeklyGoalExtentionKt {
    // Sunday (1) when the week starts on Monday (2), otherwise Saturday (7)
    public static final int getLastDayOfWeek(Calendar calendar) {
        // The result depends only on getFirstDayOfWeek, not on the calendar's current date, so the
        // calendar's week setting alone decides it.
        return calendar.getFirstDayOfWeek() == Calendar.MONDAY ? Calendar.SUNDAY : Calendar.SATURDAY;
    }

    // Spreads the default training days over the week, starting with currentDay
    public static final List<DaysOfWeekEnum> settingDefaultDays(OnboardingActivityLevel activityLevel, int currentDay) {
        // day1 is set in every branch below. day2 and day3 start at 0 and stay there for levels
        // that set fewer days, so they then match only an entry whose getDay() is 0.
        int day1;
        List<DaysOfWeekEnum> daysOfWeek = new ArrayList<>();
        int day2 = 0;
        int day3 = 0;
        // Copy of currentDay, so the default branch can clear it to 0 without touching the
        // parameter.
        int firstDay = currentDay;
        // Switching on a null activityLevel throws NullPointerException before any day is picked.
        switch (activityLevel) {
            // Beginner adds +3 to currentDay, intermediate and non-level add +2 and +4, and
            // advanced adds +1, +3 and +5, giving 2, 3 or 4 days in all.
            case BEGINNER:
                day1 = currentDay + 3;
                break;
            case INTERMEDIATE:
            case NON_LEVEL:
                day1 = currentDay + 2;
                day2 = currentDay + 4;
                break;
            case ADVANCED:
                day1 = currentDay + 1;
                day2 = currentDay + 3;
                day3 = currentDay + 5;
                break;
            // For any other level firstDay and day1 become 0, so the list keeps only entries whose
            // day is 0, which may be none.
            default:
                day1 = 0;
                firstDay = 0;
                break;
        }
        // Wraps a day past 7 back to the week start once; for example, currentDay 6 with offset 3
        // gives 9, then 2. Because the largest offset is 5, one subtraction keeps values in 1..7
        // whenever currentDay is in 1..7.
        if (day1 > 7) {
            day1 -= 7;
        }
        if (day2 > 7) {
            day2 -= 7;
        }
        if (day3 > 7) {
            day3 -= 7;
        }
        // Walks the enum in declaration order, so the result follows that order rather than
        // starting at currentDay. For example, advanced with currentDay 5 picks days 5, 6, 8-7=1
        // and 10-7=3, and lists them in enum order.
        DaysOfWeekEnum[] daysOfWeekEnumArray = DaysOfWeekEnum.values();
        int index = 0;
        int length = daysOfWeekEnumArray.length;
        while (index < length) {
            DaysOfWeekEnum it = daysOfWeekEnumArray[index];
            int calendarDay = it.getDay();
            // Each enum entry is added at most once, even if two computed days coincide.
            if (calendarDay == firstDay || calendarDay == day1 || calendarDay == day2 || calendarDay == day3) {
                daysOfWeek.add(it);
            }
            ++index;
        }
        return daysOfWeek;
    }

    /**
     * Picks the label and subtitle by goal size: 0, 1, or any other value formatted with the
     * number, negatives included. The progress percent comes from a fixed table keyed by days
     * achieved and goal days; for example, 3 successes against a goal of 5 give 60. Any success
     * count at or above a goal between 2 and 7 gives 100.
     */
    public static final ProfileWeeklyGoalUiModel settingWeeklyGoal(int calendarDaysSuccess, Resources resources, int currentDaysWeeklyGoal) {
        String unitWeeks;
        String subtitle;
        int progress;
        switch (currentDaysWeeklyGoal) {
            case 0: {
                unitWeeks = resources.getString(R.string.activity_weekly_goal_unit_sub_zero);
                subtitle = resources.getString(R.string.activity_weekly_goal_subtitle_zero);
                break;
            }
            case 1: {
                unitWeeks = resources.getString(R.string.activity_weekly_goal_unit_sub_one);
                subtitle = resources.getString(R.string.activity_weekly_goal_subtitle_one);
                break;
            }
            default: {
                // getString with a format argument fills the number into the resource's
                // placeholder; the int is boxed into the Object array.
                unitWeeks = resources.getString(R.string.activity_weekly_goal_unit_sub_other, new Object[]{currentDaysWeeklyGoal});
                subtitle = resources.getString(R.string.activity_weekly_goal_subtitle_other, new Object[]{currentDaysWeeklyGoal});
            }
        }
        // Reached share of the weekly goal in percent, 100 once the goal is met
        switch (calendarDaysSuccess) {
            // With one successful day the value falls as the goal grows; for example, goal 4 gives
            // 25 and goal 7 gives 14.
            case 1: {
                switch (currentDaysWeeklyGoal) {
                    case 2: {
                        progress = 50;
                        break;
                    }
                    case 3: {
                        progress = 33;
                        break;
                    }
                    case 4: {
                        progress = 25;
                        break;
                    }
                    case 5: {
                        progress = 20;
                        break;
                    }
                    case 6: {
                        progress = 17;
                        break;
                    }
                    case 7: {
                        progress = 14;
                        break;
                    }
                    // A goal outside 2..7, including 0 and 1, gives 100 for any success count from
                    // 1 to 7.
                    default: {
                        progress = 100;
                    }
                }
                break;
            }
            // With two days a goal of 2 is met and gives 100, while a goal of 3 gives 66.
            case 2: {
                switch (currentDaysWeeklyGoal) {
                    case 2: {
                        progress = 100;
                        break;
                    }
                    case 3: {
                        progress = 66;
                        break;
                    }
                    case 4: {
                        progress = 50;
                        break;
                    }
                    case 5: {
                        progress = 40;
                        break;
                    }
                    case 6: {
                        progress = 34;
                        break;
                    }
                    case 7: {
                        progress = 28;
                        break;
                    }
                    default: {
                        progress = 100;
                    }
                }
                break;
            }
            case 3: {
                switch (currentDaysWeeklyGoal) {
                    case 2: {
                        progress = 100;
                        break;
                    }
                    case 3: {
                        progress = 100;
                        break;
                    }
                    case 4: {
                        progress = 75;
                        break;
                    }
                    case 5: {
                        progress = 60;
                        break;
                    }
                    case 6: {
                        progress = 51;
                        break;
                    }
                    case 7: {
                        progress = 42;
                        break;
                    }
                    default: {
                        progress = 100;
                    }
                }
                break;
            }
            // With four days goals 2 to 4 are met, and goal 5 gives 80.
            case 4: {
                switch (currentDaysWeeklyGoal) {
                    case 2: {
                        progress = 100;
                        break;
                    }
                    case 3: {
                        progress = 100;
                        break;
                    }
                    case 4: {
                        progress = 100;
                        break;
                    }
                    case 5: {
                        progress = 80;
                        break;
                    }
                    case 6: {
                        progress = 68;
                        break;
                    }
                    case 7: {
                        progress = 56;
                        break;
                    }
                    default: {
                        progress = 100;
                    }
                }
                break;
            }
            case 5: {
                switch (currentDaysWeeklyGoal) {
                    case 2: {
                        progress = 100;
                        break;
                    }
                    case 3: {
                        progress = 100;
                        break;
                    }
                    case 4: {
                        progress = 100;
                        break;
                    }
                    case 5: {
                        progress = 100;
                        break;
                    }
                    case 6: {
                        progress = 85;
                        break;
                    }
                    case 7: {
                        progress = 70;
                        break;
                    }
                    default: {
                        progress = 100;
                    }
                }
                break;
            }
            case 6: {
                switch (currentDaysWeeklyGoal) {
                    case 2: {
                        progress = 100;
                        break;
                    }
                    case 3: {
                        progress = 100;
                        break;
                    }
                    case 4: {
                        progress = 100;
                        break;
                    }
                    case 5: {
                        progress = 100;
                        break;
                    }
                    case 6: {
                        progress = 100;
                        break;
                    }
                    case 7: {
                        progress = 84;
                        break;
                    }
                    default: {
                        progress = 100;
                    }
                }
                break;
            }
            // Seven days reach 100 for every goal.
            case 7: {
                switch (currentDaysWeeklyGoal) {
                    case 2: {
                        progress = 100;
                        break;
                    }
                    case 3: {
                        progress = 100;
                        break;
                    }
                    case 4: {
                        progress = 100;
                        break;
                    }
                    case 5: {
                        progress = 100;
                        break;
                    }
                    case 6: {
                        progress = 100;
                        break;
                    }
                    case 7: {
                        progress = 100;
                        break;
                    }
                    default: {
                        progress = 100;
                    }
                }
                break;
            }
            // A success count outside 1..7, such as 0, a negative or 8, gives 6 whatever the goal.
            default: {
                progress = 6;
            }
        }
        // The model takes its values in this order: unit text, subtitle, percent.
        return new ProfileWeeklyGoalUiModel(unitWeeks, subtitle, progress);
    }
}

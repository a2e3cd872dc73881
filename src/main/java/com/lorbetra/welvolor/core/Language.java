/*
 * Lists the supported two-letter language codes, the subsets enabled in the app and used for
 * workout voice, and the R.string id for each; getLocalized turns a code into its id.
 */
package com.lorbetra.welvolor.core;

public final class Language {

    public static final String ENGLISH = "en";
    public static final String GERMAN = "de";
    public static final String FRENCH = "fr";
    public static final String SPANISH = "es";
    public static final String ITALIAN = "it";
    public static final String KOREAN = "ko";
    public static final String JAPANESE = "ja";
    public static final String PORTUGUESE = "pt";
    /**
     * DEFAULT holds the same code as ENGLISH.
     */
    public static final String DEFAULT = "en";

    /**
     * Iteration order is as written, German first, then English.
     */
    public static final String[] ENABLED_LANGUAGES =
            {GERMAN, ENGLISH, FRENCH, PORTUGUESE, ITALIAN, SPANISH, KOREAN, JAPANESE};
    /**
     * The same codes as ENABLED_LANGUAGES without Korean and Japanese.
     */
    public static final String[] WORKOUT_VOICE_LANGUAGES =
            {GERMAN, ENGLISH, FRENCH, PORTUGUESE, ITALIAN, SPANISH};

    public static final int LOCALE_GERMAN = R.string.language_german;
    public static final int LOCALE_ENGLISH = R.string.language_english;
    public static final int LOCALE_FRENCH = R.string.language_french;
    public static final int LOCALE_SPANISH = R.string.language_spanish;
    public static final int LOCALE_ITALIAN = R.string.language_italian;
    public static final int LOCALE_PORTUGUESE = R.string.language_portuguese;
    public static final int LOCALE_KOREAN = R.string.language_korean;
    public static final int LOCALE_JAPANESE = R.string.language_japanese;

    /**
     * Get the localized resource id for the two letter language code
     *
     * @param language to localize
     * @return the localized language
     */
    public static int getLocalized(String language) {
        // Each check calls equals on the constant, so a null language falls through every case to
        // R.string.unknown. Matching is exact, so "EN" also gives unknown.
        if (GERMAN.equals(language)) return LOCALE_GERMAN;
        if (ENGLISH.equals(language)) return LOCALE_ENGLISH;
        if (FRENCH.equals(language)) return LOCALE_FRENCH;
        if (SPANISH.equals(language)) return LOCALE_SPANISH;
        if (ITALIAN.equals(language)) return LOCALE_ITALIAN;
        if (PORTUGUESE.equals(language)) return LOCALE_PORTUGUESE;
        if (KOREAN.equals(language)) return LOCALE_KOREAN;
        if (JAPANESE.equals(language)) return LOCALE_JAPANESE;
        return R.string.unknown;
    }
}

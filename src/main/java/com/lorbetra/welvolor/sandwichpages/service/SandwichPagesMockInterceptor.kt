/*
 * Implements OkHttp's Interceptor, but intercept throws on every call, so it never passes a
 * request down the chain or builds a Response. The rest of the class turns a request URI into
 * fixed JSON text held in read-only string properties. getFiltersForPage reads the value after
 * "category=" and returns one of four filter lists. getSandwichPage also splits off "&filter=" and
 * returns one of four section pages, sometimes with every layout word swapped. Each list's filter
 * titles are the words, ignoring case, that getSandwichPage accepts as filter values for that
 * category, so the lists and the branches must be edited together.
 */
package com.lorbetra.welvolor.sandwichpages.service

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Takes no constructor parameters and holds no mutable state. Every property is a val set once
 * when the instance is constructed and never reassigned. The initialisers do not refer to each
 * other, so their declaration order, including coming after the functions that read them, does not
 * affect the values.
 */
class SandwichPagesMockInterceptor: Interceptor {

    /**
     * This is an ordinary instance val, not a const in a companion object. It is read through an
     * instance getter and cannot be used where a compile-time constant is required, such as an
     * annotation argument.
     */
    val SUCCESS_CODE = 200

    /**
     * The expression body throws IllegalAccessError on every call, and chain is never touched, so
     * any call that reaches this interceptor ends with this error instead of a response.
     * IllegalAccessError is a java.lang.Error, not an Exception, so catch blocks for Exception or
     * IOException do not stop it. The Response return type still compiles because throw has type
     * Nothing.
     */
    override fun intercept(chain: Interceptor.Chain): Response = throw IllegalAccessError("only for DEBUG builds")

    /**
     * Selects one of four filter-list properties by category name, ignoring case. Example: for
     * "filters?category=Sleep", the remainder is "Sleep", which equals "sleep" ignoring case, so
     * getListOfFiltersForSleep is returned unchanged.
     */
    private fun getFiltersForPage(uri: String): String{

        // Keeps everything after the first "category=", including any later query parameters. If
        // the marker is absent, Kotlin returns the whole uri, which then matches no branch. So
        // "category=sleep&lang=en" yields "sleep&lang=en" and ends in the empty string.
        val page = uri.substringAfter("category=")

        // The subject-less when tests each condition top to bottom. The four category words are
        // distinct, so at most one branch can be true and reordering them changes nothing. Any
        // other remainder, including an empty one, gives an empty string instead of an exception.
        return when {
            // The comparison is against the whole remainder, not a prefix, so "exercises" or
            // "exercise " with a trailing space does not match.
            page.equals("exercise", true) -> getListOfFiltersForExercise
            // Case-insensitive, so "Meditation" and "MEDITATION" also select this list.
            page.equals("meditation", true) -> getListOfFiltersForMeditation
            // The category word is "music", but the list returned has titles prefixed
            // "FocusMusic". getSandwichPage uses the same split: "Music" as the category and the
            // FocusMusic titles as filter values.
            page.equals("music", true) -> getListOfFiltersForFocusMusic
            // Ignoring case lets this match "Sleep", the capitalisation that getSandwichPage
            // compares against for the same category.
            page.equals("sleep", true) -> getListOfFiltersForSleep
            else -> ""
        }
    }

    /**
     * Chooses a page payload from the category and the filter value together, and rewrites its
     * layout words for the recommended filter and the first numbered filter. Trace for
     * "pages?category=Meditation&filter=Recommended": page is "Meditation&filter=Recommended",
     * pageRequest is "Meditation", and pageRequestWithFilter is "Recommended". That equals
     * "recommended" ignoring case, so the meditation page comes back with every "horizontal"
     * turned into "vertical".
     */
    private fun getSandwichPage(uri: String): String{

        // Keeps everything after the first "category=", so the filter parameter must come after
        // the category. If the filter comes first, page never contains "&filter=", and the split
        // below cannot separate the two values.
        val page = uri.substringAfter("category=")
        // substringBefore returns the whole of page when "&filter=" is missing, so a URI carrying
        // only a category gives a pageRequest equal to that category.
        val pageRequest = page.substringBefore("&filter=")
        // substringAfter also returns the whole of page when the marker is missing, so
        // "category=Sleep" makes both values "Sleep". No branch pairs a category with itself as
        // its filter, so the result is the empty string. Any text after the filter value, such as
        // "&page=2", stays in this string and likewise prevents every match.
        val pageRequestWithFilter = page.substringAfter("&filter=")

        // Each branch needs both values to match, ignoring case. The category and filter pairs
        // never overlap, so at most one branch is true. Each category accepts six filters: "all",
        // "recommended" and four numbered names spelled like the titles in its filter list.
        return when {
            // "all" returns the exercise payload exactly as written, with its mix of vertical and
            // horizontal sections.
            pageRequest.equals("exercise", true) && pageRequestWithFilter.equals("all", true) -> getSandwichPageExerciseRecommended
            // The filter comparison is on the whole text after "&filter=", so "Recommended" from
            // the filter list matches, but "recommended&x=1" does not.
            pageRequest.equals("exercise", true) && pageRequestWithFilter.equals("recommended", true) -> {
                // String.replace returns a new string with every occurrence swapped, and the
                // stored property stays unchanged. In this payload the word appears only as
                // widget_layout values, so all four sections come back vertical. The same word
                // added to a title or description would be rewritten too.
                getSandwichPageExerciseRecommended.replace("horizontal", "vertical")
            }
            // "exercise1" is spelled like the title "Exercise1" in getListOfFiltersForExercise.
            // Titles and branch values must stay in step, or that filter yields an empty string.
            pageRequest.equals("exercise", true) && pageRequestWithFilter.equals("exercise1", true) -> {
                // The reverse swap: every "vertical" becomes "horizontal", so all four exercise
                // sections come back horizontal.
                getSandwichPageExerciseRecommended.replace("vertical", "horizontal")
            }
            // exercise2 through exercise4 return the same unmodified payload as "all", so those
            // three filters give identical text.
            pageRequest.equals("exercise", true) && pageRequestWithFilter.equals("exercise2", true) -> getSandwichPageExerciseRecommended
            // Same result as exercise2. Only the filter value differs.
            pageRequest.equals("exercise", true) && pageRequestWithFilter.equals("exercise3", true) -> getSandwichPageExerciseRecommended
            pageRequest.equals("exercise", true) && pageRequestWithFilter.equals("exercise4", true) -> getSandwichPageExerciseRecommended
            // The category is written "Sleep" here but compared ignoring case, so the "sleep" that
            // getFiltersForPage accepts selects this page as well.
            pageRequest.equals("Sleep", true) && pageRequestWithFilter.equals("all", true) -> getSandwichPageSleep
            // The sleep payload has two horizontal and two vertical sections, so this swap leaves
            // all four vertical.
            pageRequest.equals("Sleep", true) && pageRequestWithFilter.equals("recommended", true) -> {
                getSandwichPageSleep.replace("horizontal", "vertical")
            }
            // The numbered filter values match the titles "Sleep1" to "Sleep4" in
            // getListOfFiltersForSleep. Casing is irrelevant to the comparison.
            pageRequest.equals("Sleep", true) && pageRequestWithFilter.equals("Sleep1", true) -> {
                // All four sleep sections end up horizontal after this swap.
                getSandwichPageSleep.replace("vertical", "horizontal")
            }
            // Sleep2 to Sleep4 each return the unmodified sleep payload, the same text as "all".
            pageRequest.equals("Sleep", true) && pageRequestWithFilter.equals("Sleep2", true) -> getSandwichPageSleep
            pageRequest.equals("Sleep", true) && pageRequestWithFilter.equals("Sleep3", true) -> getSandwichPageSleep
            pageRequest.equals("Sleep", true) && pageRequestWithFilter.equals("Sleep4", true) -> getSandwichPageSleep
            // The category value is "Music", not "FocusMusic". Only the filter names carry the
            // FocusMusic prefix, so "category=FocusMusic" matches no branch.
            pageRequest.equals("Music", true) && pageRequestWithFilter.equals("all", true) -> getSandwichPageForFocusMusic
            // The focus-music payload has two horizontal sections, and both become vertical here.
            pageRequest.equals("Music", true) && pageRequestWithFilter.equals("recommended", true) -> {
                getSandwichPageForFocusMusic.replace("horizontal", "vertical")
            }
            // "FocusMusic1" turns both vertical sections of the focus-music payload horizontal, so
            // every section is horizontal.
            pageRequest.equals("Music", true) && pageRequestWithFilter.equals("FocusMusic1", true) -> {
                getSandwichPageForFocusMusic.replace("vertical", "horizontal")
            }
            // FocusMusic2 to FocusMusic4 return the focus-music payload untouched.
            pageRequest.equals("Music", true) && pageRequestWithFilter.equals("FocusMusic2", true) -> getSandwichPageForFocusMusic
            pageRequest.equals("Music", true) && pageRequestWithFilter.equals("FocusMusic3", true) -> getSandwichPageForFocusMusic
            pageRequest.equals("Music", true) && pageRequestWithFilter.equals("FocusMusic4", true) -> getSandwichPageForFocusMusic
            // Meditation with "all" returns its payload as written: two vertical sections followed
            // by two horizontal ones.
            pageRequest.equals("Meditation", true) && pageRequestWithFilter.equals("all", true) -> getSandwichPageMeditation
            // After this swap all four meditation sections are vertical.
            pageRequest.equals("Meditation", true) && pageRequestWithFilter.equals("recommended", true) -> {
                getSandwichPageMeditation.replace("horizontal", "vertical")
            }
            // "Meditation1" makes every meditation section horizontal.
            pageRequest.equals("Meditation", true) && pageRequestWithFilter.equals("Meditation1", true) -> {
                getSandwichPageMeditation.replace("vertical", "horizontal")
            }
            // Meditation2 to Meditation4 return the same unmodified meditation payload as "all".
            pageRequest.equals("Meditation", true) && pageRequestWithFilter.equals("Meditation2", true) -> getSandwichPageMeditation
            pageRequest.equals("Meditation", true) && pageRequestWithFilter.equals("Meditation3", true) -> getSandwichPageMeditation
            // This is the last accepted pair. Any other category, filter or trailing text falls
            // through to the empty string, the same result for every unrecognised input.
            pageRequest.equals("Meditation", true) && pageRequestWithFilter.equals("Meditation4", true) -> getSandwichPageMeditation
            else -> ""
        }
    }

    /**
     * A raw string, so its leading and trailing newlines and indentation are part of the value.
     * JSON parsers skip that whitespace, and a "$" followed by a name would be interpolated. The
     * six titles are "All", "Recommended" and "Exercise1" to "Exercise4". dimension_option_id
     * repeats, with 8 on four entries, so it does not single out a filter. getSandwichPage tells
     * filters apart by the title words instead.
     */
    val getListOfFiltersForExercise =
        """
{
  "filters": [
    { "title": "All", "dimension_option_id": 7 },
    { "title": "Recommended", "dimension_option_id": 8 },
    { "title": "Exercise1", "dimension_option_id": 8 },
    { "title": "Exercise2", "dimension_option_id": 8 },
    { "title": "Exercise3", "dimension_option_id": 8 },
    { "title": "Exercise4", "dimension_option_id": 9 }
  ]
}
"""
    /**
     * Same shape as the exercise list, with numbered titles prefixed "FocusMusic".
     */
    val getListOfFiltersForFocusMusic =
        """
{
  "filters": [
    { "title": "All", "dimension_option_id": 7 },
    { "title": "Recommended", "dimension_option_id": 8 },
    { "title": "FocusMusic1", "dimension_option_id": 8 },
    { "title": "FocusMusic2", "dimension_option_id": 8 },
    { "title": "FocusMusic3", "dimension_option_id": 8 },
    { "title": "FocusMusic4", "dimension_option_id": 9 }
  ]
}
"""
    /**
     * Same shape as the exercise list. The titles "Sleep1" to "Sleep4" are the filter values the
     * sleep branches of getSandwichPage compare against, ignoring case.
     */
    val getListOfFiltersForSleep =
        """
{
  "filters": [
    { "title": "All", "dimension_option_id": 7 },
    { "title": "Recommended", "dimension_option_id": 8 },
    { "title": "Sleep1", "dimension_option_id": 8 },
    { "title": "Sleep2", "dimension_option_id": 8 },
    { "title": "Sleep3", "dimension_option_id": 8 },
    { "title": "Sleep4", "dimension_option_id": 9 }
  ]
}
"""
    /**
     * The opening quotes are indented differently from the other lists, but only the text between
     * the quotes forms the value. The titles "Meditation1" to "Meditation4" pair with the
     * meditation branches of getSandwichPage.
     */
    val getListOfFiltersForMeditation =
 """
{
  "filters": [
    { "title": "All", "dimension_option_id": 7 },
    { "title": "Recommended", "dimension_option_id": 8 },
    { "title": "Meditation1", "dimension_option_id": 8 },
    { "title": "Meditation2", "dimension_option_id": 8 },
    { "title": "Meditation3", "dimension_option_id": 8 },
    { "title": "Meditation4", "dimension_option_id": 9 }
  ]
}
"""
    /**
     * A "sections" array of four entries, in the order single/vertical, Collection/horizontal,
     * Collection/vertical, single/horizontal. Each entry holds two items, with ids 7 and 8.
     * "single" items carry a video media entry with playlist_url and a dimensions list.
     * "Collection" items carry description, count, a "new" flag written as the string "true", and
     * an image media entry with url. The recommended and exercise1 filters rewrite this text, so
     * new content should avoid the words horizontal and vertical.
     */
    val getSandwichPageExerciseRecommended =
    """
{
    "sections": [
        {
            "title": "Top picks for Emily",
            "subtitle": "",
            "widget_type": "single",
            "widget_element": "Workout",
            "widget_layout": "vertical",
            "data": [
                {
                    "id": 7,
                    "type": "Workout",
                    "title": "Workout title",
                    "subtitle": "Rack your workout with body toning movesRack your workout with body toning moves",
                    "media": [
                        {
                            "type": "video",
                            "language": "en",
                            "format": "landscape",
                            "playlist_url": "cloudfront.com/welvolor/1/playlist.m3u8"
                        }
                    ],
                    "dimensions": [
                        {
                            "key": "duration",
                            "value": "long"
                        }
                    ]
                },
                {
                    "id": 8,
                    "type": "Workout",
                    "title": "Workout title",
                    "subtitle": "Rack your workout with body toning movesRack your workout with body toning moves",
                    "media": [
                        {
                            "type": "video",
                            "language": "en",
                            "format": "landscape",
                            "playlist_url": "cloudfront.com/welvolor/1/playlist.m3u8"
                        }
                    ],
                    "dimensions": [
                        {
                            "key": "duration",
                            "value": "long"
                        }
                    ]
                }
            ]
        },
        {
            "title": "Recently added workout collections",
            "subtitle": "",
            "widget_type": "Collection",
            "widget_element": "Workout",
            "widget_layout": "horizontal",
            "data": [
                {
                    "id": 7,
                    "type": "Collection",
                    "title": "Tight n Toned",
                    "subtitle": "Rack your workout with body toning moves",
                    "description": "Mussum Ipsum, cacilds vidis litro abertis. Mais vale um bebadis conhecidiss, que um alcoolatra anonimis. Diuretics paradis num copo é motivis de denguis. Atirei o pau no gatis, per gatis num morreus. Detraxit consequat et quo num tendi nada.",
                    "count": 12,
                    "new": "true",
                    "media": [
                        {
                            "type": "image",
                            "format": "thumb",
                            "url": "cloudfront.com/welvolor/1/image.png"
                        }
                    ]
                },
                  {
                    "id": 8,
                    "type": "Collection",
                    "title": "Super Colection 1",
                    "subtitle": "Rack your workout with body toning movesRack your workout with body toning moves",
                    "description": "Mussum Ipsum, cacilds vidis litro abertis. Mais vale um bebadis conhecidiss, que um alcoolatra anonimis. Diuretics paradis num copo é motivis de denguis. Atirei o pau no gatis, per gatis num morreus. Detraxit consequat et quo num tendi nada.",
                    "count": 12,
                    "new": "true",
                    "media": [
                        {
                            "type": "image",
                            "format": "thumb",
                            "url": "cloudfront.com/welvolor/1/image.png"
                        }
                    ]
                }
            ]
        },
        {
            "title": "Old workout collections",
            "subtitle": "",
            "widget_type": "Collection",
            "widget_element": "Workout",
            "widget_layout": "vertical",
            "data": [
                {
                    "id": 7,
                    "type": "Collection",
                    "title": "Tight n Toned",
                    "subtitle": "Rack your workout with body toning moves",
                    "description": "Mussum Ipsum, cacilds vidis litro abertis. Mais vale um bebadis conhecidiss, que um alcoolatra anonimis. Diuretics paradis num copo é motivis de denguis. Atirei o pau no gatis, per gatis num morreus. Detraxit consequat et quo num tendi nada.",
                    "count": 12,
                    "new": "true",
                    "media": [
                        {
                            "type": "image",
                            "format": "thumb",
                            "url": "cloudfront.com/welvolor/1/image.png"
                        }
                    ]
                },
                  {
                    "id": 8,
                    "type": "Collection",
                    "title": "Super Colection 1",
                    "subtitle": "Rack your workout with body toning movesRack your workout with body toning moves",
                    "description": "Mussum Ipsum, cacilds vidis litro abertis. Mais vale um bebadis conhecidiss, que um alcoolatra anonimis. Diuretics paradis num copo é motivis de denguis. Atirei o pau no gatis, per gatis num morreus. Detraxit consequat et quo num tendi nada.",
                    "count": 12,
                    "new": "true",
                    "media": [
                        {
                            "type": "image",
                            "format": "thumb",
                            "url": "cloudfront.com/welvolor/1/image.png"
                        }
                    ]
                }
            ]
        },
        {
            "title": "Top picks for Emily",
            "subtitle": "",
            "widget_type": "single",
            "widget_element": "Workout",
            "widget_layout": "horizontal",
            "data": [
                {
                    "id": 7,
                    "type": "Workout",
                    "title": "Workout title with body toning moves super",
                    "subtitle" :"Rack your workout with body toning movesRack your workout with body toning moves",
                    "media": [
                        {
                            "type": "video",
                            "language": "en",
                            "format": "landscape",
                            "playlist_url": "cloudfront.com/welvolor/1/playlist.m3u8"
                        }
                    ],
                    "dimensions": [
                        {
                            "key": "duration",
                            "value": "long"
                        }
                    ]
                },
                {
                    "id": 8,
                    "type": "Workout",
                    "title": "Workout title",
                    "subtitle": "Workout subtitle",
                    "media": [
                        {
                            "type": "video",
                            "language": "en",
                            "format": "landscape",
                            "playlist_url": "cloudfront.com/welvolor/1/playlist.m3u8"
                        }
                    ],
                    "dimensions": [
                        {
                            "key": "duration",
                            "value": "long"
                        }
                    ]
                }
            ]
        }
    ]
}
"""
    /**
     * Same item shapes as the exercise page, but the sections run single/vertical,
     * single/horizontal, Collection/horizontal, Collection/vertical. Because the layouts are split
     * two and two, the recommended and Sleep1 filters each change two sections.
     */
    val getSandwichPageSleep =
        """
{
    "sections": [
        {
            "title": "Top picks for Sleep",
            "subtitle": "",
            "widget_type": "single",
            "widget_element": "Workout",
            "widget_layout": "vertical",
            "data": [
                {
                    "id": 7,
                    "type": "Workout",
                    "title": "Workout title",
                    "subtitle": "Workout subtitle",
                    "media": [
                        {
                            "type": "video",
                            "language": "en",
                            "format": "landscape",
                            "playlist_url": "cloudfront.com/welvolor/1/playlist.m3u8"
                        }
                    ],
                    "dimensions": [
                        {
                            "key": "duration",
                            "value": "long"
                        }
                    ]
                },
                {
                    "id": 8,
                    "type": "Workout",
                    "title": "Workout title",
                    "subtitle": "Workout subtitle",
                    "media": [
                        {
                            "type": "video",
                            "language": "en",
                            "format": "landscape",
                            "playlist_url": "cloudfront.com/welvolor/1/playlist.m3u8"
                        }
                    ],
                    "dimensions": [
                        {
                            "key": "duration",
                            "value": "long"
                        }
                    ]
                }
            ]
        },
        {
            "title": "Top picks for Emily",
            "subtitle": "",
            "widget_type": "single",
            "widget_element": "Workout",
            "widget_layout": "horizontal",
            "data": [
                {
                    "id": 7,
                    "type": "Workout",
                    "title": "Workout title",
                    "subtitle": "Workout subtitle",
                    "media": [
                        {
                            "type": "video",
                            "language": "en",
                            "format": "landscape",
                            "playlist_url": "cloudfront.com/welvolor/1/playlist.m3u8"
                        }
                    ],
                    "dimensions": [
                        {
                            "key": "duration",
                            "value": "long"
                        }
                    ]
                },
                {
                    "id": 8,
                    "type": "Workout",
                    "title": "Workout title",
                    "subtitle": "Workout subtitle",
                    "media": [
                        {
                            "type": "video",
                            "language": "en",
                            "format": "landscape",
                            "playlist_url": "cloudfront.com/welvolor/1/playlist.m3u8"
                        }
                    ],
                    "dimensions": [
                        {
                            "key": "duration",
                            "value": "long"
                        }
                    ]
                }
            ]
        },
        {
            "title": "Recently added workout collections",
            "subtitle": "",
            "widget_type": "Collection",
            "widget_element": "Workout",
            "widget_layout": "horizontal",
            "data": [
                {
                    "id": 7,
                    "type": "Collection",
                    "title": "Tight n Toned",
                    "subtitle": "Rack your workout with body toning moves",
                    "description": "Mussum Ipsum, cacilds vidis litro abertis. Mais vale um bebadis conhecidiss, que um alcoolatra anonimis. Diuretics paradis num copo é motivis de denguis. Atirei o pau no gatis, per gatis num morreus. Detraxit consequat et quo num tendi nada.",
                    "count": 12,
                    "new": "true",
                    "media": [
                        {
                            "type": "image",
                            "format": "thumb",
                            "url": "cloudfront.com/welvolor/1/image.png"
                        }
                    ]
                },
                  {
                    "id": 8,
                    "type": "Collection",
                    "title": "Super Colection 1",
                    "subtitle": "Rack your workout with body toning movesRack your workout with body toning moves",
                    "description": "Mussum Ipsum, cacilds vidis litro abertis. Mais vale um bebadis conhecidiss, que um alcoolatra anonimis. Diuretics paradis num copo é motivis de denguis. Atirei o pau no gatis, per gatis num morreus. Detraxit consequat et quo num tendi nada.",
                    "count": 12,
                    "new": "true",
                    "media": [
                        {
                            "type": "image",
                            "format": "thumb",
                            "url": "cloudfront.com/welvolor/1/image.png"
                        }
                    ]
                }
            ]
        },
        {
            "title": "Old workout collections",
            "subtitle": "",
            "widget_type": "Collection",
            "widget_element": "Workout",
            "widget_layout": "vertical",
            "data": [
                {
                    "id": 7,
                    "type": "Collection",
                    "title": "Tight n Toned",
                    "subtitle": "Rack your workout with body toning moves",
                    "description": "Mussum Ipsum, cacilds vidis litro abertis. Mais vale um bebadis conhecidiss, que um alcoolatra anonimis. Diuretics paradis num copo é motivis de denguis. Atirei o pau no gatis, per gatis num morreus. Detraxit consequat et quo num tendi nada.",
                    "count": 12,
                    "new": "true",
                    "media": [
                        {
                            "type": "image",
                            "format": "thumb",
                            "url": "cloudfront.com/welvolor/1/image.png"
                        }
                    ]
                },
                  {
                    "id": 8,
                    "type": "Collection",
                    "title": "Super Colection 1",
                    "subtitle": "Rack your workout with body toning movesRack your workout with body toning moves",
                    "description": "Mussum Ipsum, cacilds vidis litro abertis. Mais vale um bebadis conhecidiss, que um alcoolatra anonimis. Diuretics paradis num copo é motivis de denguis. Atirei o pau no gatis, per gatis num morreus. Detraxit consequat et quo num tendi nada.",
                    "count": 12,
                    "new": "true",
                    "media": [
                        {
                            "type": "image",
                            "format": "thumb",
                            "url": "cloudfront.com/welvolor/1/image.png"
                        }
                    ]
                }
            ]
        }
    ]
}
"""
    /**
     * Same section order as the exercise page, single/vertical, Collection/horizontal,
     * Collection/vertical, single/horizontal, with different section titles. It is served for the
     * category "Music", not "FocusMusic".
     */
    val getSandwichPageForFocusMusic =
        """
{
    "sections": [
        {
            "title": "Top picks Focus Music",
            "subtitle": "",
            "widget_type": "single",
            "widget_element": "Workout",
            "widget_layout": "vertical",
            "data": [
                {
                    "id": 7,
                    "type": "Workout",
                    "title": "Workout title",
                    "subtitle": "Workout subtitle",
                    "media": [
                        {
                            "type": "video",
                            "language": "en",
                            "format": "landscape",
                            "playlist_url": "cloudfront.com/welvolor/1/playlist.m3u8"
                        }
                    ],
                    "dimensions": [
                        {
                            "key": "duration",
                            "value": "long"
                        }
                    ]
                },
                {
                    "id": 8,
                    "type": "Workout",
                    "title": "Workout title",
                    "subtitle": "Workout subtitle",
                    "media": [
                        {
                            "type": "video",
                            "language": "en",
                            "format": "landscape",
                            "playlist_url": "cloudfront.com/welvolor/1/playlist.m3u8"
                        }
                    ],
                    "dimensions": [
                        {
                            "key": "duration",
                            "value": "long"
                        }
                    ]
                }
            ]
        },
        {
            "title": "Recently added workout collections",
            "subtitle": "",
            "widget_type": "Collection",
            "widget_element": "Workout",
            "widget_layout": "horizontal",
            "data": [
                {
                    "id": 7,
                    "type": "Collection",
                    "title": "Tight n Toned",
                    "subtitle": "Rack your workout with body toning moves",
                    "description": "Mussum Ipsum, cacilds vidis litro abertis. Mais vale um bebadis conhecidiss, que um alcoolatra anonimis. Diuretics paradis num copo é motivis de denguis. Atirei o pau no gatis, per gatis num morreus. Detraxit consequat et quo num tendi nada.",
                    "count": 12,
                    "new": "true",
                    "media": [
                        {
                            "type": "image",
                            "format": "thumb",
                            "url": "cloudfront.com/welvolor/1/image.png"
                        }
                    ]
                },
                  {
                    "id": 8,
                    "type": "Collection",
                    "title": "Super Colection 1",
                    "subtitle": "Rack your workout with body toning movesRack your workout with body toning moves",
                    "description": "Mussum Ipsum, cacilds vidis litro abertis. Mais vale um bebadis conhecidiss, que um alcoolatra anonimis. Diuretics paradis num copo é motivis de denguis. Atirei o pau no gatis, per gatis num morreus. Detraxit consequat et quo num tendi nada.",
                    "count": 12,
                    "new": "true",
                    "media": [
                        {
                            "type": "image",
                            "format": "thumb",
                            "url": "cloudfront.com/welvolor/1/image.png"
                        }
                    ]
                }
            ]
        },
        {
            "title": "Old workout collections",
            "subtitle": "",
            "widget_type": "Collection",
            "widget_element": "Workout",
            "widget_layout": "vertical",
            "data": [
                {
                    "id": 7,
                    "type": "Collection",
                    "title": "Tight n Toned",
                    "subtitle": "Rack your workout with body toning moves",
                    "description": "Mussum Ipsum, cacilds vidis litro abertis. Mais vale um bebadis conhecidiss, que um alcoolatra anonimis. Diuretics paradis num copo é motivis de denguis. Atirei o pau no gatis, per gatis num morreus. Detraxit consequat et quo num tendi nada.",
                    "count": 12,
                    "new": "true",
                    "media": [
                        {
                            "type": "image",
                            "format": "thumb",
                            "url": "cloudfront.com/welvolor/1/image.png"
                        }
                    ]
                },
                  {
                    "id": 8,
                    "type": "Collection",
                    "title": "Super Colection 1",
                    "subtitle": "Rack your workout with body toning movesRack your workout with body toning moves",
                    "description": "Mussum Ipsum, cacilds vidis litro abertis. Mais vale um bebadis conhecidiss, que um alcoolatra anonimis. Diuretics paradis num copo é motivis de denguis. Atirei o pau no gatis, per gatis num morreus. Detraxit consequat et quo num tendi nada.",
                    "count": 12,
                    "new": "true",
                    "media": [
                        {
                            "type": "image",
                            "format": "thumb",
                            "url": "cloudfront.com/welvolor/1/image.png"
                        }
                    ]
                }
            ]
        },
        {
            "title": "Top picks for Emily",
            "subtitle": "",
            "widget_type": "single",
            "widget_element": "Workout",
            "widget_layout": "horizontal",
            "data": [
                {
                    "id": 7,
                    "type": "Workout",
                    "title": "Workout title",
                    "subtitle": "Workout subtitle",
                    "media": [
                        {
                            "type": "video",
                            "language": "en",
                            "format": "landscape",
                            "playlist_url": "cloudfront.com/welvolor/1/playlist.m3u8"
                        }
                    ],
                    "dimensions": [
                        {
                            "key": "duration",
                            "value": "long"
                        }
                    ]
                },
                {
                    "id": 8,
                    "type": "Workout",
                    "title": "Workout title",
                    "subtitle": "Workout subtitle",
                    "media": [
                        {
                            "type": "video",
                            "language": "en",
                            "format": "landscape",
                            "playlist_url": "cloudfront.com/welvolor/1/playlist.m3u8"
                        }
                    ],
                    "dimensions": [
                        {
                            "key": "duration",
                            "value": "long"
                        }
                    ]
                }
            ]
        }
    ]
}
"""
    /**
     * Differs from the exercise page in order: the two Collection sections come vertical first,
     * then horizontal. That gives two vertical sections followed by two horizontal ones, each
     * section holding the items with ids 7 and 8.
     */
    val getSandwichPageMeditation =
    """
{
    "sections": [
        {
            "title": "Top picks for Meditation",
            "subtitle": "",
            "widget_type": "single",
            "widget_element": "Workout",
            "widget_layout": "vertical",
            "data": [
                {
                    "id": 7,
                    "type": "Workout",
                    "title": "Workout title",
                    "subtitle": "Workout subtitle",
                    "media": [
                        {
                            "type": "video",
                            "language": "en",
                            "format": "landscape",
                            "playlist_url": "cloudfront.com/welvolor/1/playlist.m3u8"
                        }
                    ],
                    "dimensions": [
                        {
                            "key": "duration",
                            "value": "long"
                        }
                    ]
                },
                {
                    "id": 8,
                    "type": "Workout",
                    "title": "Workout title",
                    "subtitle": "Workout subtitle",
                    "media": [
                        {
                            "type": "video",
                            "language": "en",
                            "format": "landscape",
                            "playlist_url": "cloudfront.com/welvolor/1/playlist.m3u8"
                        }
                    ],
                    "dimensions": [
                        {
                            "key": "duration",
                            "value": "long"
                        }
                    ]
                }
            ]
        },
        {
            "title": "Old workout collections",
            "subtitle": "",
            "widget_type": "Collection",
            "widget_element": "Workout",
            "widget_layout": "vertical",
            "data": [
                {
                    "id": 7,
                    "type": "Collection",
                    "title": "Tight n Toned",
                    "subtitle": "Rack your workout with body toning moves",
                    "description": "Mussum Ipsum, cacilds vidis litro abertis. Mais vale um bebadis conhecidiss, que um alcoolatra anonimis. Diuretics paradis num copo é motivis de denguis. Atirei o pau no gatis, per gatis num morreus. Detraxit consequat et quo num tendi nada.",
                    "count": 12,
                    "new": "true",
                    "media": [
                        {
                            "type": "image",
                            "format": "thumb",
                            "url": "cloudfront.com/welvolor/1/image.png"
                        }
                    ]
                },
                  {
                    "id": 8,
                    "type": "Collection",
                    "title": "Super Colection 1",
                    "subtitle": "Rack your workout with body toning movesRack your workout with body toning moves",
                    "description": "Mussum Ipsum, cacilds vidis litro abertis. Mais vale um bebadis conhecidiss, que um alcoolatra anonimis. Diuretics paradis num copo é motivis de denguis. Atirei o pau no gatis, per gatis num morreus. Detraxit consequat et quo num tendi nada.",
                    "count": 12,
                    "new": "true",
                    "media": [
                        {
                            "type": "image",
                            "format": "thumb",
                            "url": "cloudfront.com/welvolor/1/image.png"
                        }
                    ]
                }
            ]
        },
        {
            "title": "Recently added workout collections",
            "subtitle": "",
            "widget_type": "Collection",
            "widget_element": "Workout",
            "widget_layout": "horizontal",
            "data": [
                {
                    "id": 7,
                    "type": "Collection",
                    "title": "Tight n Toned",
                    "subtitle": "Rack your workout with body toning moves",
                    "description": "Mussum Ipsum, cacilds vidis litro abertis. Mais vale um bebadis conhecidiss, que um alcoolatra anonimis. Diuretics paradis num copo é motivis de denguis. Atirei o pau no gatis, per gatis num morreus. Detraxit consequat et quo num tendi nada.",
                    "count": 12,
                    "new": "true",
                    "media": [
                        {
                            "type": "image",
                            "format": "thumb",
                            "url": "cloudfront.com/welvolor/1/image.png"
                        }
                    ]
                },
                  {
                    "id": 8,
                    "type": "Collection",
                    "title": "Super Colection 1",
                    "subtitle": "Rack your workout with body toning movesRack your workout with body toning moves",
                    "description": "Mussum Ipsum, cacilds vidis litro abertis. Mais vale um bebadis conhecidiss, que um alcoolatra anonimis. Diuretics paradis num copo é motivis de denguis. Atirei o pau no gatis, per gatis num morreus. Detraxit consequat et quo num tendi nada.",
                    "count": 12,
                    "new": "true",
                    "media": [
                        {
                            "type": "image",
                            "format": "thumb",
                            "url": "cloudfront.com/welvolor/1/image.png"
                        }
                    ]
                }
            ]
        },
        {
            "title": "Top picks for Emily",
            "subtitle": "",
            "widget_type": "single",
            "widget_element": "Workout",
            "widget_layout": "horizontal",
            "data": [
                {
                    "id": 7,
                    "type": "Workout",
                    "title": "Workout title",
                    "subtitle": "Workout subtitle",
                    "media": [
                        {
                            "type": "video",
                            "language": "en",
                            "format": "landscape",
                            "playlist_url": "cloudfront.com/welvolor/1/playlist.m3u8"
                        }
                    ],
                    "dimensions": [
                        {
                            "key": "duration",
                            "value": "long"
                        }
                    ]
                },
                {
                    "id": 8,
                    "type": "Workout",
                    "title": "Workout title",
                    "subtitle": "Workout subtitle",
                    "media": [
                        {
                            "type": "video",
                            "language": "en",
                            "format": "landscape",
                            "playlist_url": "cloudfront.com/welvolor/1/playlist.m3u8"
                        }
                    ],
                    "dimensions": [
                        {
                            "key": "duration",
                            "value": "long"
                        }
                    ]
                }
            ]
        }
    ]
}
"""

}

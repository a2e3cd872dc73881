/*
 * Combines ten feature injector interfaces into one type. Whatever implements ModulesInjector must
 * satisfy every one of them, so a single object can serve all of these features.
 */
package com.lorbetra.welvolor

import com.lorbetra.welvolor.appupdater.AppUpdateInjector
import com.lorbetra.welvolor.debugmenu.di.DebugMenuInjector
import com.lorbetra.welvolor.di.DaypartingInjector
import com.lorbetra.welvolor.musicplayer.MusicServiceInjector
import com.lorbetra.welvolor.npsrating.di.NPSInjector
import com.lorbetra.welvolor.offlineplayback.di.DownloadWorkoutServiceInjector
import com.lorbetra.welvolor.recipedetail.di.RecipeDetailsInjector
import com.lorbetra.welvolor.sandwichpages.di.SandwichPagesInjector
import com.lorbetra.welvolor.search.di.SearchInjector
import com.lorbetra.welvolor.sharing.di.SharingActivityInjector

interface ModulesInjector :
        MusicServiceInjector,
        NPSInjector,
        DaypartingInjector,
        AppUpdateInjector,
        SandwichPagesInjector,
        DebugMenuInjector,
        RecipeDetailsInjector,
        SearchInjector,
        SharingActivityInjector,
        DownloadWorkoutServiceInjector

/*
 * Applies the language stored in default shared preferences to a context's resources, and also to
 * its application context when that is a different object. The stored code is mapped from its
 * legacy form and turned into a language-only Locale. That Locale is set as the JVM default, and
 * it is written into the resource configuration only when the current first locale differs.
 */
package com.lorbetra.welvolor.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.preference.PreferenceManager
import java.util.LinkedHashSet
import java.util.Locale

class LocaleUpdaterImpl() : LocaleUpdater {
  private fun getLocaleCompat(config: Configuration): Locale {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      config.locales[0]
    } else {
      config.locale
    }
  }

  @SuppressLint("NewApi")
  private fun setLocaleForApi24(config: Configuration, target: Locale) {
    // LinkedHashSet keeps insertion order and drops duplicates, so the target comes first and the
    // system defaults follow. Example: target fr with defaults [en, fr] gives [fr, en].
    val set = LinkedHashSet<Locale>()
    val all = LocaleList.getDefault()
    val locales = arrayOf(target)
    set.addAll(locales)

    for (i in 0 until all.size()) {
      set.add(all[i])
    }

    config.setLocales(LocaleList(*set.toTypedArray<Locale>()))
  }

  private fun updateResources(context: Context, locale: Locale) {
    // The JVM default is set even when the check below skips the configuration update.
    Locale.setDefault(locale)

    val res = context.getResources()
    val configuration = res.configuration

    val newLocale = getLocaleCompat(configuration)

    // Only the first configured locale is compared; the change is made on a copy of the
    // configuration and then pushed with updateConfiguration.
    if (newLocale != locale) {
      val config = Configuration(res.configuration)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        setLocaleForApi24(config, locale)
      } else {
        config.locale = locale
      }
      res.updateConfiguration(config, res.displayMetrics)
    }
  }

  private fun verifyLanguage(lang: String): String {
    // Map legacy ISO 639 language codes to their current forms
    if (lang == "in") {
      return "id"
    } else if (lang == "iw") {
      return "he"
    } else if (lang == "ji") {
      return "yi"
    }
    return lang
  }

  override fun updateLocale(context: Context) {
    val sp = PreferenceManager.getDefaultSharedPreferences(context)
    // overwrite locale if the user was using the app in another language
    val userLang = sp.getString("db_user_lang", null) ?: return
    val lang = verifyLanguage(userLang)
    val otherLocale = Locale(lang)

    // Update the given context's configuration
    updateResources(context, otherLocale)

    val appContext = context.applicationContext
    if (appContext !== context) {
      updateResources(appContext, otherLocale)
    }
  }
}

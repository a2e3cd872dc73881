/*
 * Declares the two sides of the share screen: the view supplies a screenshot and shows or launches
 * what it is handed, while the presenter turns text or bitmaps into share actions.
 */
package com.lorbetra.welvolor.sharing.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap

import com.facebook.share.model.SharePhotoContent

interface ShareActivityContract {
    interface View {
        /**
         * May return null, so callers must handle a missing screenshot.
         */
        fun getScreenshot(): Bitmap?
        fun showFacebookDialog(content: SharePhotoContent)
        fun startSharingIntent(intent: Intent)
    }

    interface Presenter {
        fun attach(view: View)
        fun detach()

        fun isPackageInstalled(name: String, packageManager: PackageManager): Boolean
        fun share(text: String)
        fun shareToFacebook(photoBmp: Bitmap, tag: String)
        fun shareToFacebookStories(photoBmp: Bitmap)
        fun shareToInstagramPost(bmpImage: Bitmap)
        fun shareToInstagramStory(bmpImage: Bitmap)
    }
}

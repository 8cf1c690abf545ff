/*
 * Static helpers to copy text, open a URL held in a string resource, show a short toast, and start
 * a mail to the contact address.
 */
package com.pelvivia.nativetools.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.getSystemService
import com.pelvivia.nativetools.R

object AppUtils {

    @JvmStatic
    fun copy(context: Context, text: String) {
        // The null label gives the clip no description; a missing clipboard service throws a
        // NullPointerException.
        context.getSystemService<ClipboardManager>()!!.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    @JvmStatic
    fun browse(context: Context, @StringRes url: Int) {
        // If no app can handle the URL, startActivity throws ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(url))))
    }

    @JvmStatic
    fun toast(context: Context, @StringRes text: Int) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun onDonateNotFound(context: Context) {
        // Uses a mailto: URI so only mail apps match SENDTO.
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.contact_email))))
    }
}

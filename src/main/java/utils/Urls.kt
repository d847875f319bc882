/*
 * Helpers that read a URL's host and test MIME type prefixes; a null type counts as no match.
 */
package utils

import android.net.Uri

fun String.host(): String = Uri.parse(this).host.orEmpty()

/**
 * Keeps the last two host labels, so "m.example.com" gives "example.com"; a URL without a host
 * gives an empty string.
 */
fun String.secondLevelDomain(): String = host().split('.').takeLast(2).joinToString(".")

fun isVideoMimeType(mimeType: String?) = mimeType?.startsWith("video/") == true

fun isImageMimeType(mimeType: String?) = mimeType?.startsWith("image/") == true

fun isAudioMimeType(mimeType: String?) = mimeType?.startsWith("audio/") == true

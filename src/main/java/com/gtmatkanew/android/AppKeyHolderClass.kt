/*
 * Holds the app key that RetrofitClient.request puts into every request body.
 */
package com.gtmatkanew.android

object AppKeyHolderClass {
    const val appKey = "fastapppp-android"
}

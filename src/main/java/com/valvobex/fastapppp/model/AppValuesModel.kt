/*
 * Holds app-wide settings: a status flag plus deposit and bid limits, where only the minimum
 * deposit is non-null.
 */
package com.valvobex.fastapppp.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the JSON key named in its annotation, so a key spelled differently
 * leaves that field unfilled.
 */
data class AppValuesModel(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("min_deposite")
    val minDeposit: String,
    @SerializedName("max_deposite")
    val maxDeposit: String?,
    @SerializedName("min_bid_amount")
    val minBidAmount: String?,
    @SerializedName("max_bid_amount")
    val maxBidAmount: String?
)

/*
 * Gson-mapped response with a status flag and deposit bounds, where, unlike AppValuesModel, the
 * maximum is non-null.
 */
package com.valvobex.fastapppp.model

import com.google.gson.annotations.SerializedName

data class CurrentDateResponse(
   @SerializedName("min_deposite")
   val minDeposit: String,
   @SerializedName("max_deposite")
   val maxDeposit: String,
   @SerializedName("status")
   val status: Boolean
)

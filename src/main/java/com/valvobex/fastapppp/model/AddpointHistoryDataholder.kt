/*
 * Holds one deposit history entry, every field kept as a plain string with no parsing.
 */
package com.valvobex.fastapppp.model

data class AddpointHistoryDataholder(
    val amount: String,
    val txn_id: String,
    val payment_method: String,
    val insert_date: String,
    val point_status: String,
    val deposit_type: String,
    val reject_remark: String
)

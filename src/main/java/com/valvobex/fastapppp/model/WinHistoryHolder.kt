/*
 * Holds one win record, with amount, transaction details, request number, game, session and date,
 * each kept as an unparsed string.
 */
package com.valvobex.fastapppp.model

data class WinHistoryHolder(
    val pana_type: String,
    val winamount: String,
    val transaction_type:String,
    val transaction_note: String,
    val amount_status: String,
    val wining_date: String,
    val tx_request_number: String,
    val gamename: String,
    val sessiontype: String
)

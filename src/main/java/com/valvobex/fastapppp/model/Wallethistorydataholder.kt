/*
 * Holds one wallet transaction's amount, note, status, type and date, all as strings.
 */
package com.valvobex.fastapppp.model

data class Wallethistorydataholder(
    val transfer_amount: String,
    val transaction_note: String,
    val amount_status: String,
    val transaction_type: String,
    val insert_date: String
)

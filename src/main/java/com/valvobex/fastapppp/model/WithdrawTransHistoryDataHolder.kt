/*
 * Mutable holder for one withdrawal request, including its status, remark and receipt URL string.
 */
package com.valvobex.fastapppp.model

data class WithdrawTransHistoryDataHolder(
    var request_no: String,
    var request_amount: String,
    var request_status: String,
    var payment_mode: String,
    var remark: String,
    var insert_date: String,
    var paymentReceipt_url: String
)

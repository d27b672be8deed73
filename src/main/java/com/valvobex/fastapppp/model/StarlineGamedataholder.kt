/*
 * Read-only holder for one game's id, name, message, status, open and close results, and open
 * time.
 */
package com.valvobex.fastapppp.model

data class StarlineGamedataholder(
    val game_id: String,
    val game_name: String,
    val msg: String,
    val msg_status: String,
    val open_result: String,
    val close_result: String,
    val opentime: String
)

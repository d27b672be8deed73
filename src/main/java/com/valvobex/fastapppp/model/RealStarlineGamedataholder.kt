/*
 * Same fields as StarlineGamedataholder but declared var, so each can be reassigned after
 * construction.
 */
package com.valvobex.fastapppp.model

data class RealStarlineGamedataholder(
    var game_id: String,
    var game_name: String,
    var msg: String,
    var msg_status: String,
    var open_result: String,
    var close_result: String,
    var opentime: String
)

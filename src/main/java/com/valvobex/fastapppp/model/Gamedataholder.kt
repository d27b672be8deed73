/*
 * Holds one game's open and close times, name, scorecard, status fields, web URL and id, all as
 * unparsed strings.
 */
package com.valvobex.fastapppp.model

data class Gamedataholder(
    val opentime: String,
    val closetime: String,
    val gamename: String,
    val scorecard: String,
    val marketstatus: String,
    val weburl: String,
    val marketstate: String,
    val game_id: String,
    val betting_status: String,
)

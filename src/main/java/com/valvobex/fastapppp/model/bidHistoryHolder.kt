/*
 * Holds one bid's game, pana, digits, date, points and session, all kept as strings.
 */
package com.valvobex.fastapppp.model

data class bidHistoryHolder(
    val game_name: String,
    val pana: String,
    val bid_date: String,
    val points: String,
    val session_type: String,
    val openndigit: String,
    val closedigit: String
)

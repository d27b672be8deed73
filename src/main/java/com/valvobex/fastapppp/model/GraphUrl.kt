/*
 * Pairs a game name with a web URL string.
 */
package com.valvobex.fastapppp.model

data class GraphUrl(
    val gameName: String,
    val webUrl: String
)

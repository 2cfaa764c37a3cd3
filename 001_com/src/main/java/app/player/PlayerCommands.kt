/*
 * Wraps Player.isCommandAvailable, imported as e3_2, in six top-level functions, one for each
 * command number. Nothing is cached, so each result reflects the player's commands at the moment
 * of the call.
 */
package app.player

import com.google.android.exoplayer2.Player as e3_2

/**
 * Each helper only forwards its fixed number to isCommandAvailable and returns the result.
 */
fun isCommand20Available(player: e3_2): Boolean {
    return player.isCommandAvailable(20)
}


fun isCommand16Available(player: e3_2): Boolean {
    return player.isCommandAvailable(16)
}

fun isCommand1Available(player: e3_2): Boolean {
    return player.isCommandAvailable(1)
}

fun isCommand2Available(player: e3_2): Boolean {
    return player.isCommandAvailable(2)
}

fun isCommand10Available(player: e3_2): Boolean {
    return player.isCommandAvailable(10)
}

fun isCommand17Available(player: e3_2): Boolean {
    return player.isCommandAvailable(17)
}

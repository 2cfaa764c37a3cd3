package app.player

import com.google.android.exoplayer2.e3_2

/**
 * Each helper only forwards its fixed number to J and returns the result.
 */
fun e3_2.isCommand20Available(): Boolean {
    return J(20)
}


fun e3_2.isCommand16Available(): Boolean {
    return J(16)
}

fun e3_2.isCommand1Available(): Boolean {
    return J(1)
}

fun e3_2.isCommand2Available(): Boolean {
    return J(2)
}

fun e3_2.isCommand10Available(): Boolean {
    return J(10)
}

fun e3_2.isCommand17Available(): Boolean {
    return J(17)
}

package app.account2

/**
 * Five singleton network states, each carrying a private integer code from 0 to 4.
 */
sealed class NetType(private val code: Int) {
    object UnknownNetType: NetType(0);
    object NoNetType: NetType(1);
    object CellularNetType: NetType(2);
    object WifiNetType: NetType(3);
    object EthernetNetType: NetType(4);
    
    companion object
}

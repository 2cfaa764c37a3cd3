/*
 * Requests the car configuration path on DebugSwitch's host, parsing the response into Config.
 */
package api.car

import com.pelvotor.lib.base.bean.Config
import request.BaseRequest
import debug.DebugSwitch

class CarConfigRequest : BaseRequest<Config>(Config::class.java) {
    init {
        setHost(DebugSwitch.getHost())
        setPath("/api/car/conf")
        setRequestMethod(0)
    }
}

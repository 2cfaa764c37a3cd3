/*
 * Builds the request for the "clientDau" path with a BaseBean response. The constructor adds the
 * xposed flag and the carrier name. Each setter stores its value in a field, adds the matching
 * parameter, and returns this so that calls can be chained.
 */
package api.car;

import com.sina.sinaapilib.bean.BaseBean;

import app.fragment.DeviceInfo;
import request.BaseRequest;

public class ClientDauRequest extends BaseRequest {

    private int active;
    private long interval;
    private String adSign;
    private int wphc;
    private String actFrom;

    public ClientDauRequest() {
        super(BaseBean.class);
        setPath("clientDau");
        // The xposed parameter is "1" when app.fragment.DeviceInfo.isHooked() is true and "0"
        // otherwise, so it is present on every request.
        if (DeviceInfo.isHooked()) {
            addParam("xposed", "1");
        } else {
            addParam("xposed", "0");
        }
        addParam("carrier", app.device.DeviceInfo.getCarrierName());
    }

    /**
     * 活跃来源
     */
    public ClientDauRequest setActFrom(final String value) {
        actFrom = value;
        addParam("actFrom", value);
        return this;
    }

    /**
     * 活跃状态
     */
    public ClientDauRequest setActive(final int value) {
        active = value;
        addParam("active", Integer.toString(value));
        return this;
    }

    /**
     * 时间间隔
     */
    public ClientDauRequest setInterval(final long value) {
        interval = value;
        addParam("interval", Long.toString(value));
        return this;
    }

    public ClientDauRequest setAdSign(final String value) {
        adSign = value;
        addParam("adsign", value);
        return this;
    }

    public ClientDauRequest setWphc(final int value) {
        wphc = value;
        addParam("wphc", Integer.toString(value));
        return this;
    }

}

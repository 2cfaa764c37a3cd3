// Stand-in for the sinaapilib request SDK (not served by any registry): error body with the server message.
package com.sina.sinaapilib.bean;

/**
 * Error body: {@code {"status": 40003, "msg": "..."}}.
 */
public class ErrorBean extends BaseBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

// Stand-in for the sinaapilib request SDK (not served by any registry): base of the API response beans.
package com.sina.sinaapilib.bean;

import java.io.Serializable;

/**
 * Top level of a response body: {@code {"status": 0, ...}}. Status 0 means success; the token
 * statuses 40000 to 40003 are read by the app's AccountTokenHandler.
 */
public class BaseBean implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

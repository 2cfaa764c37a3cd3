/*
 * Mutable view of a cookie; CookieValidator.parseAttribute receives it so that each attribute
 * handler can write the property it parses.
 */
package app.cookie3;

import java.util.Date;

/**
 * 修改接口的具体操作cookie属性。
 */
public interface WritableCookie extends Cookie2 {

    void setValue(String value);

    void setVersion(int version);

    void setDomain(String domain);

    void setPath(String path);

    void setSecure(boolean secure);

    void setExpiryDate(Date expiryDate);

}

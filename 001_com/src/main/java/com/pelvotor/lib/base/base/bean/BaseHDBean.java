/*
 * Marker interface that adds nothing to BaseBean and groups this package's beans.
 */
package com.pelvotor.lib.base.base.bean;

import com.common.lib.base.bean.BaseBean;

public interface BaseHDBean extends BaseBean{
}

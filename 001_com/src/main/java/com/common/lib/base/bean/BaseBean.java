package com.common.lib.base.bean;

import java.io.Serializable;

/**
 * 所有实体实现 Serializable 接口
 */
public interface BaseBean extends Serializable {
}

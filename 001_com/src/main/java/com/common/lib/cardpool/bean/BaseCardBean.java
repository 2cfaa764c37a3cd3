/*
 * Base for card data: each subclass reports a layout style number, and every bean carries a read
 * state that starts at 0, ReadState.READ_STATE_NORMAL.
 */
package com.common.lib.cardpool.bean;

import com.common.lib.cardpool.bean.anno.ReadState;

/**
 * description: card bean的基类,每个card数据的基类<br>
 * 这里需要展现的数据<br>
 */
public abstract class BaseCardBean {

    /** 读取状态 */
    @ReadState
    private int readState = 0;

    /**
     * 卡片展现的样式
     */
    public abstract int getLayoutStyle();

    @ReadState
    public int getReadState() {
        return readState;
    }

    public void setReadState(@ReadState int readState) {
        this.readState = readState;
    }
}

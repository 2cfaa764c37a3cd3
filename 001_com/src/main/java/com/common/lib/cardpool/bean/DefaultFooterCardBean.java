/*
 * Footer card data with no fields; its layout style is always 12.
 */
package com.common.lib.cardpool.bean;

/**
 * description: 默认的空的footer bean
 */
public class DefaultFooterCardBean extends BaseCardBean {

    @Override
    public int getLayoutStyle() {
        return 12;
    }
}

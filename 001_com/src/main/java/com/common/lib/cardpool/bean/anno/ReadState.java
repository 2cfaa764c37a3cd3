/*
 * Annotation that holds the three int constants for a card's read state.
 */
package com.common.lib.cardpool.bean.anno;

/**
 * card的读取状态
 **/
public @interface ReadState {
    int READ_STATE_NORMAL = 0;
    int READ_STATE_READING = 1;
    int READ_STATE_HAVE_READ = 2;
}

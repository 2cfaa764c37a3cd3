/*
 * Ids for the mine menu rows, and a menu entry with a title, an icon and a description that is
 * computed on each call.
 */
package com.pelvotor.module.mine.bean

const val ID_USER = 0x1000

const val ID_PERSON = 0x1001

const val ID_CLEAN =0x1002

const val ID_ABOUT =0x1003


class MineItem(
    id: Int,
    val title: String,
    val desc: () -> String,
    val icon: Int
): MineMenu(id) {




}

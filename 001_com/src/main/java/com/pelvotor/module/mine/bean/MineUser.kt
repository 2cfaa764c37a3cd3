/*
 * Menu entry for the user header row, whose id is always ID_USER.
 */
package com.pelvotor.module.mine.bean

class MineUser: MineMenu(ID_USER) {



}

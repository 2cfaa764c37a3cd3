/*
 * Base menu entry that carries only an id, which MineAdapter uses to find an entry to replace.
 */
package com.pelvotor.module.mine.bean

open class MineMenu(val id:Int) {


}

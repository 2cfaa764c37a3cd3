/*
 * Chooses how ColumnContainerFragment.navigate stacks a new child fragment.
 */
package com.pelvotor.lib.base.base.fragment

enum class LaunchMode {
    STANDARD,//默认模式：像一叠卡片，每次都压上去
    SINGLE_TOP,//单一顶层模式：如果压上了同样的卡片，那原来的去掉
    SINGLE_TASK//单一任务栈模式：只保留一份卡片，原有的同类卡片及其上面的卡片都去掉
}

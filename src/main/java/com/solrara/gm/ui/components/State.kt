/*
 * Three UI states, of which only ACTIVE reports as focused.
 */
package com.solrara.gm.ui.components

enum class State {
    DEFAULT,
    ACTIVE,
    DISABLED;

    fun isFocused(): Boolean = when (this) {
        ACTIVE -> true
        DEFAULT, DISABLED -> false
    }
}

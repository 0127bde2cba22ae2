/*
 * Declares three ordered enum constants: primary, secondary and ternary.
 */
package com.solrara.gm.ui.components

enum class Type {
    PRIMARY,
    SECONDARY,
    TERNARY
}

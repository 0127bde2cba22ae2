/*
 * A two-valued choice between a left and a right side.
 */
package com.solrara.gm.ui.components

enum class Side {
    LEFT,
    RIGHT
}

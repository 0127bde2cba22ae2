/*
 * Four order states, whose ordinals follow the declaration order from SENT to DONE.
 */
package com.solrara.gm.ui.components

enum class OrderState {
    SENT, RECEIVED, PREPARING, DONE
}

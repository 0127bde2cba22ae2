/*
 * Two display states of an order item bubble: expanded or collapsed.
 */
package com.solrara.gm.ui.components

enum class OrderItemBubbleState {
    EXPANDED, COLLAPSED
}

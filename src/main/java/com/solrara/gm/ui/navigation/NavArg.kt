/*
 * Seven constants whose names can key the route-argument helpers.
 */
package com.solrara.gm.ui.navigation

enum class NavArg {
    EMAIL, PASS, URL, EVENT, VENDOR_ID, ORDER_ID, PRODUCT_ID
}

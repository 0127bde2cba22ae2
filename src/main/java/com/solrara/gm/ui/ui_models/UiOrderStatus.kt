/*
 * Lists the seven order states; declaration order fixes each ordinal and comparison.
 */
package com.solrara.gm.ui.ui_models

enum class UiOrderStatus {

    SENT,
    RECEIVED,
    PREPARING,
    DONE,
    COLLECTED,
    CANCELLED,
    REFUNDED
}

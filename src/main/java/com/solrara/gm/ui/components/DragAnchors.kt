/*
 * Names the two anchor positions START and END; internal makes them visible only within this
 * module.
 */
package com.solrara.gm.ui.components

internal enum class DragAnchors {
    START, END
}

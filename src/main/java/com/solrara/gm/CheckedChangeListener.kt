/*
 * Copies each Boolean it is invoked with into activity.isChecked.
 */
package com.solrara.gm

internal class CheckedChangeListener(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        activity.isChecked = checked
    }
}

/*
 * Context extensions whose getters call getString on every access.
 */
package com.solrara.gm.ui.res

import android.content.Context
import com.solrara.gm.R

val Context.appName get() = getString(R.string.app_name)

val Context.error get() = getString(R.string.global_error)

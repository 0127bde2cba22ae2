/*
 * Spacing constants in density-independent pixels for Compose layouts.
 */
package com.solrara.gm.ui.res

import androidx.compose.ui.unit.dp

val spacing4 = 4.dp

val spacing8 = 8.dp

val spacing16 = 16.dp

val spacing24 = 24.dp

val spacing32 = 32.dp

val spacing48 = 48.dp

val spacing80 = 80.dp

val spacing98 = 98.dp

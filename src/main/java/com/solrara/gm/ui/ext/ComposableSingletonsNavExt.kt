package com.solrara.gm.ui.ext

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.solrara.gm.ui.components.PdfWebViewer

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsNavExt {
    // Shows the PDF whose address is passed in the "URL" navigation argument
    internal val lambda_1: @Composable() (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        { backStackEntry ->
            val url =
                backStackEntry.arguments!!.getString(
                    "URL",
                )!!

            PdfWebViewer(url = url)
        }

    /**
     * Same as lambda_1. A missing arguments bundle or a missing "URL" key throws
     * NullPointerException before PdfWebViewer is reached.
     */
    internal val lambda_2: @Composable() (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        { backStackEntry ->
            val url =
                backStackEntry.arguments!!.getString(
                    "URL",
                )!!

            PdfWebViewer(url = url)
        }
}

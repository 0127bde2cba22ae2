package com.solrara.gm.ui.ext

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.solrara.gm.ui.components.PdfWebViewer

object PdfWebViewerContent {
    // Shows the PDF whose address is passed in the "URL" navigation argument
    internal val accountGraphPdfViewer: @Composable() (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        { backStackEntry ->
            val url =
                backStackEntry.arguments!!.getString(
                    "URL",
                )!!

            PdfWebViewer(url = url)
        }

    /**
     * Same as accountGraphPdfViewer. A missing arguments bundle or a missing "URL" key throws
     * NullPointerException before PdfWebViewer is reached.
     */
    internal val homeGraphPdfViewer: @Composable() (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        { backStackEntry ->
            val url =
                backStackEntry.arguments!!.getString(
                    "URL",
                )!!

            PdfWebViewer(url = url)
        }
}

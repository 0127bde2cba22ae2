package com.solrara.gm.ui.screen

import androidx.compose.runtime.Composable
import com.solrara.gm.ui.components.PdfWebViewer

/**
 * Downloads the document at url and shows it in the PDF view.
 */
@Composable
fun PdfViewerScreen(url: String) {
    PdfWebViewer(url = url)
}

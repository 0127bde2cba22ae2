package com.solrara.gm.ui.components

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.barteksc.pdfviewer.PDFView
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun PdfWebViewer(url: String) {
    val context = LocalContext.current
    var pdfFile by remember { mutableStateOf<File?>(null) }

    // Keyed on url, so a new url cancels any running download and starts another.
    LaunchedEffect(url) {
        // The url arrives percent-encoded; %2F, for example, becomes / before URL parsing.
        val decodeUrl = Uri.decode(url)
        // Cleared first, so the view is built again for the new document once it arrives.
        pdfFile = null
        pdfFile = downloadPdfFile(context, decodeUrl)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The PDFView is built only once a file has been returned.
        if (pdfFile != null) {
            AndroidView(
                factory = { ctx ->
                    PDFView(ctx, null).apply {
                        fromFile(pdfFile!!)
                            .defaultPage(0)
                            .spacing(10)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .enableDoubletap(true)
                            .load()
                    }
                },
                modifier = Modifier.matchParentSize()
            )
        } else {
            // Show a progress bar while the PDF is being fetched
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
    }
}

// Downloads the PDF into the cache directory on the IO dispatcher; errors are logged and give null
suspend fun downloadPdfFile(context: Context, urlString: String): File? = withContext(Dispatchers.IO) {
    // A fixed name, so every download overwrites the same cache file.
    val file = File(context.cacheDir, "temp_pdf.pdf")
    try {
        val url = URL(urlString)
        val connection = url.openConnection() as HttpURLConnection
        // Both timeouts are in milliseconds, 10 seconds each.
        connection.connectTimeout = 10000
        connection.readTimeout = 10000
        // use closes both streams even when the copy throws.
        connection.inputStream.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
        file
    } catch (e: Exception) {
        // The exception is not rethrown. No file is returned, so no partial or earlier document
        // is shown.
        Log.e("PdfDownload", "Error downloading PDF: ${e.message}", e)
        null
    }
}

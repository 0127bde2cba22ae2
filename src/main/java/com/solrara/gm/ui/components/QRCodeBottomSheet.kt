/*
 * Shows a full-height modal sheet for an order pickup, with the vendor name, a QR image loaded
 * asynchronously over a frame graphic, and the order code as text for manual entry.
 * QRCodeBottomSheet only wraps QRCodeBottomSheetContent in a ModalBottomSheet and forwards
 * dismissal to onDismiss. The content is a separate composable, so it can be rendered on its own,
 * as the preview does. Neither composable holds any state; every value shown comes straight from
 * the parameters.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrara.gm.R
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing32
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.theme.caption2
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.header2
import com.solrara.gm.ui.theme.header3
import com.solrara.gm.ui.theme.LightGrey
import com.solrara.gm.ui.theme.PaleGrey
import com.solrara.gm.ui.theme.WarmGrey
import com.solrara.gm.ui.theme.White

@Composable
fun QRCodeBottomSheet(
    vendorName: String,
    orderCode: String,
    qrCode: String,
    onDismiss: () -> Unit,
) {
    // With skipPartiallyExpanded set to true, the sheet opens straight to full expansion and has
    // no half-open stop. A swipe down or a tap on the scrim calls onDismissRequest, but the sheet
    // stays on screen while it is in composition, so the caller has to stop showing it from
    // onDismiss.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = White,
        // No drag handle is shown
        dragHandle = {}
    ) {
        QRCodeBottomSheetContent(
            vendorName = vendorName,
            qrCode = qrCode,
            orderCode = orderCode
        )
    }
}

@Composable
fun QRCodeBottomSheetContent(
    vendorName: String,
    qrCode: String,
    orderCode: String
) {
    // Items are stacked top to bottom in this order: header texts, the framed QR image, then the
    // manual-entry code. Each item is centred individually, because the Column itself uses its
    // default start alignment.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing16, vertical = spacing24)
    ) {
        Text(
            stringResource(R.string.orderDetails_yourPickCode),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = caption2
        )
        Text(
            vendorName,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = content1.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(spacing32))
        Text(
            stringResource(R.string.orderDetails_scanQr_title),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = header3
        )
        Text(
            stringResource(R.string.orderDetails_scanQr_subtitle),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = caption2.copy(color = WarmGrey)
        )
        Spacer(modifier = Modifier.height(spacing48))
        // A fixed square, 270dp by 270dp, holds the frame and the QR image, both centred. Because
        // Box draws later children on top, the QR image is painted over the frame.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(270.dp)
                .aspectRatio(1f)
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_barcode_frame),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .aspectRatio(1f)
            )
            // The qrCode string is passed to Coil unchanged as the request data, and the image
            // fades in once it loads. If loading fails, a flat LightGrey square is drawn instead,
            // so the frame is never left empty. The spacing16 padding insets the image inside the
            // 270dp square so that it sits within the frame graphic.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(qrCode)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier =
                Modifier
                    .align(Alignment.Center)
                    .fillMaxSize()
                    .aspectRatio(1f)
                    .padding(spacing16),
                error = ColorPainter(LightGrey),
                contentScale = ContentScale.FillWidth
            )
        }
        Spacer(modifier = Modifier.height(spacing48))
        Text(
            stringResource(R.string.orderDetails_qr_enterManually),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = content1
        )
        Spacer(modifier = Modifier.height(spacing16))
        // The order code sits in a full-width strip with a fixed height of 60dp, so that it can be
        // read and typed by hand when scanning is not possible.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .border(1.dp, LightGrey)
                .background(PaleGrey)
        ) {
            Text(
                orderCode,
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = header2
            )
        }
    }
}

/**
 * Renders only the inner content, without the modal sheet, using blank values for all three
 * parameters.
 */
@Preview
@Composable
fun QRCodeBottomSheetPreview() {
    QRCodeBottomSheetContent(
        vendorName = "",
        orderCode = "",
        qrCode = ""
    )
}

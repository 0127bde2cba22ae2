/*
 * Shows the placeholder for an empty notifications list: a vector icon, a title and a grey
 * subtitle stacked from the top in one column. The caller's modifier sizes and positions the
 * column. The title and subtitle text come from string resources. The preview renders the
 * component with the default modifier.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.solrara.gm.R
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.theme.content2
import com.solrara.gm.ui.theme.Grey
import com.solrara.gm.ui.theme.header3

@Composable
fun NotificationEmptyState(
    modifier: Modifier = Modifier
) {
    // Children default to Start alignment here, so each child sets align(CenterHorizontally)
    // itself to appear centered.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // statusBarsPadding keeps the icon below the status bar inset, and the null
        // contentDescription leaves the image out of accessibility services.
        Image(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .statusBarsPadding(),
            imageVector = ImageVector.vectorResource(R.drawable.ic_push_notifications),
            contentDescription = null
        )
        // The 48 spacing separates the icon from the title, and the 16 spacing separates the title
        // from the subtitle.
        Spacer(modifier = Modifier.height(spacing48))
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.notifications_emptyState_title),
            style = header3
        )
        Spacer(modifier = Modifier.height(spacing16))
        // textAlign Center centers the lines within a wrapped subtitle, which align alone does not
        // do.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.notifications_emptyState_subtitle),
            style = content2.copy(color = Grey),
            textAlign = TextAlign.Center
        )
    }
}

@Preview(name = "Notification screen")
@Composable
fun NotificationEmptyStatePreview() {
    NotificationEmptyState()
}

/*
 * Shows the confirmation screen that follows a password update: a header, then a centred title and
 * description, then a single button. PasswordUpdatedScreen binds the button to navigation.
 * PasswordUpdatedScreenContent takes only a click callback, so the preview can render the layout
 * without a NavHostController.
 */
package com.solrara.gm.ui.screen.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import com.solrara.gm.R
import com.solrara.gm.ui.components.Button
import com.solrara.gm.ui.components.ButtonPreviewDefault
import com.solrara.gm.ui.components.Header
import com.solrara.gm.ui.ext.asSpanStyle
import com.solrara.gm.ui.navigation.Screen
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.DeepGrey
import com.solrara.gm.ui.theme.header1

@Composable
fun PasswordUpdatedScreen(navController: NavHostController) {
    // Pops every destination above the login route. With inclusive = false, login itself stays and
    // becomes the visible screen. With saveState = false, the popped screens' saved state is
    // discarded. If the login route is not on the back stack, popBackStack returns false and
    // nothing is popped.
    PasswordUpdatedScreenContent(
        onButtonClick = {
            navController.popBackStack(
                route = Screen.Account.Login.route,
                inclusive = false,
                saveState = false
            )
        }
    )
}

@Composable
fun PasswordUpdatedScreenContent(
    onButtonClick: () -> Unit
) {
    // The vertical scroll keeps the button reachable when the text and spacing are taller than the
    // screen, for example with large font scaling.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = spacing24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header()
        // The inner column adds 16 of side padding and 48 of top padding below the header; the
        // header itself stays edge to edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16)
                .padding(top = spacing48),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title and description are one annotated string in one Text, so a single
            // TextAlign.Center covers both lines. The "\n" is what splits them.
            Text(
                text = buildAnnotatedString {
                    // Each part takes its typography style recoloured to DeepGrey and applied as a
                    // span style.
                    withStyle(style = header1.copy(color = DeepGrey).asSpanStyle()) { append(stringResource(R.string.passwordUpdated_title)) }
                    append("\n")
                    withStyle(style = content1.copy(color = DeepGrey).asSpanStyle()) { append(stringResource(R.string.passwordUpdated_description)) }
                },
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(spacing48))
            Button(
                text = stringResource(R.string.passwordUpdated_btn),
                onClick = onButtonClick
            )
        }
    }
}

@Composable
@Preview
private fun PasswordUpdatedScreenContentPreview() {
    // The preview passes the shared preview click handler instead of a navigation action.
    PasswordUpdatedScreenContent(onButtonClick = ButtonPreviewDefault.onClick)
}

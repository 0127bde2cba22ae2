/*
 * Holds the login screen's Google and Facebook logos as composable lambdas, so callers can pass
 * them straight into composable slots.
 */
package com.solrara.gm.ui.screen.account

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.solrara.gm.R

object SocialLoginIcons {
    object LoginScreen {
        /**
         * Color.Unspecified turns off icon tinting so the logo keeps its own colours. The content
         * description is a fixed string rather than a string resource.
         */
        internal val googleIcon = @Composable { ->
            Icon(painter = painterResource(id = R.drawable.logo_google), contentDescription = "Google", tint = Color.Unspecified)
        }

        internal val facebookIcon = @Composable { ->
            Icon(painter = painterResource(id = R.drawable.logo_facebook), contentDescription = "Facebook", tint = Color.Unspecified)
        }
    }
}

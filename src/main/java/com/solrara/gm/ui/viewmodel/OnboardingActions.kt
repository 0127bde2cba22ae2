/*
 * Declares an onboarding action stream and a continue command.
 */
package com.solrara.gm.ui.viewmodel

import com.solrara.gm.domain.common.Action
import kotlinx.coroutines.flow.SharedFlow

interface OnboardingActions {
    val action: SharedFlow<Action>

    fun `continue`()
}

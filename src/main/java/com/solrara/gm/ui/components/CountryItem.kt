/*
 * Shows one country as a 45dp-high row of flag, name and dial code, and passes the dial code to
 * onDialCodeValueChange when the row is tapped. A preview renders one sample row with a callback
 * that does nothing.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solrara.gm.domain.util.Country
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.DeepGrey

@Composable
fun CountryItem(country: Country, onDialCodeValueChange: (String) -> Unit) {
    // Clickable comes before padding, so the tap area also covers the horizontal padding; only the
    // dialCode string is passed out, not the whole Country.
    Row(modifier = Modifier
        .height(45.dp)
        .clickable { onDialCodeValueChange(country.dialCode) }
        .padding(horizontal = spacing16),
        verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = country.flag,
            style = content1.copy(color = DeepGrey)
        )
        Spacer(modifier = Modifier.width(spacing8))
        // Weight 1f gives the name all the width left after the flag, spacer and dial code, which
        // pushes the dial code to the row's right edge.
        Text(
            text = country.name,
            modifier = Modifier
                .weight(1f),
            style = content1.copy(color = DeepGrey)
        )
        Text(
            text = country.dialCode,
            style = content1.copy(color = DeepGrey)
        )
    }
}

@Preview
@Composable
private fun CountryItemPreview() {
    CountryItem(country = Country("Zambia", "\uD83C\uDDFF\uD83C\uDDF2", "ZM", "+260")) {

    }
}

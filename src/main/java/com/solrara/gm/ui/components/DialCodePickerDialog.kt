/*
 * Shows a modal list of countries with a search field above it. The dialog filters nothing itself.
 * Each change to the field goes to onQueryCountries, and the caller passes back both the new query
 * and the matching countries on the next composition. Each row is drawn by CountryItem, which
 * receives onDialCodeValueChange. Closing is left to onDismissRequest.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.solrara.gm.R
import com.solrara.gm.domain.util.Country
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.theme.White

/**
 * Country search over the given list: typing reports the query, a tapped row reports its dial code.
 */
@Composable
fun DialCodePickerDialog(
    query: TextFieldValue,
    countries: List<Country>,
    onDialCodeValueChange: (String) -> Unit,
    onQueryCountries: (TextFieldValue) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The dialog stays shown until the caller removes it from composition; onDismissRequest alone
    // does not hide it.
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = RoundedCornerShape(8.dp), color = White) {
            // Limits the height to 80 percent of the available space, so a long list scrolls
            // inside the dialog instead of growing past it.
            Column(modifier = Modifier.fillMaxHeight(0.8f).padding(vertical = spacing16)) {
                Column(modifier = Modifier.padding(horizontal = spacing16)) {
                    // Only the search field gets horizontal padding, so the list rows run to the
                    // surface edges.
                    TextField(
                        value = query,
                        title = stringResource(R.string.dialCodePicker_search_label),
                        hint = stringResource(R.string.dialCodePicker_search_hint),
                        onValueChange = onQueryCountries
                    )
                }
                LazyColumn {
                    // No key is given, so rows are identified by position when the filtered list
                    // changes.
                    items(countries) { country ->
                        CountryItem(country = country, onDialCodeValueChange = onDialCodeValueChange)
                    }
                }
            }
        }
    }
}

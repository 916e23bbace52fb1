/*
 * Shows a searchable list of customers and opens a customer's detail route when a card is tapped.
 * CustomerViewModel exposes the customer list and a UI state holding the query, refresh flag and
 * error, and the screen recomposes when either changes. Typing goes through vm.setQuery back into
 * that state, and filtering runs here on every recomposition, not in the view model. The filtered
 * list, the loading, error and offline flags, and the refresh callback go to ListStateContainer,
 * which passes the list to the trailing lambda for rendering.
 */
package com.torvanix.app.ui.screens.tech

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PeopleAlt
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.ui.components.ListStateContainer
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.ui.components.rememberOfflineState
import com.torvanix.app.ui.viewmodels.tech.CustomerViewModel

@Composable
fun CustomerListScreen(nav: NavHostController) {
    val vm: CustomerViewModel = hiltViewModel()
    // This is the unfiltered list, and the loading flag below checks this list rather than the
    // filtered one.
    val customers by vm.customers.collectAsState()
    val st by vm.uiState.collectAsState()
    val offline by rememberOfflineState()
    // The tenant's customers are fetched each time the list opens, not only when Room is empty.
    LaunchedEffect(vm) { vm.refresh() }
    Scaffold(
        topBar = {
            GTopBar("Customers")
        }
    ) { inner ->
        Box(Modifier.fillMaxSize().padding(inner), contentAlignment = Alignment.TopStart) {
            Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                OutlinedTextField(
                    value = st.query,
                    onValueChange = vm::setQuery,
                    label = {
                        Text("Search")
                    },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    singleLine = true
                )

                // Trimming and lowercasing once lets each field be lowercased and matched with
                // contains, so "  Main " becomes "main" and matches "12 MAIN ST". A query of only
                // spaces counts as blank and shows every customer.
                val q = st.query.trim().lowercase()
                // Match the query against business name, address or phone.
                val filtered =
                    if (q.isBlank())
                        customers
                    else
                        customers.filter {
                            // A null field gives null through the safe calls, and the == true
                            // comparison turns that into no match instead of an error.
                            listOf(it.businessName, it.address, it.phone).any { x ->
                                x?.lowercase()?.contains(q) == true
                            }
                        }

                // Loading is true only while a refresh runs with no customers at all, so
                // refreshing an existing list or a search with no hits does not count as loading.
                // The empty texts depend on whether a search is active.
                ListStateContainer(
                    items = filtered,
                    loading = st.refreshing && customers.isEmpty(),
                    error = st.error,
                    offline = offline,
                    onRefresh = vm::refresh,
                    emptyIcon = Icons.Outlined.PeopleAlt,
                    emptyTitle = if (q.isBlank()) {
                        "No customers yet"
                    } else {
                        "No matches"
                    },
                    emptyMessage = if (q.isBlank()) {
                        "Pull to refresh or sync to load your customer list."
                    } else {
                        "Try a different search."
                    },
                    onEmptyAction = vm::refresh
                ) { list ->
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Keying by id keeps each card's identity when filtering drops rows.
                        // LazyColumn rejects duplicate keys, so ids must be unique.
                        items(list, key = {
                            it.id
                        }) { c ->
                            Card(modifier = Modifier.fillMaxWidth(), onClick = {
                                nav.navigate("customer_detail/${c.id}")
                            }) {
                                Column(Modifier.padding(12.dp)) {
                                    // orEmpty shows an empty line when the name or address is
                                    // null.
                                    Text(
                                        c.businessName.orEmpty(),
                                        style = MaterialTheme.typography.titleMedium
                                    )
                                    androidx.compose.material3.HorizontalDivider(Modifier.padding(vertical = 6.dp))
                                    Text(c.address.orEmpty())
                                }
                            }
                        }
                    }
                }
            }
            // As the Box's last child, the FAB is drawn over the list column.
            MiloFab("tech_customers")
        }
    }
}

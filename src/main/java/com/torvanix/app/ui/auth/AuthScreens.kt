/*
 * Compose screens for signing in: a gate that routes a stored session, password login, a two-step
 * code screen and sign-in by an emailed code. Every screen reads the AuthViewModel's state flow
 * and calls its methods. None of them navigates by itself; they report through callbacks such as
 * onSignedIn and onMfaRequired, and the caller picks the route. SignedIn fires onSignedIn only for
 * a session that is new to the screen, and AuthMessages shows the state's error, info text and
 * loading spinner under each form.
 */
package com.torvanix.app.ui.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.torvanix.app.domain.model.Session

/**
 * Calls [onSignedIn] once when a session appears that was not there when the screen opened, so a
 * session left over from a sign-out in progress does not count.
 */
@Composable
private fun SignedIn(state: AuthUiState, onSignedIn: (Session) -> Unit) {
    // This is captured once on first composition, so a session that is already present when the
    // screen opens never triggers the callback later.
    val initial = remember { state.session }
    // Keyed on the session, the effect reruns on every change. A change to null, or back to the
    // captured session, calls nothing, and a new non-null session calls onSignedIn once.
    LaunchedEffect(state.session) {
        val session = state.session
        if (session != null && session != initial) onSignedIn(session)
    }
}

@Composable
private fun AuthMessages(state: AuthUiState) {
    // The error and the info message can show together, and the error's text comes from its
    // message field.
    state.error?.let { Text(it.message, color = MaterialTheme.colorScheme.error) }
    state.infoMessage?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
    // The spinner is laid out below the messages inside the column rather than over the form.
    // While a request runs, each screen disables its own button instead.
    if (state.isLoading) CircularProgressIndicator()
}

@Composable
private fun AuthColumn(title: String, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        content()
    }
}

/** Where a signed-out start lands: it sends a stored session home and everyone else to login. */
@Composable
fun AuthGateScreen(vm: AuthViewModel, onSignedIn: (Session) -> Unit, onSignedOut: () -> Unit) {
    // The state value is read on each recomposition, so the effect restarts whenever the session
    // changes. A stored session goes to onSignedIn, and null goes to onSignedOut.
    val session = vm.state.collectAsState().value.session
    LaunchedEffect(session) { if (session != null) onSignedIn(session) else onSignedOut() }
}

@Composable
fun LoginScreen(
    vm: AuthViewModel,
    onSignedIn: (Session) -> Unit,
    onMfaRequired: () -> Unit,
    onMagicLink: () -> Unit,
) {
    val state by vm.state.collectAsState()
    SignedIn(state, onSignedIn)
    // Keyed on the token, the effect fires once per new non-null token, and recomposing with the
    // same token does not call onMfaRequired again.
    LaunchedEffect(state.mfaToken) { if (state.mfaToken != null) onMfaRequired() }
    // The fields use plain remember, so the typed email and password reset on a configuration
    // change.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    AuthColumn("Sign in to Torvanix") {
        OutlinedTextField(
            value = email, onValueChange = { email = it }, label = { Text("Email") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email), modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = password, onValueChange = { password = it }, label = { Text("Password") }, singleLine = true,
            visualTransformation = PasswordVisualTransformation(), modifier = Modifier.fillMaxWidth(),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The checkbox state lives in the view model's state and changes only through
            // setRememberMe.
            Checkbox(checked = state.rememberMe, onCheckedChange = vm::setRememberMe)
            Text("Remember me")
        }
        // The email is trimmed before login, but the password is sent as typed.
        Button(onClick = { vm.login(email.trim(), password) }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            Text("Sign in")
        }
        // forgotPassword receives the email untrimmed, unlike login above.
        TextButton(onClick = { vm.forgotPassword(email) }) { Text("Forgot password?") }
        TextButton(onClick = onMagicLink) { Text("Email me a sign-in code") }
        AuthMessages(state)
    }
}

@Composable
fun MfaScreen(vm: AuthViewModel, onSignedIn: (Session) -> Unit) {
    val state by vm.state.collectAsState()
    SignedIn(state, onSignedIn)
    var code by remember { mutableStateOf("") }
    AuthColumn("Two-step verification") {
        Text("Enter the code we sent you.")
        OutlinedTextField(
            value = code, onValueChange = { code = it }, label = { Text("Code") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), modifier = Modifier.fillMaxWidth(),
        )
        // Only the trimmed code is sent, and the button stays disabled while a request runs.
        Button(onClick = { vm.verifyMfa(code.trim()) }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            Text("Verify")
        }
        AuthMessages(state)
    }
}

@Composable
fun MagicLinkScreen(vm: AuthViewModel, onSignedIn: (Session) -> Unit, onBack: () -> Unit) {
    val state by vm.state.collectAsState()
    SignedIn(state, onSignedIn)
    var email by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    AuthColumn("Sign in with a code") {
        // This screen only reads magicLinkEmail. Once the view model sets it, the email step is
        // replaced by the code step.
        if (state.magicLinkEmail == null) {
            OutlinedTextField(
                value = email, onValueChange = { email = it }, label = { Text("Email") }, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email), modifier = Modifier.fillMaxWidth(),
            )
            Button(onClick = { vm.sendMagicLink(email) }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
                Text("Send code")
            }
        } else {
            Text("Code sent to ${state.magicLinkEmail}")
            OutlinedTextField(
                value = code, onValueChange = { code = it }, label = { Text("Code") }, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), modifier = Modifier.fillMaxWidth(),
            )
            Button(onClick = { vm.verifyMagicLink(code.trim()) }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
                Text("Sign in")
            }
        }
        // cancelMagicLink runs before onBack, so the view model leaves the code step before the
        // caller navigates away.
        TextButton(onClick = { vm.cancelMagicLink(); onBack() }) { Text("Back to password sign-in") }
        AuthMessages(state)
    }
}

// Stand-in for the payment terminal SDK's SessionTokenRepository (not in the tree, not served): keeps the RPC
// session token a reader activation gave.
package com.stripe.terminal.tokenrepositories

class SessionTokenRepository {
    @Volatile
    var sessionToken: String? = null
}

/*
 * Declares an empty private class with no members or state.
 */
package com.torvanix.app.glasses.provider

private class BackportForwarding

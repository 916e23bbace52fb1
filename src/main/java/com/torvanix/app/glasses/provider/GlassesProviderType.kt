/*
 * Kinds of glasses, used as a provider's type and on found devices and status.
 */
package com.torvanix.app.glasses.provider

enum class GlassesProviderType { HK15, META_RAYBAN }

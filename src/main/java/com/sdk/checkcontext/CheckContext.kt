package com.sdk.checkcontext

/**
 * What the card checks compare: the card's issuer country code ([identifier]) against the
 * terminal's ([expectedIdentifier], four digits), and the card's contactless settings for a
 * domestic (matched) or an international (other) transaction.
 */
class CheckContext(
    @JvmField val identifier: ByteArray?,
    @JvmField val expectedIdentifier: String?,
    @JvmField val settings: ContactlessSettings
)

/**
 * The card's contactless settings per side: suppressed when it allows neither goods nor services
 * there, blocked when it is not valid at terminals other than ATMs, restricted when a cashback is
 * asked for that it does not allow there.
 */
class ContactlessSettings(
    @JvmField val matchedSuppressed: Boolean,
    @JvmField val otherSuppressed: Boolean,
    @JvmField val matchedBlocked: Boolean,
    @JvmField val otherBlocked: Boolean,
    @JvmField val matchedRestricted: Boolean,
    @JvmField val otherRestricted: Boolean
)

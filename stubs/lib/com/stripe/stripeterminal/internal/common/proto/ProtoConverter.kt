// Stand-in for the payment terminal SDK's ProtoConverter (not in the tree, not served): the backend's location
// as the SDK's Location.
package com.stripe.stripeterminal.internal.common.proto

import com.stripe.stripeterminal.external.models.Location
import com.stripe.terminal.api.ApiLocation

object ProtoConverter {
    fun toSdkLocation(location: ApiLocation): Location = Location(location.id, location.displayName)
}

// Stand-in for the payment terminal SDK's Dagger qualifier of the installation id (not in the tree, not served).
package com.stripe.jvmcore.dagger

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class InstallationUuid

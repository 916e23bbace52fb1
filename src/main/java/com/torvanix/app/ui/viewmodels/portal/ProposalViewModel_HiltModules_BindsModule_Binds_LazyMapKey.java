/*
 * Stores ProposalViewModel's qualified name as a string map key beside a field of that type.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class ProposalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProposalViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.ProposalViewModel";
}

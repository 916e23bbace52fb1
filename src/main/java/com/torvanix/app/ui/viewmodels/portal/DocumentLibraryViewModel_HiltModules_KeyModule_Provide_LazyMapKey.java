/*
 * Full class name keying the KeyModule map entry for DocumentLibraryViewModel, which must match
 * the class's name exactly.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class DocumentLibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DocumentLibraryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.DocumentLibraryViewModel";
}

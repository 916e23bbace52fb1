/*
 * Builds DocumentLibraryViewModel instances from a TokenStore provider and a PortalRepository
 * provider, both held as final fields. create wraps both providers. get pulls a value from each
 * and hands them to newInstance, which runs the constructor, so each get call returns a new view
 * model.
 */
package com.torvanix.app.ui.viewmodels.portal;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.PortalRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DocumentLibraryViewModel_Factory implements Factory<DocumentLibraryViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<PortalRepository> repoProvider;

  private DocumentLibraryViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public DocumentLibraryViewModel get() {
    // The token store comes first and the repository second, matching the order of the
    // constructor's parameters.
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static DocumentLibraryViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    return new DocumentLibraryViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static DocumentLibraryViewModel newInstance(TokenStore tokenStore, PortalRepository repo) {
    return new DocumentLibraryViewModel(tokenStore, repo);
  }
}

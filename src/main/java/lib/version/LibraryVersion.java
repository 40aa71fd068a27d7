/*
 * Abstract name-and-version pair whose create factory returns the AutoValue_LibraryVersion
 * implementation, which rejects null arguments.
 */
package lib.version;

import javax.annotation.Nonnull;

abstract class LibraryVersion {
  static LibraryVersion create(String libraryName, String version) {
    return new AutoValue_LibraryVersion(libraryName, version);
  }

  @Nonnull
  public abstract String getLibraryName();

  @Nonnull
  public abstract String getVersion();
}

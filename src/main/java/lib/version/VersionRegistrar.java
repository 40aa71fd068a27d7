package lib.version;

/**
 * Used to return a string that includes all of the library versions.
 */
public interface VersionRegistrar {
  /**
   * LibraryVersionRegistrar returns space-separated name/version pairs.
   */
  String getVersionString();
}

package lib.version;

import com.google.firebase.components.d;
import com.google.firebase.components.n;

import java.util.Iterator;
import java.util.Set;

/**
 * Collects all {@link LibraryVersion} information, along with {@link VersionInfoRegistry}, to
 * create a final string that describes all libraries in one string.
 */
public class LibraryVersionRegistrar implements VersionRegistrar {
  /** Formatted versions of the given libraries */
  private final String libraryInfo;
  /** External version registry */
  private final VersionInfoRegistry store;

  /** Constructor with predefined set of libraries */
  LibraryVersionRegistrar(Set<LibraryVersion> libraryVersions, VersionInfoRegistry infoRegistry) {
    // The set is read only here, so later changes to libraryVersions do not show up.
    libraryInfo = formatVersions(libraryVersions);
    store = infoRegistry;
  }

  /** Factory method to generate a component. */
  public static d<VersionRegistrar> getComponent() {
    d.b_2 builder = d.a(VersionRegistrar.class);
    builder.b(n.f(LibraryVersion.class));
    builder.f(VersionRegistrarFactory.getInstance());
    return builder.d();
  }

  /** Formats versions for libraries into one string */
  private static String formatVersions(Set<LibraryVersion> libraryVersions) {
    // Joins entries as name/version, separated by single spaces, in the set's iteration order.
    // Example: entries a 1 and b 2 give "a/1 b/2", and an empty set gives "".
    StringBuilder buffer = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraryVersions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion libraryVersion = iterator.next();
      buffer
          .append(libraryVersion.getLibraryName())
          .append('/')
          .append(libraryVersion.getVersion());
      if (iterator.hasNext()) {
        buffer.append(' ');
      }
    }
    return buffer.toString();
  }

  @Override
  public String getVersionString() {
    // The store is read on every call, so libraries registered after construction still appear.
    // The joining space is added only when the store is non-empty.
    return store.getLibraries().isEmpty()
        ? libraryInfo
        : libraryInfo + ' ' + formatVersions(store.getLibraries());
  }
}

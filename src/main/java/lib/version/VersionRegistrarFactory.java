/*
 * Single shared factory that builds a LibraryVersionRegistrar from the result of
 * container.b(LibraryVersion.class) and the process-wide VersionInfoRegistry instance.
 */
package lib.version;

import com.google.firebase.components.e;
import com.google.firebase.components.g;

/** Creates a {@link LibraryVersionRegistrar}. */
final class VersionRegistrarFactory implements g {

  private static final VersionRegistrarFactory INSTANCE = new VersionRegistrarFactory();

  private VersionRegistrarFactory() {}

  public static g getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(e container) {
    // A new registrar is built on each call.
    return new LibraryVersionRegistrar(
        container.b(LibraryVersion.class), VersionInfoRegistry.getInstance());
  }
}

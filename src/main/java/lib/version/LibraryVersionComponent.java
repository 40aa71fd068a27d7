package lib.version;

import com.google.firebase.components.d;

/**
 * Used to create components that register library versions.
 */
public class LibraryVersionComponent {

  /**
   * Creates a component that registers a library version.
   */
  public static d<?> createComponent(String name, String version) {
    // Throws NullPointerException if name or version is null, through LibraryVersion.create.
    return d.g(LibraryVersion.create(name, version), LibraryVersion.class);
  }
}

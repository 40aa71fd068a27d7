/*
 * The registrar's component must be in the list so the container can supply VersionRegistrar,
 * whose string is built from the two library components; the Kotlin line comes from
 * KotlinVersionDetector.
 */
package lib.version;

import com.google.firebase.components.ComponentRuntime;

import java.util.Arrays;

/**
 * Example: registers two libraries in a component container, then prints the version string that
 * the container's VersionRegistrar gives and the Kotlin version of the runtime.
 */
public final class VersionExample {
  public static void main(String[] args) {
    ComponentRuntime container = new ComponentRuntime(Arrays.asList(
        LibraryVersionComponent.createComponent("brickbreaker", "1.0"),
        LibraryVersionComponent.createComponent("game-view", "1.0"),
        LibraryVersionRegistrar.getComponent()));
    System.out.println(container.get(VersionRegistrar.class).getVersionString());
    System.out.println("Kotlin " + KotlinVersionDetector.getKotlinVersion());
  }
}

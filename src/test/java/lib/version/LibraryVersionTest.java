/*
 * Checks that the version string lists each registered library as name/version separated by
 * spaces, and that a null name is rejected at creation. It also checks that the reported Kotlin
 * version matches the runtime's KotlinVersion.CURRENT.
 */
package lib.version;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.ComponentRuntime;

import java.util.Arrays;

import kotlin.KotlinVersion;
import org.junit.Test;

public class LibraryVersionTest {

  @Test
  public void versionStringListsEveryRegisteredLibrary() {
    ComponentRuntime container = new ComponentRuntime(Arrays.asList(
        LibraryVersionComponent.createComponent("a", "1"),
        LibraryVersionComponent.createComponent("b", "2.0"),
        LibraryVersionRegistrar.getComponent()));

    // Libraries appear here in registration order, a then b.
    assertEquals("a/1 b/2.0", container.get(VersionRegistrar.class).getVersionString());
  }

  @Test(expected = NullPointerException.class)
  public void createComponentRejectsNullName() {
    LibraryVersionComponent.createComponent(null, "1");
  }

  @Test
  public void kotlinVersionIsTheRuntimes() {
    assertEquals(KotlinVersion.CURRENT.toString(), KotlinVersionDetector.getKotlinVersion());
  }
}

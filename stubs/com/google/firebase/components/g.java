// Stand-in for Firebase's component factory (obfuscated name g), which no registry here serves.
package com.google.firebase.components;

public interface g {
  /** Creates the component's value from the container. */
  Object a(e container);
}

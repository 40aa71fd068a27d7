// Stand-in for Firebase's component container interface (obfuscated name e), which no registry
// here serves.
package com.google.firebase.components;

import java.util.Set;

public interface e {
  /** The set of every value contributed for type. */
  <T> Set<T> b(Class<T> type);
}

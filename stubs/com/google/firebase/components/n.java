// Stand-in for Firebase's component dependency (obfuscated name n), which no registry here serves.
package com.google.firebase.components;

public final class n {
  final Class<?> type;

  private n(Class<?> type) {
    this.type = type;
  }

  /** A dependency on the set of every value contributed for type. */
  public static n f(Class<?> type) {
    return new n(type);
  }
}

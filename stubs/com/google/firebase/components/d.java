// Stand-in for Firebase's component type (obfuscated name d), which no registry here serves. A
// component provides one type: a set component contributes a value to the set of that type, and a
// built component is created by the container through its factory, from its dependencies.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

public final class d<T> {
  final Class<T> type;
  final T value;
  final g factory;
  final List<n> dependencies;

  private d(Class<T> type, T value, g factory, List<n> dependencies) {
    this.type = type;
    this.value = value;
    this.factory = factory;
    this.dependencies = dependencies;
  }

  /** A set component: value joins the set of every value contributed for type. */
  public static <T> d<T> g(T value, Class<T> type) {
    return new d<>(type, value, null, new ArrayList<n>());
  }

  /** Starts a component of type that the container creates through a factory. */
  public static <T> b_2<T> a(Class<T> type) {
    return new b_2<>(type);
  }

  /** Builder of a component created through a factory. */
  public static final class b_2<T> {
    private final Class<T> type;
    private final List<n> dependencies = new ArrayList<>();
    private g factory;

    b_2(Class<T> type) {
      this.type = type;
    }

    /** Adds a dependency. */
    public b_2<T> b(n dependency) {
      dependencies.add(dependency);
      return this;
    }

    /** Sets the factory. */
    public b_2<T> f(g factory) {
      this.factory = factory;
      return this;
    }

    /** Builds the component. */
    public d<T> d() {
      // Builds even when no factory was set, unlike Firebase's component builder, which refuses to
      // build without one.
      return new d<>(type, null, factory, dependencies);
    }
  }
}

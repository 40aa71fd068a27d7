// Stand-in for Firebase's component runtime, which no registry here serves: a small container of
// components that gives the set of values contributed for a type, and creates a built component's
// value through its factory, which may read only the sets it depends on.
package com.google.firebase.components;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ComponentRuntime implements e {
  private final List<d<?>> components;

  public ComponentRuntime(List<d<?>> components) {
    this.components = components;
  }

  @Override
  public <T> Set<T> b(Class<T> type) {
    Set<T> values = new LinkedHashSet<>();
    for (d<?> component : components) {
      if (component.type == type && component.factory == null) {
        values.add(type.cast(component.value));
      }
    }
    return values;
  }

  /** Creates the value of the component that provides type. */
  public <T> T get(Class<T> type) {
    for (final d<?> component : components) {
      if (component.type == type && component.factory != null) {
        return type.cast(component.factory.a(new e() {
          @Override
          public <S> Set<S> b(Class<S> dependency) {
            for (n declared : component.dependencies) {
              if (declared.type == dependency) {
                return ComponentRuntime.this.b(dependency);
              }
            }
            throw new IllegalArgumentException(type.getName() + " does not depend on " + dependency.getName());
          }
        }));
      }
    }
    throw new IllegalArgumentException("No component provides " + type.getName());
  }
}

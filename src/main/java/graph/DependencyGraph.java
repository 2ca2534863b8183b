/*
 * Stores each node with an optional list of other nodes, then orders nodes by depth-first search.
 * A node is added only after every node in its list, and a cycle throws.
 */
package graph;

import java.util.ArrayList;
import java.util.HashSet;

import m0.e_2;

import s.g_2;

/**
 * Directed Acyclic Graph
 */
public final class DependencyGraph<T> {

  public final e_2 pool = new e_2<>(10);
  public final g_2<T, ArrayList<T>> edges = new g_2<>();

  public void addNode(T node) {
    boolean exists = edges.f(node) >= 0;
    // An existing node keeps its list; a new one starts with null.
    if (!exists) {
      edges.put(node, null);
    }
  }

  public final ArrayList<T> ordered = new ArrayList<T>();

  public final HashSet<T> visiting = new HashSet<T>();

  public final void visit(T node, ArrayList<T> dependencies, HashSet<T> journal) {
    if (dependencies.contains(node)) {
      return;
    }
    // journal holds the nodes on the current search path, so meeting one again means a cycle. E.g.
    // if A lists B and B lists C, visiting A adds C, then B, then A.
    if (journal.contains(node)) {
      throw new RuntimeException("This graph contains cyclic dependencies");
    }
    journal.add(node);
    ArrayList<T> edges = this.edges.getOrDefault(node, null);
    if (edges != null) {
      int size = edges.size();
      for (int i = 0; i < size; i++) {
        visit(edges.get(i), dependencies, journal);
      }
    }
    journal.remove(node);
    dependencies.add(node);
  }
}

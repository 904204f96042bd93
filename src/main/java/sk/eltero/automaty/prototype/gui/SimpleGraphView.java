package sk.eltero.automaty.prototype.gui;

import edu.uci.ics.jung.graph.DirectedSparseMultigraph;

/**
 * The state diagram as a graph: each vertex is a state name, each edge a transition keyed
 * "from^to-read" as GUI builds the keys.
 */
public class SimpleGraphView extends DirectedSparseMultigraph<String, String> {

}

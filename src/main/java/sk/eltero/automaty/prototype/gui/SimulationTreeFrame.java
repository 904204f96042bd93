package sk.eltero.automaty.prototype.gui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import sk.eltero.automaty.core.ISimulatorCore;
import sk.eltero.automaty.core.StateRepresentation;

/**
 * Shows the tree of the last run, from the initial configuration through its child states.
 */
public class SimulationTreeFrame extends JDialog {

	JTree tree;

	/**
	 * Throws NullPointerException when the core has no initial configuration, which GUI reports
	 * as a simulation not started.
	 */
	public SimulationTreeFrame(GUI parent, boolean modal, ISimulatorCore core) {
		super(parent, "Simulation Tree", modal);
		// A null initial configuration fails in node with NullPointerException.
		tree = new JTree(node(core.getInitialStateAsStateRepresentation()));
		// Expanding a row adds rows, so the loop reads the count again and opens every level.
		for (int i = 0; i < tree.getRowCount(); i++) {
			tree.expandRow(i);
		}
		JButton closeButton = new JButton("Close");
		closeButton.addActionListener(evt -> dispose());
		getContentPane().add(new JScrollPane(tree), BorderLayout.CENTER);
		getContentPane().add(closeButton, BorderLayout.SOUTH);
		setSize(300, 400);
		setLocationRelativeTo(parent);
	}

	private DefaultMutableTreeNode node(StateRepresentation state) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(state.stateName);
		// Recurses once per tree level.
		for (StateRepresentation child : state.getChildStates()) {
			node.add(node(child));
		}
		return node;
	}
}

/*
 * Checks three small dialogs of the main window: the speed dialog, whose slider runs opposite to
 * the window's slider; the simulation tree frame built from the last run; and the about dialog's
 * closing button.
 */
package sk.eltero.automaty.prototype.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static sk.eltero.automaty.core.SimulatorCoreTest.endsInB;
import static sk.eltero.automaty.core.SimulatorCoreTest.machine;
import static sk.eltero.automaty.core.SimulatorCoreTest.read;

import javax.swing.JButton;
import javax.swing.tree.TreeNode;

import org.junit.After;
import org.junit.Test;

import sk.eltero.automaty.core.SimulatorCore;

public class SmallWindowsTest {

	private GUI gui = new GUI();

	@After
	public void closeWindow() {
		gui.dispose();
	}

	@Test
	public void speedDialogWorksOnTheOppositeScale() throws Exception {
		SimulatorCore core = endsInB("ab");
		gui.setSimulatorCore(core);
		// The dialog is given 100 minus the main slider's value. Setting it to 75 leaves the main
		// slider at 25 and the core at a speed of 1500.
		SetSpeedDialog dialog = new SetSpeedDialog(gui, false, 100 - gui.getSpeedSlider().getValue());
		assertEquals(100 - gui.getSpeedSlider().getValue(), dialog.slider.getValue());
		dialog.slider.setValue(75);
		dialog.okButtonActionPerformed();
		assertEquals(25, gui.getSpeedSlider().getValue());
		assertEquals(1500, core.getSimulationSpeed());
	}

	@Test
	public void simulationTreeShowsTheBranchesOfTheLastRun() throws Exception {
		// A one-letter alphabet and two transitions from q0 on "a" make the run branch at every
		// step of "aa".
		SimulatorCore core = machine("Konecny Automat", "a", "aa", 2, "q1");
		core.addTransition("q0", "q0", read("a", true), null, null, null);
		core.addTransition("q0", "q1", read("a", true), null, null, null);
		core.setSimulationSpeed(50);
		core.playSimulation();
		// The tree is read from the finished run before the restart clears it. The root q0 has two
		// branches, the first with two children and the second with none.
		TreeNode root = (TreeNode) new SimulationTreeFrame(gui, false, core).tree.getModel().getRoot();
		core.restartSimulation();
		assertEquals("q0", root.toString());
		assertEquals(2, root.getChildCount());
		assertEquals(2, root.getChildAt(0).getChildCount());
		assertEquals(0, root.getChildAt(1).getChildCount());
		try {
			// A core built with a null template has no run, and the frame's constructor throws
			// NullPointerException.
			new SimulationTreeFrame(gui, false, new SimulatorCore(null));
			throw new AssertionError("a tree without a run");
		} catch (NullPointerException expected) {
			// GUI reports it as a simulation not started
		}
	}

	@Test
	public void aboutDialogClosesWithItsButton() {
		AboutDialog dialog = new AboutDialog(gui, false);
		dialog.setVisible(true);
		((JButton) dialog.getContentPane().getComponent(1)).doClick();
		assertFalse(dialog.isDisplayable());
	}
}

/*
 * Drives TapeContainer and its tape widgets against a live SimulatorCore in both directions. Edits
 * made through the widgets (adding a tape, the Okno text editor, dropping or deleting a head, the
 * Delete key) must reach the core. Core changes (a file load, a run, a restart) must reach the
 * widgets. GUI calls go through edt, so they run on the Swing event thread and queued events
 * settle before each assert. Running simulations are polled with waitFor. Each test builds its
 * container in the frame that the @After method disposes.
 */
package sk.eltero.automaty.gui.paska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sk.eltero.automaty.core.SimulatorCoreTest.endsInB;
import static sk.eltero.automaty.core.SimulatorCoreTest.rewriter;
import static sk.eltero.automaty.prototype.gui.GraphPanelTest.edt;
import static sk.eltero.automaty.prototype.gui.GraphPanelTest.flush;
import static sk.eltero.automaty.prototype.gui.GraphPanelTest.waitFor;

import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import sk.eltero.automaty.core.AsynchronousEventTrigger;
import sk.eltero.automaty.core.SimulatorCore;
import sk.eltero.automaty.core.TemplateProvider;

public class TapeContainerTest {

	/**
	 * JUnit 4 makes a new instance for each test, so every test gets a fresh frame.
	 */
	private JFrame frame = new JFrame();

	@After
	public void closeFrame() {
		frame.dispose();
	}

	/**
	 * The container is added to the frame and packed so it is laid out. It is then bound to the
	 * core on the event thread, and the tapes the core already has appear as holders.
	 */
	TapeContainer container(SimulatorCore core) throws Exception {
		TapeContainer container = new TapeContainer();
		frame.add(container);
		frame.pack();
		edt(() -> container.setCore(core));
		return container;
	}

	/**
	 * Takes the GuiTape from the holder at list position id. The tests rely on position 0 and 1
	 * matching the order in which the core's tapes were added.
	 */
	GuiTape tape(TapeContainer container, int id) {
		return container.holders.get(id).getTape();
	}

	@Test
	public void tapeIsAddedFilledAndGetsAHeadThatCanBeDeleted() throws Exception {
		SimulatorCore core = new SimulatorCore(new TemplateProvider().getTemplate("Konecny Automat"));
		// createNew leaves the core without a tape, so the add button below creates tape 0.
		core.createNew("Konecny Automat", "ab");
		TapeContainer container = container(core);
		edt(container::addTapeButtonActionPerformed);
		assertTrue(core.getAllTapes().get(0).isFinite());
		edt(() -> {
			// The editor's OK must write "aab" both into the core's tape and into the widget's
			// cells, as the next two asserts check.
			Okno editor = new Okno(tape(container, 0));
			editor.textField.setText("aab");
			editor.okButtonActionPerformed();
		});
		assertEquals("aab", core.getAllTapes().get(0).getContent());
		assertEquals("aab", tape(container, 0).getStringValue());
		// Dropping a head creates head "0" in the core at tape position 0 and a GuiHead on cell
		// index 0.
		edt(() -> container.addHead(tape(container, 0).Cells.get(0))); // the head dropped on a cell
		assertEquals("0", core.getAllHeads().get(0).getHeadID());
		assertEquals(0, core.getAllHeads().get(0).getPositionOnTape().get(0).getPosition());
		GuiHead head = tape(container, 0).getHeadById(0);
		assertEquals(0, head.getMyCell().getIndex());
		// Deleting through the head dialog must clear the head from the core's list and from the
		// tape widget's Heads.
		edt(() -> new HeadEditDialog(head, null).deleteButtonActionPerformed());
		assertTrue(core.getAllHeads().isEmpty());
		assertTrue(tape(container, 0).Heads.isEmpty());
	}

	@Test
	public void openedFileShowsEveryTapeWithItsHead() throws Exception {
		SimulatorCore saved = endsInB("ab");
		saved.addTape("ba", true);
		// The asserts below expect this head on tape 1 with id 1, standing on cell index 1.
		saved.addHead("Hlava", 1, 1);
		File file = File.createTempFile("two-tapes", ".xml");
		file.deleteOnExit();
		saved.saveFile(file);
		SimulatorCore core = new SimulatorCore(new TemplateProvider().getTemplate("Konecny Automat"));
		TapeContainer container = container(core);
		edt(() -> core.loadFile(file));
		// runAsynch is static, so switching it off here stays in effect for later tests in the
		// same JVM. flush then drains the events that are already queued.
		AsynchronousEventTrigger.runAsynch = false;
		flush();
		assertEquals("ab", tape(container, 0).getStringValue());
		assertEquals("ba", tape(container, 1).getStringValue());
		assertEquals(0, tape(container, 0).getHeadById(0).getMyCell().getIndex());
		assertEquals(1, tape(container, 1).getHeadById(1).getMyCell().getIndex());
	}

	@Test
	public void runMovesTheHeadAndLocksTheTapeUntilStop() throws Exception {
		SimulatorCore core = endsInB("aaab"); // still running while the head stands on cell 2
		// At speed 500 the run is slow enough to catch the head on cell 2 while it is still
		// playing.
		core.setSimulationSpeed(500);
		TapeContainer container = container(core);
		edt(core::playSimulation);
		// While a run plays, no tape can be added.
		assertFalse(container.addTapeButton.isEnabled());
		// waitFor gives up after about 5 seconds, so the following assert is what fails if the
		// head never reaches cell 2.
		waitFor(() -> tape(container, 0).getHeadById(0).getMyCell().getIndex() == 2);
		assertEquals(2, tape(container, 0).getHeadById(0).getMyCell().getIndex());
		// Restarting returns to editing: the button is enabled again and the head is back on cell
		// 0.
		edt(core::restartSimulation);
		assertTrue(container.addTapeButton.isEnabled());
		assertEquals(0, tape(container, 0).getHeadById(0).getMyCell().getIndex());
	}

	@Test
	public void turingMachineRunShowsTheWrittenSymbols() throws Exception {
		SimulatorCore core = rewriter("aa");
		core.setSimulationSpeed(300); // the written tape shows until the run ends in editing mode
		TapeContainer container = container(core);
		edt(core::playSimulation);
		// Polls until the widget shows the symbols the machine wrote; restart must then bring back
		// the initial "aa".
		waitFor(() -> tape(container, 0).getStringValue().equals("xx#"));
		assertEquals("xx#", tape(container, 0).getStringValue());
		edt(core::restartSimulation);
		assertEquals("aa", tape(container, 0).getStringValue());
	}

	@Test
	public void deleteKeyTakesTheCellOffTheScreen() throws Exception {
		SimulatorCore core = endsInB("abb");
		TapeContainer container = container(core);
		Cell second = tape(container, 0).Cells.get(1);
		// The cell's text field is its first child. The key event goes straight to its first
		// listener, so no focus or real keyboard is needed.
		JTextField field = (JTextField) second.getComponent(0);
		KeyEvent delete = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
		edt(() -> field.getKeyListeners()[0].keyPressed(delete)); // the Delete key in the second cell
		// Deleting index 1 of "abb" gives "ab". The cell list shrinks to 2, the removed cell loses
		// its parent, and the head on cell 0 stays put.
		assertEquals("ab", core.getAllTapes().get(0).getContent());
		assertEquals(2, tape(container, 0).Cells.size());
		assertNull(second.getParent());
		assertEquals(0, tape(container, 0).getHeadById(0).getMyCell().getIndex());
		Cell first = tape(container, 0).Cells.get(0);
		edt(() -> first.getComponent(0).getKeyListeners()[0].keyPressed(delete)); // Delete under the head
		// Deleting the cell under the head turns "ab" into "b" and moves the head onto whichever
		// cell is now first.
		assertEquals("b", core.getAllTapes().get(0).getContent());
		assertEquals(tape(container, 0).Cells.get(0), tape(container, 0).getHeadById(0).getMyCell());
	}

	@Test
	public void keysThatTypeNothingKeepTheCellsValue() throws Exception {
		SimulatorCore core = endsInB("ab");
		TapeContainer container = container(core);
		JTextField field = (JTextField) tape(container, 0).Cells.get(0).getComponent(0);
		// Shift produces no character (CHAR_UNDEFINED). Pressing and releasing it must leave the
		// tape content alone.
		KeyEvent shift = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
		edt(() -> {
			field.getKeyListeners()[0].keyPressed(shift);
			field.getKeyListeners()[0].keyReleased(shift);
		});
		assertEquals("ab", core.getAllTapes().get(0).getContent());
	}

	@Test
	public void shorterTextOnAScrolledTapeShowsFromTheFirstCell() throws Exception {
		// A 20-symbol word makes the tape long enough to scroll; one click to the right sets the
		// first visible cell index to 1.
		SimulatorCore core = endsInB("abababababababababab");
		TapeContainer container = container(core);
		edt(tape(container, 0).getBMoveRight()::doClick);
		assertEquals(1, tape(container, 0).getVisibleCellIndex());
		edt(() -> {
			Okno editor = new Okno(tape(container, 0));
			editor.textField.setText("ab");
			editor.okButtonActionPerformed();
		});
		// The flush lets any layout work queued by the editor finish before the scroll position is
		// read.
		flush();
		assertEquals(0, tape(container, 0).getVisibleCellIndex());
		// The first cell sits two levels below the tape widget, so it is placed back in the tape's
		// own cell panel.
		assertEquals(tape(container, 0), tape(container, 0).Cells.get(0).getParent().getParent());
	}
}

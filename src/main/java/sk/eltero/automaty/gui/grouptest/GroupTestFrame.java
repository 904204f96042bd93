package sk.eltero.automaty.gui.grouptest;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import sk.eltero.automaty.core.ISimulatorCore;
import sk.eltero.automaty.core.SimulatorCoreException;
import sk.eltero.automaty.core.generated.statemachine.Tape;

/**
 * Tests many words at once: each line is put on the machine's first tape in turn and the machine
 * says whether it accepts it; the tape then gets back its content.
 */
public class GroupTestFrame extends JFrame {

	/**
	 * Must be set through setCore before Test is pressed.
	 */
	private ISimulatorCore core;
	JTextArea wordsTextArea = new JTextArea(12, 12);
	JTextArea resultsTextArea = new JTextArea(12, 24);

	public GroupTestFrame() {
		super("Hromadne testovanie");
		resultsTextArea.setEditable(false);
		JButton testButton = new JButton("Test");
		testButton.addActionListener(evt -> testButtonActionPerformed());
		JPanel areas = new JPanel(new GridLayout(1, 2));
		areas.add(new JScrollPane(wordsTextArea));
		areas.add(new JScrollPane(resultsTextArea));
		getContentPane().add(new JLabel("Words, one a line:"), BorderLayout.NORTH);
		getContentPane().add(areas, BorderLayout.CENTER);
		getContentPane().add(testButton, BorderLayout.SOUTH);
		pack();
	}

	public void setCore(ISimulatorCore core) {
		this.core = core;
	}

	void testButtonActionPerformed() {
		StringBuilder results = new StringBuilder();
		// One word per line. String.split drops trailing empty strings, so "a\nb\n\n" tests only
		// "a" and "b". An empty text area tests one empty word.
		for (String word : wordsTextArea.getText().split("\n")) {
			results.append("'").append(word).append("': ").append(test(word)).append("\n");
		}
		resultsTextArea.setText(results.toString());
	}

	/**
	 * @return accepted, rejected, or the core's message when the word cannot be tested
	 */
	String test(String word) {
		// getAllStates is null while no machine is loaded. The tape list then stays empty and tape
		// id 0 is tried.
		List<Tape> tapes = core.getAllStates() == null ? List.of() : core.getAllTapes();
		int tapeId = tapes.isEmpty() ? 0 : tapes.get(0).getTapeId();
		try {
			// The tape's content is read before the word is set, so it can be written back once
			// the word is tested.
			String before = tapes.isEmpty() ? "" : tapes.get(0).getContent();
			core.setTapeInitialContent(tapeId, word);
			boolean accepted = core.isSetWordAcceptable();
			core.setTapeInitialContent(tapeId, before);
			return accepted ? "accepted" : "rejected";
		} catch (SimulatorCoreException ex) {
			return ex.getMessage();
		}
	}
}

/*
 * Runs words through GroupTestFrame against a SimulatorCore. One test types several
 * newline-separated words and presses the test button, then checks the accepted or rejected line
 * for each word and that the core's tape still holds its own content. The other test checks the
 * message that test returns when the core is not editing or has no tape.
 */
package sk.eltero.automaty.gui.grouptest;

import static org.junit.Assert.assertEquals;
import static sk.eltero.automaty.core.SimulatorCoreTest.endsInB;

import org.junit.Test;

import sk.eltero.automaty.core.SimulatorCore;
import sk.eltero.automaty.core.TemplateProvider;

public class GroupTestFrameTest {

	@Test
	public void eachWordIsListedWithItsAnswerAndTheTapeKeepsItsContent() throws Exception {
		SimulatorCore core = endsInB("ba");
		GroupTestFrame frame = new GroupTestFrame();
		frame.setCore(core);
		// The blank line between "b" and "ba" is not skipped: the expected output lists it as the
		// empty word '' and shows it rejected.
		frame.wordsTextArea.setText("ab\naab\nb\n\nba");
		frame.testButtonActionPerformed();
		assertEquals("'ab': accepted\n'aab': accepted\n'b': accepted\n'': rejected\n'ba': rejected\n",
				frame.resultsTextArea.getText());
		// Five words went through the core, yet tape 0 still holds the initial "ba" that endsInB
		// was given.
		assertEquals("ba", core.getAllTapes().get(0).getContent());
		frame.dispose();
	}

	@Test
	public void withoutATapeOrOutsideEditingTheCoreSaysWhy() throws Exception {
		GroupTestFrame frame = new GroupTestFrame();
		SimulatorCore core = new SimulatorCore(new TemplateProvider().getTemplate("Konecny Automat"));
		frame.setCore(core);
		// A core made from the template alone, with no createNew, counts as not being in editing
		// mode.
		assertEquals("Simulator is not in editing mode, please restart simulation", frame.test("ab"));
		core.createNew("Konecny Automat", "ab");
		// After createNew, no tape exists yet, so test reports tape id 0 as missing.
		assertEquals("Wrong tape name. Tape with id: 0 does not exist", frame.test("ab"));
		frame.dispose();
	}
}

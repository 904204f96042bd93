/*
 * Exercises SimulatorCore through three sample machines: a finite automaton for words ending in b,
 * a pushdown automaton for a^n b^n, and a Turing machine that rewrites a to x. Static builders
 * assemble each machine through the core's own editing calls, which return null on success and a
 * message on refusal. The tests then load words onto tape 0 and ask for acceptance. Other tests
 * check the analyses, saving and loading, validator messages, and the event names a run fires,
 * recorded by a proxy listener while the test thread sleeps or polls.
 */
package sk.eltero.automaty.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import sk.eltero.automaty.core.generated.statemachine.Read;
import sk.eltero.automaty.core.generated.statemachine.ReadStack;
import sk.eltero.automaty.core.generated.statemachine.Transition;
import sk.eltero.automaty.core.generated.statemachine.Write;
import sk.eltero.automaty.core.generated.statemachine.WriteStack;
import sk.eltero.automaty.core.testing.IStateCondition;

public class SimulatorCoreTest {

	/** A new machine of the template with states q0 (initial) to q{states-1}, one tape and a head on it. */
	public static SimulatorCore machine(String template, String alphabet, String word, int states, String... finals)
			throws Exception {
		// The core must be switched to the template with createNew before states, tapes or heads
		// are added; without that call the core refuses edits, as the last test shows.
		SimulatorCore core = new SimulatorCore(new TemplateProvider().getTemplate(template));
		core.createNew(template, alphabet);
		for (int i = 0; i < states; i++) {
			assertNull(core.addState("q" + i, false));
		}
		core.setInitialState("q0");
		for (String f : finals) {
			core.setFinalState(f, true);
		}
		// The second argument is false only for the Turing machine template; the other kinds get
		// true.
		assertNull(core.addTape(word, !template.equals("Turingov Stroj")));
		assertNull(core.addHead("Hlava", 0, 0));
		return core;
	}

	public static List<Read> read(String c, boolean moveRight) {
		Read r = new Read();
		// Head id 0 is the only id the validator accepts on these machines; the refusal test
		// changes it to 7 to get "Wrong head name specified".
		r.setHeadID("0");
		r.setCharacter(c);
		r.setMoveRight(moveRight);
		List<Read> reads = new ArrayList<Read>();
		reads.add(r);
		return reads;
	}

	public static List<Write> write(String c, boolean left) {
		Write w = new Write();
		w.setHeadId("0");
		w.setCharacter(c);
		// moveLeft and moveRight are always set opposite, so each write moves the head one way or
		// the other.
		w.setMoveLeft(left);
		w.setMoveRight(!left);
		List<Write> writes = new ArrayList<Write>();
		writes.add(w);
		return writes;
	}

	public static ReadStack pop(String c) {
		ReadStack rs = new ReadStack();
		rs.setCharacter(c);
		return rs;
	}

	public static WriteStack push(String c) {
		WriteStack ws = new WriteStack();
		ws.setCharacter(c);
		return ws;
	}

	/** Finite automaton accepting the words over {a, b} that end in b. */
	public static SimulatorCore endsInB(String word) throws Exception {
		SimulatorCore core = machine("Konecny Automat", "ab", word, 2, "q1");
		assertNull(core.addTransition("q0", "q0", read("a", true), null, null, null));
		assertNull(core.addTransition("q0", "q1", read("b", true), null, null, null));
		// Reading a from q1 returns to q0, so only the last symbol decides: for "ba", q0 goes to
		// q1 on b and back to q0 on a, which is not final.
		assertNull(core.addTransition("q1", "q0", read("a", true), null, null, null));
		assertNull(core.addTransition("q1", "q1", read("b", true), null, null, null));
		return core;
	}

	static boolean accepts(SimulatorCore core, String word) throws Exception {
		// Only tape 0's content is replaced; the machine's states and transitions are kept between
		// words.
		core.setTapeInitialContent(0, word);
		return core.isSetWordAcceptable();
	}

	@Test
	public void finiteAutomatonAcceptsWordsEndingInB() throws Exception {
		SimulatorCore core = endsInB("ab");
		assertTrue(core.isSetWordAcceptable());
		assertFalse(accepts(core, "ba"));
		assertFalse("the empty word leaves the head on the empty tape", accepts(core, ""));
		// With the empty word no transition fires, so the head stays at position 0 and the run
		// ends in q0, which is not final.
		assertEquals(0, core.getAllHeads().get(0).getPositionOnTape().get(0).getPosition());
		assertTrue("an initial state that is final accepts the empty word",
				machine("Konecny Automat", "ab", "", 1, "q0").isSetWordAcceptable());
	}

	@Test
	public void everyHeadMustReachTheEndOfItsFiniteTape() throws Exception {
		SimulatorCore core = endsInB("ab");
		// The extra tape is accepted because no head is bound to it, so it places no demand on the
		// run.
		assertNull(core.addTape("b", true)); // a second tape that no head reads
		assertTrue(core.isSetWordAcceptable());
		// The new head is never moved by a transition, since every transition reads with head 0,
		// so it never reaches the end of its tape and the word stops being accepted.
		assertNull(core.addHead("Hlava", 0, 0)); // a second head that no transition moves
		assertFalse(core.isSetWordAcceptable());
	}

	/** Pushdown automaton for a^n b^n (n >= 1): the first a turns Z into X, the last b pops X. */
	public static SimulatorCore anbn() throws Exception {
		SimulatorCore core = machine("Zasobnikovy Automat", "ab", "", 4, "q2");
		core.setInitialStack("Z");
		// Trace for "aabb": a turns Z into X and goes to q1, a pushes A, b pops A into q3, b pops
		// X into q2. Every symbol is read and the run stops in the final state.
		assertNull(core.addTransition("q0", "q1", read("a", true), null, pop("Z"), push("X")));
		assertNull(core.addTransition("q1", "q1", read("a", true), null, null, push("A")));
		assertNull(core.addTransition("q1", "q3", read("b", true), null, pop("A"), null));
		assertNull(core.addTransition("q3", "q3", read("b", true), null, pop("A"), null));
		assertNull(core.addTransition("q1", "q2", read("b", true), null, pop("X"), null));
		assertNull(core.addTransition("q3", "q2", read("b", true), null, pop("X"), null));
		return core;
	}

	@Test
	public void pushdownAutomatonAcceptsAnBn() throws Exception {
		SimulatorCore core = anbn();
		assertTrue(accepts(core, "aabb"));
		assertTrue(accepts(core, "ab"));
		// "aab" stops in q3 with X still on the stack, and "abb" reaches q2 with one b left and no
		// transition out of q2.
		assertFalse(accepts(core, "aab"));
		assertFalse(accepts(core, "abb"));
		// A stack match alone must not take a transition whose tape symbol differs.
		assertFalse(accepts(core, "bb"));
	}

	@Test
	public void emptyStackIsPushedOntoButNotPopped() throws Exception {
		SimulatorCore core = machine("Zasobnikovy Automat", "ab", "a", 3, "q1", "q2");
		// No initial stack is set by machine(), so the core reports null until setInitialStack is
		// called.
		assertNull(core.getInitialStack());
		core.setInitialStack("");
		assertNull(core.addTransition("q0", "q1", read("a", true), null, pop("Z"), null));
		// Popping Z from the empty stack never matches, so "a" has no way to q1.
		assertFalse(core.isSetWordAcceptable());
		assertNull(core.addTransition("q0", "q0", read("a", true), null, null, push("A")));
		assertNull(core.addTransition("q0", "q2", read("b", true), null, pop("A"), null));
		// a pushes A onto the empty stack and b pops it into final q2, so pushing onto an empty
		// stack works where popping did not.
		assertTrue(accepts(core, "ab"));
	}

	/** Turing machine that rewrites each a to x, moving right, and stops in q1 on the blank. */
	public static SimulatorCore rewriter(String word) throws Exception {
		SimulatorCore core = machine("Turingov Stroj", "ax", word, 2, "q1");
		// Reads do not move the head; each write moves it. a becomes x and the head steps right.
		// On the blank # the head steps left into q1.
		assertNull(core.addTransition("q0", "q0", read("a", false), write("x", false), null, null));
		assertNull(core.addTransition("q0", "q1", read("#", false), write("#", true), null, null));
		return core;
	}

	@Test
	public void turingMachineRewritesItsTape() throws Exception {
		SimulatorCore core = rewriter("aa");
		assertTrue(core.isSetWordAcceptable());
		List<IStateCondition> conditions = new ArrayList<IStateCondition>();
		conditions.add(s -> core.isFinalState(s));
		StateRepresentation end = core.getStateAfterConditions(conditions);
		assertEquals("q1", end.stateName);
		// Trace for "aa": two rewrites leave the head at 2 on the blank, and writing # there moves
		// it back to 1, giving "xx#".
		assertEquals("xx#", end.tapes.get(0).getContent());
		assertEquals(1, end.heads.get(0).getPositionOnTape().get(0).getPosition());
		// b has no transition from q0, so "ab" halts in q0.
		assertFalse(accepts(core, "ab"));
	}

	@Test
	public void stateAfterConditionsMeetsEveryConditionOrIsNull() throws Exception {
		SimulatorCore core = endsInB("aba");
		List<IStateCondition> conditions = new ArrayList<IStateCondition>();
		// On "aba" the run passes q0 at 0, q0 at 1, q1 at 2 and q0 at 3. Only the q1 at position 2
		// meets both conditions, and its parent is the q0 at position 1.
		conditions.add(s -> s.stateName.equals("q1"));
		conditions.add(s -> s.heads.get(0).getPositionOnTape().get(0).getPosition() == 2);
		StateRepresentation found = core.getStateAfterConditions(conditions);
		assertNotNull(found);
		assertEquals("q0", found.getParrentState().stateName);
		conditions.add(s -> s.getTreeDepth() > 3);
		// No state of this run is both q1 at position 2 and deeper than 3, so the search returns
		// null. The search leaves the core in EDITING mode.
		assertNull(core.getStateAfterConditions(conditions));
		assertEquals(SimulatorCore.WorkingMode.EDITING, core.getWorkingMode());
	}

	@Test
	public void savedMachineLoadsBack() throws Exception {
		SimulatorCore core = anbn();
		core.setTapeInitialContent(0, "aabb");
		File file = File.createTempFile("pda", ".xml");
		file.deleteOnExit();
		core.saveFile(file);
		// The loaded core starts with no template and takes the machine's kind from the file,
		// which the isGotStack check confirms is a pushdown automaton.
		SimulatorCore loaded = new SimulatorCore(null);
		loaded.loadFile(file);
		// The field is a static of AsynchronousEventTrigger, so the false value also holds for any
		// test that runs after this one in the same JVM.
		AsynchronousEventTrigger.runAsynch = false;
		assertTrue(loaded.getTemplate().getAutomatonConfiguration().isGotStack());
		assertEquals(core.getListStatesFormated(), loaded.getListStatesFormated());
		assertEquals("q0", loaded.getInitialState());
		assertEquals(core.getFinalStates(), loaded.getFinalStates());
		assertEquals("ab", loaded.getAlphabet());
		assertEquals("Z", loaded.getInitialStack());
		assertEquals("aabb", loaded.getAllTapes().get(0).getContent());
		assertEquals("Hlava", loaded.getAllHeads().get(0).getTemplateName());
		// The first transition, q0 to q1 on a, is the one that writes X to the stack, so
		// transition order survives the round trip.
		assertEquals("X", loaded.getAllTransitions().get(0).getWriteStack().getCharacter());
		assertTrue(loaded.isSetWordAcceptable());
	}

	@Test
	public void analysesOfTheMachine() throws Exception {
		SimulatorCore core = endsInB("ab");
		assertTrue(core.isDetermistic());
		assertFalse(core.isCyclic());
		assertEquals(List.of("q1"), core.getFinalStates());
		// A second transition from q0 on a makes the machine nondeterministic.
		assertNull(core.addTransition("q0", "q1", read("a", true), null, null, null));
		assertFalse(core.isDetermistic());
		// A Turing machine that keeps moving right over blanks reaches the depth limit.
		SimulatorCore loop = machine("Turingov Stroj", "a", "a", 2, "q1");
		// On the blank, this transition writes # and moves right into another blank, staying in q0
		// forever.
		assertNull(loop.addTransition("q0", "q0", read("#", false), write("#", false), null, null));
		assertNull(loop.addTransition("q0", "q0", read("a", false), write("a", false), null, null));
		assertTrue(loop.isCyclic());
		// Removing the blank loop leaves a single a-step; on the following blank the machine
		// halts, so it is no longer cyclic.
		loop.deleteTransition(loop.getAllTransitions().get(0));
		assertFalse("a mended machine is no longer cyclic", loop.isCyclic());
	}

	@Test
	public void noInitialStateIsReportedAndRenamesStillWork() throws Exception {
		SimulatorCore core = new SimulatorCore(new TemplateProvider().getTemplate("Konecny Automat"));
		core.createNew("Konecny Automat", "ab");
		assertNull(core.addState("q0", false));
		assertNull(core.addTape("a", true));
		assertNull(core.addHead("Hlava", 0, 0));
		// No initial state is ever set, so every attempt to step or play fails.
		assertNull(core.addTransition("q0", "q0", read("a", true), null, null, null));
		List<String> events = events(core);
		core.moveNextStep(0);
		core.moveNextStep(0);
		core.playSimulation();
		// Each of the three calls produces exactly one errorOccurred and no other event.
		assertEquals(List.of("errorOccurred", "errorOccurred", "errorOccurred"), events);
		core.modifyStateName("q0", "p");
		// Renaming a state also renames the endpoints of transitions that use it.
		assertEquals("p", core.getAllTransitions().get(0).getToState());
		assertFalse(core.isInitialState("p"));
	}

	@Test
	public void validatorRefusalsComeBackAsMessages() throws Exception {
		SimulatorCore core = endsInB("ab");
		// Q1 is refused as a duplicate of q1, so state names are compared without regard to case.
		assertEquals("Duplicate State Name", core.addState("Q1", false));
		assertEquals("Begining state of transition is not defined",
				core.addTransition("q9", "q1", read("a", true), null, null, null));
		assertEquals("This machine got no stack defined. Stack operations are not allowed",
				core.addTransition("q0", "q1", read("a", true), null, pop("Z"), null));
		List<Read> otherHead = read("a", true);
		otherHead.get(0).setHeadID("7");
		assertEquals("Wrong head name specified", core.addTransition("q0", "q1", otherHead, null, null, null));
		SimulatorCore turing = rewriter("a");
		// These refusals use the finite automaton: its head may not write or move back, while the
		// Turing machine built just above accepts the same leftward read.
		assertEquals("Head cannot write", core.addTransition("q0", "q1", read("a", true), write("a", false), null, null));
		List<Read> back = read("a", false);
		back.get(0).setMoveLeft(true);
		assertNull(turing.addTransition("q0", "q0", back, null, null, null));
		assertEquals("Head cannot move back", core.addTransition("q0", "q0", back, null, null, null));
	}

	@Test
	public void transitionsDifferingInTheStackReadAreDeletedApart() throws Exception {
		SimulatorCore core = machine("Zasobnikovy Automat", "a", "a", 2);
		// Both transitions share their states and tape symbol and differ only in the stack symbol
		// they pop.
		assertNull(core.addTransition("q0", "q1", read("a", true), null, pop("A"), null));
		assertNull(core.addTransition("q0", "q1", read("a", true), null, pop("B"), null));
		Transition first = core.getAllTransitions().get(0);
		core.deleteTransition(first);
		assertEquals(1, core.getAllTransitions().size());
		// Deleting the first transition leaves the B one, so deletion tells transitions apart by
		// their stack read as well.
		assertEquals("B", core.getAllTransitions().get(0).getReadStack().getCharacter());
	}

	/** The names of the events that the core fires from now on. */
	static List<String> events(SimulatorCore core) {
		// A copy-on-write list lets the test read and clear the names while the core appends from
		// whatever thread fires the events.
		List<String> events = new CopyOnWriteArrayList<String>();
		core.addSimulatorEventsListener((ISimulatorListener) Proxy.newProxyInstance(SimulatorCoreTest.class.getClassLoader(),
				new Class<?>[] { ISimulatorListener.class }, (proxy, method, args) -> {
					// Each listener method called on the proxy records its name and returns null,
					// which every listener method here returns as void.
					events.add(method.getName());
					return null;
				}));
		return events;
	}

	@Test
	public void runPlaysAgainAfterItsFinalState() throws Exception {
		SimulatorCore core = endsInB("b");
		core.setSimulationSpeed(50);
		List<String> events = events(core);
		core.playSimulation();
		Thread.sleep(500);
		assertTrue(events.toString(), events.contains("finalStateFound"));
		assertEquals(SimulatorCore.WorkingMode.EDITING, core.getWorkingMode());
		events.clear();
		// After a run ends in a final state and returns to EDITING, a second playSimulation plays
		// the run again and finds the final state again.
		core.playSimulation(); // Run once more plays the run again
		Thread.sleep(500);
		assertTrue(events.toString(), events.contains("finalStateFound"));
	}

	@Test(timeout = 5000)
	public void stopWhileAPathIsChosenAndNewMachineWhilePlaying() throws Exception {
		SimulatorCore core = endsInB("ab");
		// The extra a-transition gives q0 two choices on a. With automatic mode off, the run fires
		// choosePathEvent and waits there.
		assertNull(core.addTransition("q0", "q1", read("a", true), null, null, null));
		core.setSimulationSpeed(50);
		core.setAutomaticMode(false);
		List<String> events = events(core);
		core.playSimulation();
		while (!events.contains("choosePathEvent")) {
			Thread.sleep(20);
		}
		core.restartSimulation();
		assertEquals(SimulatorCore.WorkingMode.EDITING, core.getWorkingMode());
		core.setAutomaticMode(true);
		core.setSimulationSpeed(300);
		core.playSimulation();
		// A new machine is created while the run with speed 300 is still playing; no stateChanged
		// may arrive afterwards.
		core.createNew("Konecny Automat", "ab");
		events.clear();
		Thread.sleep(700);
		assertFalse(events.toString(), events.contains("stateChanged"));
	}

	@Test
	public void stopDuringTheDelayOfTheLastStateAnnouncesNothingMore() throws Exception {
		SimulatorCore core = endsInB("");
		core.setSimulationSpeed(500);
		List<String> events = events(core);
		core.playSimulation();
		// With a 500 speed setting, q0, the run's only state, is already shown after 200 ms, and
		// the run is still waiting in its delay.
		Thread.sleep(200); // q0, the run's only state, is shown
		events.clear();
		core.restartSimulation();
		Thread.sleep(500);
		// A restart during that delay must keep simulationFinnished from being fired.
		assertFalse(events.toString(), events.contains("simulationFinnished"));
		assertEquals(SimulatorCore.WorkingMode.EDITING, core.getWorkingMode());
	}

	@Test
	public void editingCallsAreRefusedOutsideEditingMode() throws Exception {
		SimulatorCore core = new SimulatorCore(new TemplateProvider().getTemplate("Konecny Automat"));
		// A core that has only been given a template is not in editing mode yet, so edits come
		// back as this message.
		assertEquals("Simulator is not in editing mode, please restart simulation", core.addState("q0", false));
		try {
			new TemplateProvider().getTemplate("Neznamy");
			throw new AssertionError("unknown template accepted");
		} catch (SimulatorCoreException expected) {
			// An unknown template name throws SimulatorCoreException and does not return a value.
			assertEquals("Unalbe to find template: Neznamy", expected.getMessage());
		}
	}
}

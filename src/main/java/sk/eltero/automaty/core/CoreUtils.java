/*
 * Simulates single steps of an automaton with several tapes, several heads and an optional
 * character stack, and compares transitions. executeTransition deep-copies the heads, tapes and
 * stack of a StateRepresentation and applies the transition's reads, then writes, then stack
 * operations to those copies, so the old state stays unchanged. The copy and lookup helpers serve
 * that step. findRead, findWrite and CompareTransitions decide whether two transitions match.
 * Infinite tapes grow on demand with the EmptyTapeSymbol configuration value read through the
 * Loader singleton.
 */
package sk.eltero.automaty.core;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Stack;

import sk.eltero.automaty.core.generated.statemachine.Head;
import sk.eltero.automaty.core.generated.statemachine.MachineState;
import sk.eltero.automaty.core.generated.statemachine.PositionOnTape;
import sk.eltero.automaty.core.generated.statemachine.Read;
import sk.eltero.automaty.core.generated.statemachine.ReadStack;
import sk.eltero.automaty.core.generated.statemachine.Tape;
import sk.eltero.automaty.core.generated.statemachine.Transition;
import sk.eltero.automaty.core.generated.statemachine.Write;
import sk.eltero.automaty.core.generated.statemachine.WriteStack;

public class CoreUtils {
	
	/**
	 * Returns false as soon as any head position on a finite tape is still before that tape's end,
	 * and true otherwise, including for an empty head list. Infinite tapes never keep the result
	 * false. For example, on finite tape "ab" a position of 1 gives false and a position of 2
	 * gives true.
	 */
	public boolean checkEndOfTapes(Hashtable<Integer, Tape> tapes, List<Head> heads) {
		// Every head is checked, however many tapes there are.
		for (int i=0;i<heads.size();i++) {
			List<PositionOnTape> currentHeadPositions = heads.get(i).getPositionOnTape();
			for (PositionOnTape headPos: currentHeadPositions) {
				Tape t = tapes.get(headPos.getTapeID());
				if ((t.isFinite() == true)&&(headPos.getPosition() < t.getContent().length())) return false;
			}
		}
		return true;
	}
	
	/**
	 * Builds a new Head whose position list holds fresh PositionOnTape objects, so moving the
	 * copy's positions leaves the original head's positions unchanged.
	 */
	public Head copyHead(Head head) {
		Head newHead = new Head();
		newHead.setTemplateName(head.getTemplateName());
		newHead.setHeadID(head.getHeadID());
		newHead.setWordRead(head.getWordRead());
		List<PositionOnTape> newPositions = newHead.getPositionOnTape();
		for (PositionOnTape pos: head.getPositionOnTape()) {
			newPositions.add(copyPositionOnHead(pos));
		}
		return newHead;
	}

	public PositionOnTape copyPositionOnHead(PositionOnTape pos) {
		PositionOnTape newPosition = new PositionOnTape();
		newPosition.setPosition(pos.getPosition());
		newPosition.setTapeID(pos.getTapeID());
		return newPosition;
	}		
	
	public Tape copyTape(Tape tape) {
		Tape newTape = new Tape();
		newTape.setContent(tape.getContent());
		newTape.setTapeId(tape.getTapeId());
		newTape.setFinite(tape.isFinite());
		return newTape;
	}

	/**
	 * Matches IDs exactly, including case, returns the first match, and returns null when no head
	 * has the ID.
	 */
	public Head getHeadFromList(List<Head> heads, String headID) {
		for (Head h: heads) {
			if (h.getHeadID().compareTo(headID) == 0) return h;
		}
		return null;
	}
	
	/**
	 * Works only on copies, so oldState stays usable, for example to branch to another transition
	 * from the same state. Reads run first, then writes at the positions the read moves reached,
	 * then the stack pop and push.
	 */
	public StateRepresentation executeTransition(StateRepresentation oldState, Transition trans) throws SimulatorCoreException {
		//execute read part of transition
		List<Head> heads = new ArrayList<Head>(oldState.heads.size());
		Stack<Character> stack = null;
		// The stack is copied even when empty, so the first push onto an empty stack is kept.
		if (oldState.getStack() != null) stack = (Stack<Character> )oldState.getStack().clone();

		for (Head oldHead: oldState.heads) {
			heads.add(copyHead(oldHead));
		}
		Hashtable<Integer, Tape> tapes = new Hashtable<Integer, Tape>();
		Enumeration<Tape> oldTapes = oldState.tapes.elements();
		while (oldTapes.hasMoreElements()) {
			Tape t = oldTapes.nextElement();
			tapes.put(t.getTapeId(), copyTape(t));
		}
		for (Read r: trans.getRead()) {
			Head affectedHead = getHeadFromList(heads, r.getHeadID());
			if (affectedHead == null) throw new SimulatorCoreException("Wrong head name specified in transition table. Head name: " + r.getHeadID());
			// Treats a missing word as empty, so the first read character is appended to "" and
			// the word does not start with "null".
			if (affectedHead.getWordRead() == null) affectedHead.setWordRead("");
			affectedHead.setWordRead(affectedHead.getWordRead() + r.getCharacter());
			if (r.isMoveLeft() == true) {
				for (PositionOnTape pos: affectedHead.getPositionOnTape()) {
					Tape affectedTape = tapes.get(pos.getTapeID());
					// On a finite tape no cells are added, so a left move can leave the position
					// at -1.
					pos.setPosition(pos.getPosition() - 1);
					if (affectedTape.isFinite() == false) {
						// Each pass prepends one empty symbol and shifts every head position on
						// this tape, this one included, by one, so all heads keep pointing at the
						// same cells. For example, a position of 0 moved left becomes -1, and
						// after one prepend it is 0 again while another head at 3 becomes 4.
						while (pos.getPosition() < 0) {
							String emptySymbol = Loader.getInstance().getConfiguration().getParameterValue("EmptyTapeSymbol");
							affectedTape.setContent(emptySymbol + affectedTape.getContent());
							for (Head h: heads) {
								for (PositionOnTape affectedPos: h.getPositionOnTape()) {
									if (affectedPos.getTapeID() == affectedTape.getTapeId()) {
										affectedPos.setPosition(affectedPos.getPosition() + 1);
									}
								}
							}
						}
					}
				}
			}
			if (r.isMoveRight() == true) {
				for (PositionOnTape pos: affectedHead.getPositionOnTape()) {
					Tape affectedTape = tapes.get(pos.getTapeID());
					pos.setPosition(pos.getPosition() + 1);
					if (affectedTape.isFinite() == false) {
						// Appends empty symbols until the position is inside the content. For
						// example, "ab" with the position moving from 1 to 2 gets one symbol
						// appended and reaches length 3.
						while (pos.getPosition() >= affectedTape.getContent().length()) {
							String emptySymbol = Loader.getInstance().getConfiguration().getParameterValue("EmptyTapeSymbol");
							affectedTape.setContent(affectedTape.getContent() + emptySymbol);
						}
					}
				}
			}
		}
		//execute write part of transition
		for (Write w: trans.getWrite()) {
			Head affectedHead = getHeadFromList(heads, w.getHeadId());
			if (affectedHead == null) throw new SimulatorCoreException("Wrong head name specified in transition table. Head name: " + w.getHeadId());
			for (PositionOnTape pos: affectedHead.getPositionOnTape()) {
				Tape affectedTape = tapes.get(pos.getTapeID());
				String oldContent = affectedTape.getContent();
				// Replaces the single character under the head. For example, "abc" at position 1
				// with "x" becomes "axc". The position must lie inside the content, or substring
				// throws StringIndexOutOfBoundsException.
				String newContent = oldContent.substring(0, pos.getPosition()) + w.getCharacter() + oldContent.substring(pos.getPosition()+1);
				affectedTape.setContent(newContent);
			}
			if (w.isMoveLeft() == true) {
				for (PositionOnTape pos: affectedHead.getPositionOnTape()) {
					Tape affectedTape = tapes.get(pos.getTapeID());
					pos.setPosition(pos.getPosition() - 1);
					if (affectedTape.isFinite() == false) {
						while (pos.getPosition() < 0) {
							String emptySymbol = Loader.getInstance().getConfiguration().getParameterValue("EmptyTapeSymbol");
							affectedTape.setContent(emptySymbol + affectedTape.getContent());
							for (Head h: heads) {
								for (PositionOnTape affectedPos: h.getPositionOnTape()) {
									if (affectedPos.getTapeID() == affectedTape.getTapeId()) {
										affectedPos.setPosition(affectedPos.getPosition() + 1);
									}
								}
							}
						}
					}					
				}
			}
			if (w.isMoveRight() == true) {
				for (PositionOnTape pos: affectedHead.getPositionOnTape()) {
					Tape affectedTape = tapes.get(pos.getTapeID());
					pos.setPosition(pos.getPosition() + 1);
					if (affectedTape.isFinite() == false) {
						while (pos.getPosition() >= affectedTape.getContent().length()) {
							String emptySymbol = Loader.getInstance().getConfiguration().getParameterValue("EmptyTapeSymbol");
							affectedTape.setContent(affectedTape.getContent() + emptySymbol);
						}
					}										
				}
			}
		}
		//execute stack part of transition
		if ((trans.getReadStack() != null)&&(stack != null)) {
			stack.pop();
		}
		if ((trans.getWriteStack() != null) &&(stack != null)) {
			// Only the first character of the WriteStack string is pushed.
			stack.push(trans.getWriteStack().getCharacter().charAt(0));
		}
		StateRepresentation newState = new StateRepresentation(tapes, heads, trans.getToState(), trans);
		// Machines without a stack leave the new state's stack unset.
		if (stack != null) newState.setStack(stack);
		return newState;
	}

	public Tape getTapeByID(List<Tape> tapes, int id) {		
		for (Tape t: tapes) {
			if (t.getTapeId() == id) return t;
		}
		return null;
	}

	/**
	 * Compares names with case-sensitive equals and returns null when no state has the name.
	 */
	public MachineState getStateByName(List<MachineState> states,
			String stateName) {
		for (MachineState s: states) {
			if (s.getStateName().equals(stateName)) return s;
		}
		return null;
	}

	/**
	 * A write matches only when both move flags, the head ID and the character are all equal. The
	 * first matching entry is returned.
	 */
	public Write findWrite(Write write, List<Write> writes) {
		for (Write w: writes) {
			boolean found = true;
			if (write.isMoveLeft() != w.isMoveLeft()) found = false;
			if (write.isMoveRight() != w.isMoveRight()) found = false;
			if (write.getHeadId().equals(w.getHeadId()) == false) found = false;
			if (write.getCharacter().equals(w.getCharacter()) == false) found = false;
			if (found == true) return w;
		}
		return null;
	}

	public Read findRead(Read read, List<Read> reads) {
		for (Read r: reads) {
			boolean found = true;
			if (read.isMoveLeft() != r.isMoveLeft()) found = false;
			if (read.isMoveRight() != r.isMoveRight()) found = false;
			if (read.getHeadID().equals(r.getHeadID()) == false) found = false;
			if (read.getCharacter().equals(r.getCharacter()) == false) found = false;
			if (found == true) return r;
		}
		return null;
	}

	/**
	 * Both states must be equal, and every read and write of t1 must find a match in t2 through
	 * findRead or findWrite. Stack parts must be both absent, or both present with equal
	 * characters.
	 */
	public boolean CompareTransitions(Transition t1, Transition t2) {
		if (t1.getFromState().equals(t2.getFromState()) == false) return false;
		if (t1.getToState().equals(t2.getToState()) == false) return false;
		List<Read> r1 = t1.getRead();
		List<Read> r2 = t2.getRead();
		for (Read r: r1) {
			if (findRead(r, r2) == null) return false;
		}
		List<Write> w1 = t1.getWrite();
		List<Write> w2 = t2.getWrite();
		for (Write w: w1) {
			if (findWrite(w, w2) == null) return false;
		}
		WriteStack ws1 = t1.getWriteStack();
		WriteStack ws2 = t2.getWriteStack();
		if ((ws1 == null)&&(ws2 != null)) return false;
		if ((ws1 != null)&&(ws2 == null)) return false;
		if ((ws1 != null)&&(ws2 != null)) {
			if (ws1.getCharacter().equals(ws2.getCharacter()) == false) return false;
		}
		ReadStack rs1 = t1.getReadStack();
		ReadStack rs2 = t2.getReadStack();
		if ((rs1 == null)&&(rs2 != null)) return false;
		if ((rs1 != null)&&(rs2 == null)) return false;
		if ((rs1 != null)&&(rs2 != null)) {
			if (rs1.getCharacter().equals(rs2.getCharacter()) == false) return false;
		}		
		return true;
	}
	
}

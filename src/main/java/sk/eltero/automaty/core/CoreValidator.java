/*
 * Checks proposed edits to a state machine against the machine itself and against its automaton
 * template. Each validate method returns null when the edit is accepted, or a message explaining
 * the first rule it breaks. setMachine must run before the head and transition checks, because it
 * also loads the template named by the machine through TemplateProvider, and those checks read
 * head capabilities and stack support from it. A head's capabilities are found by mapping its ID
 * to its template name and then to the template's HeadConfiguration.
 */
package sk.eltero.automaty.core;

import java.util.List;

import sk.eltero.automaty.core.generated.statemachine.Head;
import sk.eltero.automaty.core.generated.statemachine.MachineState;
import sk.eltero.automaty.core.generated.statemachine.Read;
import sk.eltero.automaty.core.generated.statemachine.StateMachine;
import sk.eltero.automaty.core.generated.statemachine.Tape;
import sk.eltero.automaty.core.generated.statemachine.Transition;
import sk.eltero.automaty.core.generated.statemachine.Write;
import sk.eltero.automaty.core.generated.template.AutomatonTemplateConfiguration;
import sk.eltero.automaty.core.generated.template.HeadConfiguration;

public class CoreValidator {
	
	private StateMachine machine;
	private AutomatonTemplateConfiguration template;
	private CoreUtils utils;
	
	
	public CoreValidator() {
		utils = new CoreUtils();
	}
	public AutomatonTemplateConfiguration getTemplate() {
		return template;
	}
	public StateMachine getMachine() {
		return machine;
	}
	/**
	 * Replaces both the machine and the template, so the two always describe the same automaton.
	 */
	public void setMachine(StateMachine machine) throws SimulatorCoreException {
		this.machine = machine;
		TemplateProvider provider = new TemplateProvider();
		template = provider.getTemplate(machine.getTemplateName());
	}

	public String validateNewState(MachineState newState) {
		//check for null pointers
		if (machine == null) return "No state machine created. Please create a state machine before inserting states";
		List<MachineState> states = machine.getMachineState();
		for (MachineState s: states) {
			// Names are compared ignoring case, so "q0" and "Q0" count as duplicates.
			if (s.getStateName().equalsIgnoreCase(newState.getStateName())) return "Duplicate State Name";
		}
		return null;
	}
	public boolean isStateNameDefined(String stateName) {
		//check for null pointers
		if (machine == null) return false;
		List<MachineState> states = machine.getMachineState();
		for (MachineState s: states) {
			if (s.getStateName().equalsIgnoreCase(stateName)) return true;
		}
		return false;
	}
	/**
	 * The checks run in a fixed order and return the first failing message. The order is: both
	 * states must exist, stack operations need a template with a stack, and each read or write
	 * head must allow that operation and the requested direction of movement.
	 */
	public String validateNewTransition(Transition newTrans) {
		//check for null pointers
		if (machine == null) return "No state machine created. Please create a state machine before inserting states";
		if (isStateNameDefined(newTrans.getFromState()) == false) return "Begining state of transition is not defined";
		if (isStateNameDefined(newTrans.getToState()) == false) return "Ending state of transition is not defined";
		if ((newTrans.getReadStack() != null)&&(template.getAutomatonConfiguration().isGotStack() == false)) {
			return "This machine got no stack defined. Stack operations are not allowed";
		}
		if ((newTrans.getWriteStack() != null)&&(template.getAutomatonConfiguration().isGotStack() == false)) {
			return "This machine got no stack defined. Stack operations are not allowed";
		}
		for (Read r: newTrans.getRead()) {
			HeadConfiguration hc = getHeadConfigurationForID(r.getHeadID());
			if (hc == null) return "Wrong head name specified";
			if (hc.isCanRead() == false) return "Head cannot read";
			if ((r.isMoveLeft() == true)&&(hc.isCanMoveBackward() == false)) return "Head cannot move back";
			if ((r.isMoveRight() == true)&&(hc.isCanMoveForward() == false)) return "Head cannot move forward";
		}
		for (Write w: newTrans.getWrite()) {
			HeadConfiguration hc = getHeadConfigurationForID(w.getHeadId());
			if (hc == null) return "Wrong head name specified";
			if (hc.isCanWrite() == false) return "Head cannot write";
			if ((w.isMoveLeft() == true)&&(hc.isCanMoveBackward() == false)) return "Head cannot move back";
			if ((w.isMoveRight() == true)&&(hc.isCanMoveForward() == false)) return "Head cannot move forward";
		}
		return null;
	}
	public String validateNewHead(Head newHead) {
		// Uses CoreUtils.getHeadFromList, which matches head IDs exactly, including case.
		if (utils.getHeadFromList(machine.getHead(), newHead.getHeadID()) != null) return "Duplicate name: " + newHead.getHeadID();
		return null;
	}
	public String validateNewTape(Tape newTape) {
		if (utils.getTapeByID(machine.getTape(), newTape.getTapeId()) != null) return "Duplicate ID for head " + newTape.getTapeId();
		return null;
	}
	/**
	 * The head ID is matched ignoring case and the template head name is matched exactly. If a
	 * matching head's template name has no configuration, the search goes on through the remaining
	 * heads before returning null.
	 */
	public HeadConfiguration getHeadConfigurationForID(String headID) {
		for (Head h: machine.getHead()) {
			if (h.getHeadID().equalsIgnoreCase(headID)) {
				for (HeadConfiguration hc: template.getAutomatonConfiguration().getHeadConfiguration()) {
					if (hc.getHeadName().equals(h.getTemplateName())) return hc;
				}
			}
		}
		return null;
	}

	
}

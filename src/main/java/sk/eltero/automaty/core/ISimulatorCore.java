package sk.eltero.automaty.core;

import java.io.File;
import java.util.List;

import sk.eltero.automaty.core.generated.statemachine.Head;
import sk.eltero.automaty.core.generated.statemachine.MachineState;
import sk.eltero.automaty.core.generated.statemachine.Read;
import sk.eltero.automaty.core.generated.statemachine.ReadStack;
import sk.eltero.automaty.core.generated.statemachine.Tape;
import sk.eltero.automaty.core.generated.statemachine.Transition;
import sk.eltero.automaty.core.generated.statemachine.TransitionTable;
import sk.eltero.automaty.core.generated.statemachine.Write;
import sk.eltero.automaty.core.generated.statemachine.WriteStack;
import sk.eltero.automaty.core.generated.template.AutomatonTemplateConfiguration;
import sk.eltero.automaty.core.generated.template.HeadConfiguration;
import sk.eltero.automaty.core.testing.IStateCondition;

/**
 * Operations the user interface uses to build, edit, save, load and run an automaton; listeners
 * receive the resulting events.
 */
public interface ISimulatorCore {
	public boolean isFinalState(StateRepresentation s);// is given stateRepresentation final?

	public void testEventFramework(); // generates test event

	public void addSimulatorEventsListener(ISimulatorListener a_Listener); // adds new simulator event listener

	public void removeSimulatorEventListener(ISimulatorListener a_Listener); // removes simulator event listener

	public void nextStep(int threadID, StateRepresentation step)
			throws SimulatorCoreException;

	public void moveNextStep(int threadID) throws SimulatorCoreException;

	public void runSimulation() throws SimulatorCoreException;

	/**
	 * Reads a machine from an XML file; a failure is reported as SimulatorCoreException.
	 */
	public void loadFile(File xmlFile)
			throws SimulatorCoreException;

	public TransitionTable getTaransitionTable(); // getter of transition table

	public void restartSimulation(); // starts simulation from begining

	public List<MachineState> getStates(); // returns all states

	public String getInitialState(); // returns Initial state

	public String getStatesFormated(); // returns states in nice form

	public List<String> getListStatesFormated(); // returns state names in list

	public String addState(String NewStateName, boolean isFinal); // creates new state

	public String addTransition(String ActualState, String NextState,
			List<Read> readList, List<Write> writeList,
			ReadStack readStack, WriteStack writeStack); // creates new Transition between states

	public TransitionModifier getTransitionModifier(String ActualState,
			String NextState, List<Read> readList,
			List<Write> writeList, ReadStack readStack, WriteStack writeStack); // gets transition in constructable form with parameters to edit

	public void setInitialState(String state) throws SimulatorCoreException; // Changes initial state ID

	public void saveFile(File file)
			throws SimulatorCoreException; // Saves current simulation to file

	public void setTapeInitialContent(int tapeID, String content)
			throws SimulatorCoreException; // Sets initial content of input tape

	public void setFinalState(String finalState, boolean isFinal)
			throws SimulatorCoreException; // Sets given state as final state/nor final

	public String addHead(String templateName, int tapeID, int position)
			throws SimulatorCoreException; // Adds head to sumiulation witch given parameters.

	public String addTape(String initialContent, boolean isFinite)
			throws SimulatorCoreException; // generates new tape
														 
	public void boundHeadToTape(int tapeID, String headID, int position)
			throws SimulatorCoreException; // Binds head to tape

	public void unboudHeadFromTape(int tapeID, String headID)
			throws SimulatorCoreException; // Unbinds head from tape

	public void deleteHead(String headID)
			throws SimulatorCoreException; // deletes head

	/**
	 * The force flag decides whether a tape that is still in use may be deleted.
	 */
	public void deleteTape(int tapeID, boolean force)
			throws SimulatorCoreException; // deletes tape

	public boolean isInitialState(String state); // checks stat for initial

	public boolean isFinalState(String state)
			throws SimulatorCoreException; // is state final?

	public void playSimulation() throws SimulatorCoreException; // plays simulation from current state to final

	public void pauseSimulation() throws SimulatorCoreException; // pauses simulation

	public void createNew(String templateName, String alphabet); // generates new state machine

	public void setSimulationSpeed(long sleep); // sets ms. between play simulation automatic steps

	public long getSimulationSpeed(); // gets ms. beteen play simulation automatic steps

	/**
	 * The force flag decides whether a state that is still used by transitions may be deleted.
	 */
	public void deleteState(String state, boolean force)
			throws SimulatorCoreException; // deletes state from machine

	public void deleteTransition(Transition t)
			throws SimulatorCoreException; // deletes existing transition

	public void deleteAllTransition(String stateName)
			throws SimulatorCoreException; // deletes all transitions with given state

	public void setAutomaticMode(boolean automatic); // if true, execute whole simulation in automatic mode. else in manual steps

	public HeadConfiguration getHeadTemplate(String headId); // returns headConfig of the head with given id

	public void modifyStateName(String oldValue, String newValue)
			throws SimulatorCoreException; // changes name of state

	public void modifyPositionOnTape(int headId, int tapeID, int position); // modifies head position on tape

	public StateRepresentation getInitialStateAsStateRepresentation();

	public List<MachineState> getAllStates();

	public List<Transition> getAllTransitions();

	public String getAlphabet(); // get alphabet

	public AutomatonTemplateConfiguration getTemplate(); // returns template

	public String getInitialStack();

	public void setInitialStack(String value);

	public boolean isDetermistic();

	public boolean isSetWordAcceptable();

	/**
	 * Returns a state that meets the given conditions; which state is chosen depends on the
	 * implementing class.
	 */
	public StateRepresentation getStateAfterConditions(
			List<IStateCondition> finalStateCondition);

	public List<String> getFinalStates();

	public boolean isCyclic();

	public HeadConfiguration getHeadConfigurationForID(String headID);

	public SimulatorCore.WorkingMode getWorkingMode();

	public List<Head> getAllHeads();

	public List<Tape> getAllTapes();

}

/*
 * Holds one editable state machine and simulates it by building a tree of configurations
 * (StateRepresentation) grouped into numbered threads. Editing methods run only in EDITING mode:
 * they check input through CoreValidator, change the JAXB Machine and report each change through
 * CoreCallbackHandler. A simulation run resets the thread table with InitializeThreadsTable, which
 * puts the initial configuration in thread 0. fullyExpandThread then seeds statesBuffer, and
 * continueExpandTree drains it, with getAvailableTransitions and CoreUtils.executeTransition
 * producing each configuration's children. In EDITING mode the finished tree is handed to a
 * SimulationPlayer and the mode becomes PLAYING. Analysis queries switch to TESTING, expand
 * without a player and return to EDITING, and the machine is read from and written to XML through
 * JAXB.
 */
package sk.eltero.automaty.core;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;

import sk.eltero.automaty.core.generated.statemachine.Head;
import sk.eltero.automaty.core.generated.statemachine.Machine;
import sk.eltero.automaty.core.generated.statemachine.MachineStack;
import sk.eltero.automaty.core.generated.statemachine.MachineState;
import sk.eltero.automaty.core.generated.statemachine.PositionOnTape;
import sk.eltero.automaty.core.generated.statemachine.Read;
import sk.eltero.automaty.core.generated.statemachine.ReadStack;
import sk.eltero.automaty.core.generated.statemachine.StateMachine;
import sk.eltero.automaty.core.generated.statemachine.Tape;
import sk.eltero.automaty.core.generated.statemachine.Transition;
import sk.eltero.automaty.core.generated.statemachine.TransitionTable;
import sk.eltero.automaty.core.generated.statemachine.Write;
import sk.eltero.automaty.core.generated.statemachine.WriteStack;
import sk.eltero.automaty.core.generated.template.AutomatonTemplateConfiguration;
import sk.eltero.automaty.core.generated.template.HeadConfiguration;
import sk.eltero.automaty.core.testing.IStateCondition;

/**
 * Every public entry point checks workingMode in its own way. Editing calls need EDITING,
 * moveNextStep refuses only TESTING, and pauseSimulation needs PLAYING.
 */
public class SimulatorCore implements ISimulatorCore {

    /**
     * Given to the constructor, then replaced by createNewStateMachine and loadFile.
     */
    private AutomatonTemplateConfiguration template;
    /**
     * Null until createNew or loadFile runs; most editing and query methods call getStateMachine
     * on it directly.
     */
    private Machine machine;
    private CoreCallbackHandler callbackHandler;
    /**
     * Maps a thread id to its configurations in order. Entry 0 is the configuration the thread
     * began with, and each later entry is the first child of the entry before it.
     */
    private Hashtable<Integer, ArrayList<StateRepresentation>> threads;
    /**
     * Next thread id to hand out; the ids in use are 0 up to maxThread - 1 with no gaps.
     */
    private int maxThread;
    private ArrayList<StateRepresentation> tempStates;
    /**
     * FIFO queue of configurations still to expand. InitializeThreadsTable does not clear it; only
     * fullyExpandThread replaces it.
     */
    private LinkedList<StateRepresentation> statesBuffer;
    private CoreUtils utils;
    private CoreValidator validator;

    /**
     * EDITING is the only mode in which the model may change. fullyExpandThread starts a player
     * only in EDITING and then switches to PLAYING, and the analysis queries run in TESTING.
     */
    public static enum WorkingMode {

        EDITING, PLAYING, TESTING
    }
    /**
     * When true, continueExpandTree stops at the first final configuration and fires the
     * final-state event; it is cleared on every reset and by playSimulation.
     */
    private boolean reportFinalStateFound = false;
    /**
     * A player is created after expansion only while this is true and the mode is EDITING.
     */
    private boolean playSimulation = true;
    /**
     * Tells moveNextStep whether to step the existing player or to build the tree.
     */
    private boolean simulationInitialized = false;
    /**
     * Passed to each new player as its single-step flag: moveNextStep sets it to true,
     * runSimulation to false.
     */
    private boolean stepSimulation = true;
    /**
     * Set by getAvailableTransitions when a configuration reaches MaximumTreeDepth.
     */
    private boolean simulationOverflow = false;
    /**
     * Copied into each new player; setAutomaticMode also updates a running one.
     */
    private boolean automaticMode = true;
    private WorkingMode workingMode;

    /**
     * Cleared by initalizeSimulation and isCyclic but not by runSimulation, so after a
     * runSimulation call it can still carry the result of an earlier expansion.
     */
    public boolean isSimulationOverflow() {
        return simulationOverflow;
    }
    private SimulationPlayer player;
    /**
     * Delay in milliseconds given to each new player; 2000 means two seconds.
     */
    long simulationDelay = 2000;

    /**
     * callbackHandler is still null here. This is harmless because machine is also null, so
     * InitializeThreadsTable only resets flags and creates an empty thread table.
     */
    private SimulatorCore() {
        utils = new CoreUtils();
        validator = new CoreValidator();
        InitializeThreadsTable();
    }

    /**
     * Replaces machine with an empty Machine whose state machine has no states, tapes, heads or
     * transitions. A failure in the template lookup is logged here and not rethrown.
     */
    private void createNewStateMachine(String templateName, String alphabet) {
        try {
            //initial values
            TransitionTable newTable = new TransitionTable();


            machine = new Machine();

            //load selected template
            template = new TemplateProvider().getTemplate(templateName);

            //create blank state machine
            StateMachine newStateMachine = new StateMachine();
            newStateMachine.setTransitionTable(newTable);

            //set parameters for state machine
            newStateMachine.setAlphabet(alphabet);
            newStateMachine.setTemplateName(templateName);

            machine.setStateMachine(newStateMachine);
        } catch (SimulatorCoreException ex) {
            Logger.getLogger(SimulatorCore.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Switches to EDITING first, so the new machine can be edited at once even after a run. The
     * validator is pointed at the new state machine before the thread table is reset, and that
     * reset leaves the table empty because there is no initial state yet.
     */
    public void createNew(String templateName, String alphabet) {
        try {
            setWorkingMode(WorkingMode.EDITING);
            createNewStateMachine(templateName, alphabet);
            validator.setMachine(machine.getStateMachine());
            InitializeThreadsTable();
            callbackHandler.fireBlankCreated();
        } catch (SimulatorCoreException ex) {
            Logger.getLogger(SimulatorCore.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * The private constructor runs first; the handler and template are set after it, and machine
     * stays null until createNew or loadFile.
     */
    public SimulatorCore(AutomatonTemplateConfiguration templateConfiguration) {
        this();
        callbackHandler = new CoreCallbackHandler();
        template = templateConfiguration;
    }

    /**
     * Resets all run state and rebuilds the thread table. When an initial state is set, that state
     * becomes thread 0 and carries the stack's starting content. statesBuffer is left untouched
     * here. A player still playing is stopped first, so it fires no further events.
     */
    private void InitializeThreadsTable() {
        if (player != null) {
            player.stopPlaying();
        }
        player = null;
        simulationInitialized = false;
        reportFinalStateFound = false;
        playSimulation = true;
        tempStates = null;
        threads = new Hashtable<Integer, ArrayList<StateRepresentation>>();
        maxThread = 0;
        // StateRepresentation takes the tapes keyed by tape id, so the list is indexed here. If
        // two tapes share an id, the later one wins.
        if (machine != null) {
            List<Tape> tapes = machine.getStateMachine().getTape();
            Hashtable<Integer, Tape> tapesParsed = new Hashtable<Integer, Tape>();
            for (int i = 0; i < tapes.size(); i++) {
                tapesParsed.put(tapes.get(i).getTapeId(), tapes.get(i));
            }
            // Without an initial state the table stays empty, and a later fullyExpandThread(0)
            // ends with the "No initial state is set" error.
            if (machine.getStateMachine().getInitialState() != null) {
                StateRepresentation initialState = new StateRepresentation(tapesParsed,
                        machine.getStateMachine().getHead(), machine.getStateMachine().getInitialState(),
                        null);
                // The stack's content string becomes the starting stack of the initial
                // configuration; with no MachineStack, the configuration gets no stack from here.
                if (machine.getStateMachine().getMachineStack() != null) {
                    initialState.setStack(machine.getStateMachine().getMachineStack().getContent().toCharArray());
                }
                // Listeners see the initial configuration before it is stored as thread 0.
                callbackHandler.fireStateChangeEvent(initialState);
                addSimulationThread(initialState);
            }
        }
    }

    /**
     * Opens a thread whose first entry is the given configuration and returns its id. Example:
     * with threads 0 and 1 in the table, maxThread is 2, so the state gets id 2, maxThread becomes
     * 3 and 2 is returned.
     */
    private synchronized int addSimulationThread(StateRepresentation initialState) {
        ArrayList<StateRepresentation> newSimThread = new ArrayList<StateRepresentation>();
        newSimThread.add(initialState);
        initialState.setThreadID(maxThread);
        threads.put(maxThread, newSimThread);
        maxThread++;
        return maxThread - 1;
    }

    /**
     * The thread table is not reset here, so expansion continues from the current last entry of
     * thread 0.
     */
    private void initalizeSimulation() {
        simulationOverflow = false;
        fullyExpandThread(0);
        simulationInitialized = true;
    }

    /**
     * The first call builds the whole tree and starts the player. Later calls only let the
     * existing player advance one step, or build the tree again when no player was started.
     */
    public synchronized void moveNextStep(int threadID) throws SimulatorCoreException {
        // Only TESTING is refused; PLAYING passes, so stepping works while a player exists.
        if (workingMode != WorkingMode.PLAYING && workingMode != WorkingMode.EDITING) {
            throw new SimulatorCoreException("Simulator in testing mode, please restart simulation");
        }
        if (simulationInitialized && player != null) {
            player.setOnlyOneStep(true);
        } else {
            // Set before expansion so that the player created in fullyExpandThread starts in
            // single-step mode.
            stepSimulation = true;
            initalizeSimulation();
        }
    }

    public AutomatonTemplateConfiguration getTemplate() {
        return template;
    }

    /**
     * Both conditions must hold: every tape must be at its end as CoreUtils.checkEndOfTapes judges
     * it, and the state must be marked final. The name match ignores case, so "Q1" matches a state
     * "q1", unlike the from-state match in getAvailableTransitions, which uses equals.
     */
    public boolean isFinalState(StateRepresentation state) {
        if (!utils.checkEndOfTapes(state.tapes, state.heads)) {
            return false;
        }
        List<MachineState> states = machine.getStateMachine().getMachineState();
        for (MachineState s : states) {
            if (s.getStateName().equalsIgnoreCase(state.stateName)) {
                if (s.isIsFinalState()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Consumes statesBuffer, which the caller must fill beforehand. It returns the first final
     * state reached, or null when none is reached before the buffer empties.
     */
    private synchronized StateRepresentation continueExpandTree() throws SimulatorCoreException {
        StateRepresentation toReturn = null;
        while (statesBuffer != null && statesBuffer.size() != 0) {

            // pop takes from the head while children join the tail, so when the buffer starts with
            // one configuration, the configurations are expanded level by level.
            StateRepresentation currentState = statesBuffer.pop();
            // A final configuration is still expanded unless reportFinalStateFound is set;
            // toReturn keeps only the first one found.
            if (isFinalState(currentState)) {
                if (toReturn == null) {
                    toReturn = currentState;
                }
                if (reportFinalStateFound) {
                    callbackHandler.fireFinalStateEvent(currentState);
                    return toReturn;
                }
            }


            // Empty when no transition applies or when the depth limit is reached, so such a
            // configuration becomes a leaf.
            ArrayList<StateRepresentation> childStates = getNextStates(currentState);

            // The first child stays in its parent's thread, so each thread follows the first
            // applicable transition at every step. Example: a thread 0 entry with three children
            // puts child 0 in thread 0, and children 1 and 2 open threads maxThread and maxThread
            // + 1.
            if (childStates.size() > 0) {
                //add first state to current thread
                int currentStateThreadId = currentState.getThreadID();
                ArrayList<StateRepresentation> currentStateThread = threads.get(currentStateThreadId);
                StateRepresentation stateToAdd = childStates.get(0);
                stateToAdd.setThreadID(currentStateThreadId);
                currentStateThread.add(stateToAdd);
                stateToAdd.setParrentState(currentState);
                currentState.addChildState(stateToAdd);
                statesBuffer.add(stateToAdd);
            }
            if (childStates.size() > 1) {
                //create new threads for all other than the first state
                for (int i = 1; i < childStates.size(); i++) {
                    // Each extra child starts its own thread but keeps its parent link, so the
                    // tree can still be walked through getChildStates from thread 0's first entry.
                    currentState.addChildState(childStates.get(i));
                    childStates.get(i).setParrentState(currentState);
                    addSimulationThread(childStates.get(i));
                    statesBuffer.add(childStates.get(i));
                }
            }
        }
        return toReturn;
    }

    /**
     * Expands the tree from the last state of the given thread. If the thread table has no such
     * thread, it is rebuilt first, which again places the initial state in thread 0; without an
     * initial state the error is reported to the listeners.
     */
    private synchronized StateRepresentation fullyExpandThread(int threadID) {
        try {
            // The given threadID selects the thread, but a missing one is always followed by a
            // reset that only creates thread 0.
            List<StateRepresentation> thread = threads.get(threadID);
            if (thread == null) {
                InitializeThreadsTable();
                thread = threads.get(threadID);
                if (thread == null) {
                    throw new SimulatorCoreException("No initial state is set");
                }
            }
            // Kept so that after expansion the code can tell whether any child joined this thread.
            int initialCount = thread.size();
            // A fresh buffer drops whatever an earlier expansion left behind before it is seeded
            // with the thread's last entry.
            statesBuffer = new LinkedList<StateRepresentation>();
            // A thread that already ends in a final state has nothing to expand, so the run is
            // reported as finished at once and that final state is returned.
            if (isFinalState(thread.get(thread.size() - 1))) {
                callbackHandler.fireSimulationFinnishedEvent();
                return thread.get(thread.size() - 1);
            }
            statesBuffer.add(thread.get(thread.size() - 1));
            StateRepresentation finalState = continueExpandTree();
            // In TESTING no player is created, so the analysis queries only build the tree.
            if (playSimulation && workingMode == WorkingMode.EDITING) {
                if (finalState != null) {
                    player = new SimulationPlayer(callbackHandler, finalState, simulationDelay, this);
                } else {    //no final state found, create player for last state in thread
                    // At this point the thread's last entry is the deepest configuration reached
                    // along its first-child path.
                    player = new SimulationPlayer(callbackHandler, thread.get(thread.size() - 1), simulationDelay, this);
                }
                player.setAutomatic(automaticMode);
                player.setOnlyOneStep(stepSimulation);
                player.RunSimulation();
                // After this switch the editing methods refuse to work until something sets
                // EDITING again, such as restartSimulation.
                setWorkingMode(WorkingMode.PLAYING);
            }
            // No entry was added, meaning the thread's last configuration had no applicable
            // transition.
            if (initialCount == thread.size()) {
                callbackHandler.fireSimulationFinnishedEvent();
            }
            return finalState;
        } catch (SimulatorCoreException ex) {
            Loader.getInstance().getLogger().error("Unable to fully expand tree", ex);
            callbackHandler.fireErrorOccurredEvent("Error while trying to expand tree: " + ex.getMessage());
            return null;
        }
    }

    /**
     * Needs a player made by an earlier expansion in EDITING mode; threadID plays no part here.
     */
    public synchronized void nextStep(int threadID, StateRepresentation nextState) throws SimulatorCoreException {
        player.setChosenState(nextState);
    }

    /**
     * One child per applicable transition, in transition-table order. That order matters because
     * the first child stays in the parent's thread.
     */
    private ArrayList<StateRepresentation> getNextStates(StateRepresentation state) throws SimulatorCoreException {
        ArrayList<StateRepresentation> toReturn = new ArrayList<StateRepresentation>();
        ArrayList<Transition> availableTransitions = getAvailableTransitions(state);
        for (int j = 0; j < availableTransitions.size(); j++) {
            toReturn.add(utils.executeTransition(state, availableTransitions.get(j)));
        }
        return toReturn;
    }

    private ArrayList<Transition> getAvailableTransitions(StateRepresentation state) throws SimulatorCoreException {
        ArrayList<Transition> toReturn = new ArrayList<Transition>();
        // Read from the configuration on every call. Example: with MaximumTreeDepth 50, a
        // configuration at depth 50 gets no transitions and sets the overflow flag.
        int maximumDepth = Loader.getInstance().getConfiguration().getParameterAsInt("MaximumTreeDepth");
        if (maximumDepth <= state.getTreeDepth()) {
            simulationOverflow = true;
            return toReturn;
        }
        Hashtable<Integer, Tape> tapes = state.tapes;
        String currentState = state.stateName;
        List<Transition> transitions = machine.getStateMachine().getTransitionTable().getTransition();
        for (Transition t : transitions) {
            boolean canAddTransition = true;
            // The from-state must match exactly, including case.
            if (!t.getFromState().equals(currentState)) {
                continue;
            }
            // Each Read names a head. The head reads one character from every tape it is bound to,
            // in the order of its positions, and the concatenated string must equal the Read's
            // character string. Example: a head on tapes "abc" at position 2 and "xy" at position
            // 0 reads "cx".
            for (Read rOperation : t.getRead()) {

                Head affectedHead = utils.getHeadFromList(state.heads, rOperation.getHeadID());
                if (affectedHead == null) {
                    // An unknown head id throws, which aborts the whole expansion rather than
                    // skipping this transition.
                    throw new SimulatorCoreException("Wrong head name specified in transition table" + rOperation.getHeadID());
                }
                String readContent = "";
                for (PositionOnTape pos : affectedHead.getPositionOnTape()) {
                    Tape affectedTape = tapes.get(pos.getTapeID());
                    if (pos.getPosition() < affectedTape.getContent().length()) {
                        readContent += affectedTape.getContent().charAt(pos.getPosition());
                    } else {
                        // Once a read goes past a tape's end, nothing sets canAddTransition back
                        // to true, so the transition is rejected even if later reads match.
                        canAddTransition = false;
                    }
                }
                if (!readContent.equals(rOperation.getCharacter())) {
                    canAddTransition = false;
                }
            }
            // A transition that reads the stack needs its top to match as well; an empty stack
            // matches nothing.
            if (t.getReadStack() != null) {
                // Only the first character of the ReadStack string is compared with the top
                // element.
                if (state.getStack() == null || state.getStack().isEmpty()
                        || t.getReadStack().getCharacter().charAt(0) != state.getStack().peek()) {
                    canAddTransition = false;
                }
            }
            // A transition with no Read entries and no ReadStack matches on its from-state alone.
            if (canAddTransition) {
                toReturn.add(t);
            }
        }
        return toReturn;
    }

    public void addSimulatorEventsListener(ISimulatorListener listener) {
        callbackHandler.addSimulatorEventsListener(listener);
    }

    public void removeSimulatorEventListener(ISimulatorListener listener) {
        callbackHandler.removeSimulatorEventListener(listener);
    }

    public void testEventFramework() {
        callbackHandler.fireTestEvent();
    }

    public long getSimulationSpeed() {
        return simulationDelay;
    }

    public void loadFile(File file) throws SimulatorCoreException {
        try {
            // This static flag is cleared while the load events below fire and is set back only
            // after the thread table has been rebuilt.
            AsynchronousEventTrigger.runAsynch = false;
            setWorkingMode(WorkingMode.EDITING);
            JAXBContext jc = JAXBContext.newInstance("sk.eltero.automaty.core.generated.statemachine");
            Unmarshaller un = jc.createUnmarshaller();
            //read without DTDs and external entities
            XMLInputFactory xif = XMLInputFactory.newFactory();
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            XMLStreamReader reader = xif.createXMLStreamReader(new StreamSource(file));
            // The root element must unmarshal to a Machine, or the cast fails.
            machine = (Machine) un.unmarshal(reader);
            // The template comes from Loader's shared provider, by the template name stored in the
            // file.
            template = Loader.getInstance().getTemplateProvider().getTemplate(machine.getStateMachine().getTemplateName());

            // A new validator is bound to the loaded state machine, so checks no longer see the
            // previous one.
            validator = new CoreValidator();
            validator.setMachine(machine.getStateMachine());

            // The load event comes first, followed by tapes, heads, states and transitions in that
            // order, so listeners receive a tape before the heads placed on it.
            callbackHandler.fireLoadEvent(machine);

            for (Tape t : machine.getStateMachine().getTape()) {
                callbackHandler.fireNewTapeCreated(t);
            }
            for (Head h : machine.getStateMachine().getHead()) {
                callbackHandler.fireNewHeadCreated(h);
            }
            for (MachineState s : machine.getStateMachine().getMachineState()) {
                callbackHandler.fireNewStateAdded(s);
            }
            for (Transition t : machine.getStateMachine().getTransitionTable().getTransition()) {
                callbackHandler.fireNewTransitionAdded(t);
            }
            // Runs after all events, so the initial configuration event is the last one that
            // listeners see.
            InitializeThreadsTable();
            AsynchronousEventTrigger.runAsynch = true;
        } catch (JAXBException ex) {
            throw new SimulatorCoreException("Error while loading saved machine.", ex);
        } catch (XMLStreamException ex) {
            throw new SimulatorCoreException("Error while loading saved machine.", ex);
        }
    }

    /**
     * Only the JAXB model is written; the thread table and the simulation flags are not part of
     * it.
     */
    public void saveFile(File file) throws SimulatorCoreException {
        try {
            JAXBContext jc = JAXBContext.newInstance("sk.eltero.automaty.core.generated.statemachine");
            Marshaller m = jc.createMarshaller();
            m.marshal(machine, file);
        } catch (JAXBException ex) {
            throw new SimulatorCoreException("Error while saving file", ex);
        }
    }

    /**
     * One line per transition in table order, made of FunctionSymbol(from,firstRead) = to.
     * Example: with symbol "d", a transition from q0 reading "a" to q1 gives "d(q0,a) = q1". Every
     * transition needs at least one Read entry.
     */
    public String getStatesFormated() {
        StringBuilder sb = new StringBuilder();
        String functionDescriptor = Loader.getInstance().getConfiguration().getParameterValue("FunctionSymbol");
        List<Transition> trans = machine.getStateMachine().getTransitionTable().getTransition();
        for (int i = 0; i < trans.size(); i++) {
            Transition current = trans.get(i);
            sb.append(functionDescriptor + "(" + current.getFromState() + "," + current.getRead().get(0).getCharacter() + ") = " + current.getToState() + "\n");
        }
        return sb.toString();
    }

    /**
     * Same format as getStatesFormated, one list element per transition, with no line breaks.
     */
    public List<String> getListStatesFormated() {
        ArrayList<String> list = new ArrayList<String>();
        String functionDescriptor = Loader.getInstance().getConfiguration().getParameterValue("FunctionSymbol");
        List<Transition> trans = machine.getStateMachine().getTransitionTable().getTransition();
        for (int i = 0; i < trans.size(); i++) {
            Transition current = trans.get(i);
            list.add(functionDescriptor + "(" + current.getFromState() + "," + current.getRead().get(0).getCharacter() + ") = " + current.getToState());
        }
        return list;
    }

    public TransitionTable getTaransitionTable() {
        return machine.getStateMachine().getTransitionTable();
    }

    /**
     * The list returned is the one addState appends to, so changes made through it skip validation
     * and events.
     */
    public List<MachineState> getStates() {
        return machine.getStateMachine().getMachineState();
    }

    public String getInitialState() {
        return machine.getStateMachine().getInitialState();
    }

    public List<Tape> getAllTapes() {
        return machine.getStateMachine().getTape();
    }

    public void runSimulation() throws SimulatorCoreException {
        // Cleared before the mode check, so the player created by this run plays without stopping
        // after each step.
        stepSimulation = false;
        if (workingMode == WorkingMode.TESTING) {
            throw new SimulatorCoreException("Simulator is not in standard mode, please restart simulation");
        }
        InitializeThreadsTable();
        // Set early so that a moveNextStep after this call steps the player instead of building
        // the tree again.
        simulationInitialized = true;
        // InitializeThreadsTable does not clear statesBuffer, so states left in the buffer from an
        // earlier expansion are expanded further. Otherwise expansion starts from thread 0.
        if (statesBuffer != null && statesBuffer.size() != 0) {
            //continue in generating simulation
            try {
                continueExpandTree();
            } catch (SimulatorCoreException ex) {
                Loader.getInstance().getLogger().error("Unable to fully expand tree", ex);
                callbackHandler.fireErrorOccurredEvent("Error while trying to expand tree: " + ex.getMessage());

            }
        } else {    //generate first simulation
            fullyExpandThread(0);
        }
    }

    /**
     * Sets EDITING before the reset, so editing is possible again once it returns.
     */
    public void restartSimulation() {
        if (player != null) {
            player.stopPlaying();
        }
        setWorkingMode(WorkingMode.EDITING);
        player = null;
        InitializeThreadsTable();
    }

    /**
     * Failures come back as a message string instead of an exception; null means the state was
     * added.
     */
    public String addState(String stateName, boolean isFinalState) {
        if (workingMode != WorkingMode.EDITING) {
            return "Simulator is not in editing mode, please restart simulation";
        }
        MachineState newState = new MachineState();
        newState.setStateName(stateName);
        newState.setIsFinalState(isFinalState);
        String validation = validator.validateNewState(newState);
        if (validation != null) {
            return validation;
        }
        machine.getStateMachine().getMachineState().add(newState);
        callbackHandler.fireNewStateAdded(newState);
        return null;
    }

    /**
     * Null read or write lists are allowed and leave the transition without those operations; as
     * in addState, null means success.
     */
    public String addTransition(String fromState, String toState, List<Read> readOperations, List<Write> writeOperation,
            ReadStack readStackOperation, WriteStack writeStackOperation) {
        if (workingMode != WorkingMode.EDITING) {
            return "Simulator is not in editing mode, please restart simulation";
        }
        Transition newTransition = new Transition();
        newTransition.setFromState(fromState);
        newTransition.setToState(toState);
        newTransition.setReadStack(readStackOperation);
        newTransition.setWriteStack(writeStackOperation);
        if (readOperations != null) {
            newTransition.getRead().addAll(readOperations);
        }
        if (writeOperation != null) {
            newTransition.getWrite().addAll(writeOperation);
        }
        String validation = validator.validateNewTransition(newTransition);
        if (validation != null) {
            return validation;
        }
        machine.getStateMachine().getTransitionTable().getTransition().add(newTransition);
        callbackHandler.fireNewTransitionAdded(newTransition);
        return null;
    }

    /**
     * Works in any mode. The transition built here is only a probe compared through
     * CoreUtils.CompareTransitions and is never added; null means no stored transition matched.
     */
    public TransitionModifier getTransitionModifier(String fromState, String toState, List<Read> readOperations, List<Write> writeOperation, ReadStack readStackOperation, WriteStack writeStackOperation) {
        Transition newTransition = new Transition();
        newTransition.setFromState(fromState);
        newTransition.setToState(toState);
        newTransition.setReadStack(readStackOperation);
        newTransition.setWriteStack(writeStackOperation);
        if (readOperations != null) {
            newTransition.getRead().addAll(readOperations);
        }
        if (writeOperation != null) {
            newTransition.getWrite().addAll(writeOperation);
        }
        for (Transition t : machine.getStateMachine().getTransitionTable().getTransition()) {
            if (utils.CompareTransitions(t, newTransition)) {
                return new TransitionModifier(t, callbackHandler);
            }
        }
        return null;
    }

    /**
     * The thread table is not rebuilt here, so the new initial state takes effect at the next
     * reset, such as runSimulation or restartSimulation.
     */
    public void setInitialState(String stateName) throws SimulatorCoreException {
        if (workingMode != WorkingMode.EDITING) {
            throw new SimulatorCoreException("Simulator is not in editing mode, please restart simulation");
        }
        if (!validator.isStateNameDefined(stateName)) {
            throw new SimulatorCoreException("State name " + stateName + " not defined in state machine");
        }
        machine.getStateMachine().setInitialState(stateName);
        callbackHandler.fireInitialStateChanged(stateName);
    }

    /**
     * Besides the content, any head position now past the tape's end is pulled back onto it.
     */
    public void setTapeInitialContent(int tapeId, String content) throws SimulatorCoreException {
        if (workingMode != WorkingMode.EDITING) {
            throw new SimulatorCoreException("Simulator is not in editing mode, please restart simulation");
        }
        Tape affectedTape = utils.getTapeByID(machine.getStateMachine().getTape(), tapeId);
        if (affectedTape == null) {
            throw new SimulatorCoreException("Wrong tape name. Tape with id: " + tapeId + " does not exist");
        }
        affectedTape.setContent(content);

        //change all head position on tape if affected
        for (Head h : machine.getStateMachine().getHead()) {
            for (PositionOnTape pos : h.getPositionOnTape()) {
                //if head is on given tape and the head position is out of range
                if (pos.getTapeID() == affectedTape.getTapeId() && pos.getPosition() >= affectedTape.getContent().length()) {
                    // Example: new content "ab" moves a head at position 5 to 1; empty content
                    // gives max(-1, 0), so position 0.
                    pos.setPosition(Math.max(affectedTape.getContent().length() - 1, 0));
                    callbackHandler.fireHeadPositionOnTapeChanged(h, pos);
                }
            }
        }

        callbackHandler.fireInitialTapeContentChanged(affectedTape);
    }

    /**
     * Changes only the flag; no configuration already in the thread table is re-evaluated.
     */
    public void setFinalState(String stateName, boolean isFinalState) throws SimulatorCoreException {
        if (workingMode != WorkingMode.EDITING) {
            throw new SimulatorCoreException("Simulator is not in editing mode, please restart simulation");
        }
        MachineState affectedState = utils.getStateByName(machine.getStateMachine().getMachineState(), stateName);
        if (affectedState == null) {
            throw new SimulatorCoreException("Unknow state :" + stateName);
        }
        affectedState.setIsFinalState(isFinalState);
        callbackHandler.fireFinalStateChanged(affectedState);
    }

    /**
     * The new id starts at the head count and counts up until it is free. Example: heads "0" and
     * "2" give a count of 2, "2" is taken, so the new head is "3". The head starts bound to one
     * tape.
     */
    public String addHead(String templateName, int tapeId, int position) throws SimulatorCoreException {
        if (workingMode != WorkingMode.EDITING) {
            return "Simulator is not in editing mode, please restart simulation";
        }
        Head newHead = new Head();
        int newHeadId = machine.getStateMachine().getHead().size();
        while (utils.getHeadFromList(machine.getStateMachine().getHead(), newHeadId + "") != null) {
            newHeadId++;
        }
        newHead.setHeadID(newHeadId + "");
        newHead.setTemplateName(templateName);
        PositionOnTape newPos = new PositionOnTape();
        newPos.setPosition(position);
        newPos.setTapeID(tapeId);
        newHead.getPositionOnTape().add(newPos);

        String error = validator.validateNewHead(newHead);
        if (error != null) {
            return error;
        }

        machine.getStateMachine().getHead().add(newHead);
        callbackHandler.fireNewHeadCreated(newHead);
        return null;
    }

    /**
     * Tape ids are chosen the same way as head ids in addHead, starting at the tape count; error
     * messages come back as strings.
     */
    public String addTape(String initialContent, boolean isFinite) throws SimulatorCoreException {
        if (workingMode != WorkingMode.EDITING) {
            return "Simulator is not in editing mode, please restart simulation";
        }
        Tape newTape = new Tape();
        int newTapeID = machine.getStateMachine().getTape().size();
        while (utils.getTapeByID(machine.getStateMachine().getTape(), newTapeID) != null) {
            newTapeID++;
        }
        newTape.setTapeId(newTapeID);
        newTape.setContent(initialContent);
        newTape.setFinite(isFinite);

        String error = validator.validateNewTape(newTape);
        if (error != null) {
            return error;
        }
        machine.getStateMachine().getTape().add(newTape);
        callbackHandler.fireNewTapeCreated(newTape);
        return null;
    }

    /**
     * Adds one more tape position to the head. Neither the position nor any existing binding to
     * that tape is checked here.
     */
    public void boundHeadToTape(int tapeId, String headId, int initialPosition) throws SimulatorCoreException {
        if (workingMode != WorkingMode.EDITING) {
            throw new SimulatorCoreException("Simulator is not in editing mode, please restart simulation");
        }
        Head affectedHead = utils.getHeadFromList(machine.getStateMachine().getHead(), headId);
        if (affectedHead == null) {
            throw new SimulatorCoreException("Wrong head id: " + headId);
        }
        Tape affectedTape = utils.getTapeByID(machine.getStateMachine().getTape(), tapeId);
        if (affectedTape == null) {
            throw new SimulatorCoreException("Wrong tape id: " + tapeId);
        }
        PositionOnTape newPos = new PositionOnTape();
        newPos.setPosition(initialPosition);
        newPos.setTapeID(tapeId);
        affectedHead.getPositionOnTape().add(newPos);
        callbackHandler.fireHeadBoundToTape(affectedHead, newPos);
    }

    /**
     * Has no mode check. It removes only the first position on that tape, fires the event before
     * the removal and does nothing when the head is not on the tape.
     */
    public void unboudHeadFromTape(int tapeId, String headId) throws SimulatorCoreException {
        Head affectedHead = utils.getHeadFromList(machine.getStateMachine().getHead(), headId);
        if (affectedHead == null) {
            throw new SimulatorCoreException("Wrong head id: " + headId);
        }
        for (int i = 0; i < affectedHead.getPositionOnTape().size(); i++) {
            if (affectedHead.getPositionOnTape().get(i).getTapeID() == tapeId) {
                callbackHandler.fireHeadUnboundFromTape(affectedHead, affectedHead.getPositionOnTape().get(i));
                affectedHead.getPositionOnTape().remove(i);
                return;
            }
        }
    }

    /**
     * Removes the first head with that id and fires the event before removing it; an unknown id
     * throws.
     */
    public void deleteHead(String headId) throws SimulatorCoreException {
        if (workingMode != WorkingMode.EDITING) {
            throw new SimulatorCoreException("Simulator is not in editing mode, please restart simulation");
        }
        List<Head> heads = machine.getStateMachine().getHead();
        for (int i = 0; i < heads.size(); i++) {
            if (heads.get(i).getHeadID().equals(headId)) {
                callbackHandler.fireHeadDeleted(heads.get(i));
                heads.remove(i);
                return;
            }
        }
        throw new SimulatorCoreException("Unable to delete head :" + headId + ". Wrong name.");
    }

    public List<Head> getAllHeads() {
        return machine.getStateMachine().getHead();
    }

    /**
     * Without cascadeDelete, a position on the tape throws before anything is removed. With it,
     * every head's positions on the tape are dropped without events before the tape itself is
     * deleted.
     */
    public void deleteTape(int tapeID, boolean cascadeDelete) throws SimulatorCoreException {
        if (workingMode != WorkingMode.EDITING) {
            throw new SimulatorCoreException("Simulator is not in editing mode, please restart simulation");
        }
        //check if tape is used in head's positions
        List<Tape> tapes = machine.getStateMachine().getTape();
        for (Head h : machine.getStateMachine().getHead()) {
            for (int i = 0; i < h.getPositionOnTape().size(); i++) {
                PositionOnTape pos = h.getPositionOnTape().get(i);
                if (pos.getTapeID() == tapeID) {
                    if (!cascadeDelete) {
                        throw new SimulatorCoreException("Tape used on a head:" + h.getHeadID() + ". Call"
                                + " with cascade delete, to delete all positions on this tape");
                    }
                    h.getPositionOnTape().remove(pos);
                    // Steps back so the element that slid into this index is checked too.
                    i--;
                }
            }
        }
        for (int i = 0; i < tapes.size(); i++) {
            if (tapes.get(i).getTapeId() == tapeID) {
                callbackHandler.fireTapeDeleted(tapes.get(i));
                tapes.remove(i);
                return;
            }
        }
        // Under cascadeDelete, positions on the missing id have already been removed when this
        // throws.
        throw new SimulatorCoreException("Unable to delete tape :" + tapeID + ". Wrong id.");

    }

    /**
     * Case-sensitive comparison; a null stateName throws.
     */
    public boolean isInitialState(String stateName) {
        return stateName.equals(machine.getStateMachine().getInitialState());
    }

    /**
     * Reads only the state's flag, unlike isFinalState(StateRepresentation), which also requires
     * the tapes to be at their end.
     */
    public boolean isFinalState(String stateName) throws SimulatorCoreException {
        MachineState affectedState = utils.getStateByName(machine.getStateMachine().getMachineState(), stateName);
        if (affectedState == null) {
            throw new SimulatorCoreException("Wrong state name: " + stateName);
        }
        return affectedState.isIsFinalState();

    }

    /**
     * Resumes an unfinished player; otherwise it runs a full simulation, which resets the thread
     * table.
     */
    public void playSimulation() throws SimulatorCoreException {
        if (workingMode == WorkingMode.TESTING) {
            throw new SimulatorCoreException("Simulator is not in standard mode, please restart simulation");
        }
        reportFinalStateFound = false;
        playSimulation = true;
        if (player != null && !player.isSimulationFinnished()) {
            player.resumeSimulation();
        } else {
            runSimulation();
        }
    }

    /**
     * Accepted only in PLAYING; with no player it does nothing.
     */
    public void pauseSimulation() throws SimulatorCoreException {
        if (workingMode != WorkingMode.PLAYING) {
            throw new SimulatorCoreException("Simulator is not in standard mode, please restart simulation");
        }
        if (player != null) {
            player.pauseSimulation();
        }
    }

    /**
     * Changes a running player right away and sets the delay for players created later.
     */
    public void setSimulationSpeed(long ms) {
        simulationDelay = ms;
        if (player != null) {
            player.setDelayMS(simulationDelay);
        }
    }

    /**
     * Removes every stored transition that matches t, not only the first one, and fires one event
     * for each removal.
     */
    public void deleteTransition(Transition t) throws SimulatorCoreException {
        if (workingMode != WorkingMode.EDITING) {
            throw new SimulatorCoreException("Simulator is not in editing mode, please restart simulation");
        }
        synchronized (machine) {
            for (int i = 0; i < machine.getStateMachine().getTransitionTable().getTransition().size(); i++) {
                if (utils.CompareTransitions(t, machine.getStateMachine().getTransitionTable().getTransition().get(i))) {
                    callbackHandler.fireTransitionDeleted(machine.getStateMachine().getTransitionTable().getTransition().remove(i));
                    // Steps back after each removal so that adjacent matches are not skipped.
                    i--;
                }
            }
        }
    }

    /**
     * With cascadeDelete, every transition from or to the state goes first; otherwise any such
     * transition throws before anything changes. An unknown name ends without an exception.
     */
    public void deleteState(String stateName, boolean cascadeDelete) throws SimulatorCoreException {
        if (workingMode != WorkingMode.EDITING) {
            throw new SimulatorCoreException("Simulator is not in editing mode, please restart simulation");
        }
        synchronized (machine) {


            if (cascadeDelete) {
                // This call locks machine again while the lock is already held, which Java
                // monitors allow because they are reentrant.
                deleteAllTransition(stateName);
            } else {
                for (Transition t : machine.getStateMachine().getTransitionTable().getTransition()) {
                    if (t.getFromState().equals(stateName)) {
                        throw new SimulatorCoreException("State " + stateName + " used in transitions.");
                    }
                    if (t.getToState().equals(stateName)) {
                        throw new SimulatorCoreException("State " + stateName + " used in transitions.");
                    }
                }
            }
            for (int i = 0; i < machine.getStateMachine().getMachineState().size(); i++) {
                if (machine.getStateMachine().getMachineState().get(i).getStateName().equals(stateName)) {
                    callbackHandler.fireStateDeleted(machine.getStateMachine().getMachineState().remove(i));
                    return;
                }
            }
        }
    }

    /**
     * Removes transitions whose from-state or to-state equals stateName, so a self-loop is removed
     * only once.
     */
    public void deleteAllTransition(String stateName) throws SimulatorCoreException {
        if (workingMode != WorkingMode.EDITING) {
            throw new SimulatorCoreException("Simulator is not in editing mode, please restart simulation");
        }
        synchronized (machine) {
            for (int i = 0; i < machine.getStateMachine().getTransitionTable().getTransition().size(); i++) {
                if (machine.getStateMachine().getTransitionTable().getTransition().get(i).getFromState().equals(stateName)) {
                    callbackHandler.fireTransitionDeleted(machine.getStateMachine().getTransitionTable().getTransition().remove(i));
                    i--;
                } else if (machine.getStateMachine().getTransitionTable().getTransition().get(i).getToState().equals(stateName)) {
                    callbackHandler.fireTransitionDeleted(machine.getStateMachine().getTransitionTable().getTransition().remove(i));
                    i--;
                }
            }
        }
    }

    /**
     * Renames the state object, the initial-state reference and both ends of every transition, so
     * transitions keep pointing at the renamed state. The final flag stays on the object and is
     * kept.
     */
    public void modifyStateName(String oldStateName, String newStateName) throws SimulatorCoreException {
        if (workingMode != WorkingMode.EDITING) {
            throw new SimulatorCoreException("Simulator is not in editing mode, please restart simulation");
        }
        if (!validator.isStateNameDefined(oldStateName)) {
            throw new SimulatorCoreException("No state present under name:" + oldStateName);
        }
        if (validator.isStateNameDefined(newStateName)) {
            throw new SimulatorCoreException("No state already present under name:" + newStateName);
        }
        for (MachineState state : machine.getStateMachine().getMachineState()) {
            if (state.getStateName().equals(oldStateName)) {
                state.setStateName(newStateName);
            }
        }
        if (oldStateName.equals(machine.getStateMachine().getInitialState())) {
            machine.getStateMachine().setInitialState(newStateName);
        }
        for (Transition t : machine.getStateMachine().getTransitionTable().getTransition()) {
            if (t.getFromState().equals(oldStateName)) {
                t.setFromState(newStateName);
            }
            if (t.getToState().equals(oldStateName)) {
                t.setToState(newStateName);
            }
        }
    }

    /**
     * Stored for later players as well as forwarded to a running one.
     */
    public void setAutomaticMode(boolean automaticMode) {
        if (player != null) {
            player.setAutomatic(automaticMode);
        }
        this.automaticMode = automaticMode;
    }

    /**
     * This is the configuration InitializeThreadsTable created; null when no initial state was set
     * at the last reset.
     */
    public StateRepresentation getInitialStateAsStateRepresentation() {
        if (threads == null) {
            return null;
        }
        if (threads.get(0) == null) {
            return null;
        }
        return threads.get(0).get(0);
    }

    public List<MachineState> getAllStates() {
        if (machine == null) {
            return null;
        }
        return machine.getStateMachine().getMachineState();
    }

    public List<Transition> getAllTransitions() {
        if (machine == null) {
            return null;
        }
        return machine.getStateMachine().getTransitionTable().getTransition();
    }

    public String getAlphabet() {
        if (machine == null) {
            return null;
        }
        return machine.getStateMachine().getAlphabet();
    }

    /**
     * Null when there is no machine or no MachineStack.
     */
    public String getInitialStack() {
        if (machine == null || machine.getStateMachine().getMachineStack() == null) {
            return null;
        }
        return machine.getStateMachine().getMachineStack().getContent();
    }

    /**
     * Creates the MachineStack when needed; the content becomes the starting stack at the next
     * reset.
     */
    public void setInitialStack(String stack) {
        if (machine == null) {
            return;
        }
        if (machine.getStateMachine().getMachineStack() == null) {
            machine.getStateMachine().setMachineStack(new MachineStack());
        }
        machine.getStateMachine().getMachineStack().setContent(stack);
    }

    /**
     * Returns false once two transitions share the same from-state and to-state pair, whatever
     * they read. Example: two transitions from q0 to q1 give false. The mode switches fire two
     * mode-change events and always end in EDITING.
     */
    public boolean isDetermistic() {
        setWorkingMode(WorkingMode.TESTING);
        ArrayList<String> statePairs = new ArrayList<String>();
        for (Transition t : machine.getStateMachine().getTransitionTable().getTransition()) {
            String statePair = t.getFromState() + " " + t.getToState();
            if (statePairs.indexOf(statePair) != -1) {
                setWorkingMode(WorkingMode.EDITING);
                return false;
            } else {
                statePairs.add(statePair);
            }
        }
        setWorkingMode(WorkingMode.EDITING);
        return true;
    }

    /**
     * The reset stops any running player, and TESTING stops a new one from being made. The answer
     * is whether expansion from thread 0 returned a final configuration, and the method always
     * ends in EDITING.
     */
    public boolean isSetWordAcceptable() {
        setWorkingMode(WorkingMode.TESTING);
        InitializeThreadsTable();
        if (fullyExpandThread(0) != null) {
            setWorkingMode(WorkingMode.EDITING);
            return true;
        } else {
            setWorkingMode(WorkingMode.EDITING);
            return false;
        }
    }

    public HeadConfiguration getHeadConfigurationForID(String headID) {
        return validator.getHeadConfigurationForID(headID);
    }

    /**
     * Expands the whole tree from the initial configuration, as isSetWordAcceptable does, and
     * returns the shallowest configuration that meets every condition, or null when none does.
     */
    public StateRepresentation getStateAfterConditions(List<IStateCondition> conditions) {
        setWorkingMode(WorkingMode.TESTING);
        InitializeThreadsTable();
        fullyExpandThread(0);
        // Walks the child links breadth first from thread 0's first entry, so among matching
        // configurations, one nearest the root is returned.
        LinkedList<StateRepresentation> toVisit = new LinkedList<StateRepresentation>();
        if (getInitialStateAsStateRepresentation() != null) {
            toVisit.add(getInitialStateAsStateRepresentation());
        }
        StateRepresentation toReturn = null;
        while (toReturn == null && !toVisit.isEmpty()) {
            StateRepresentation state = toVisit.pop();
            // A configuration counts only if every condition holds; with an empty conditions list
            // the initial configuration is returned.
            toReturn = state;
            for (IStateCondition condition : conditions) {
                if (!condition.isMet(state)) {
                    toReturn = null;
                }
            }
            toVisit.addAll(state.getChildStates());
        }
        setWorkingMode(WorkingMode.EDITING);
        return toReturn;
    }

    /**
     * Names of states whose final flag is set, in state-list order; tape position plays no part
     * here.
     */
    public List<String> getFinalStates() {
        List<String> toReturn = new ArrayList<String>();
        for (MachineState state : machine.getStateMachine().getMachineState()) {
            if (state.isIsFinalState()) {
                toReturn.add(state.getStateName());
            }
        }
        return toReturn;
    }

    /**
     * Returns true exactly when some configuration reached MaximumTreeDepth during this expansion.
     * The flag is cleared first so an older overflow does not count.
     */
    public boolean isCyclic() {
        setWorkingMode(WorkingMode.TESTING);
        InitializeThreadsTable();
        simulationOverflow = false;
        fullyExpandThread(0);
        if (simulationOverflow) {
            setWorkingMode(WorkingMode.EDITING);
            return true;
        } else {
            setWorkingMode(WorkingMode.EDITING);
            return false;
        }
    }

    /**
     * Gives the same result as getHeadConfigurationForID.
     */
    public HeadConfiguration getHeadTemplate(String headId) {
        return validator.getHeadConfigurationForID(headId);
    }

    /**
     * Has no mode check. The numeric id is turned into a string to find the head, and every
     * position of that head on tapeID is set and reported.
     */
    public void modifyPositionOnTape(int headId, int tapeID, int newPos) {
        Head affectedHead = utils.getHeadFromList(machine.getStateMachine().getHead(), headId + "");
        for (PositionOnTape pos : affectedHead.getPositionOnTape()) {
            if (pos.getTapeID() == tapeID) {
                pos.setPosition(newPos);
                callbackHandler.fireHeadPositionOnTapeChanged(affectedHead, pos);
            }
        }
    }

    public WorkingMode getWorkingMode() {
        return workingMode;
    }

    /**
     * Listeners hear only real changes, so setting the current mode again fires nothing.
     */
    protected void setWorkingMode(WorkingMode mode) {
        if (mode != workingMode) {
            workingMode = mode;
            callbackHandler.fireWorkingModeChanged();
        }
    }
}

/*
 * Holds the simulator's listener registry and turns each kind of core change into a SimulatorEvent
 * for those listeners. Each fire method wraps its payload in a SimulatorEvent with this handler as
 * the source. It passes that event, with the name of the ISimulatorListener method to call, to a
 * new AsynchronousEventTrigger. Whether delivery runs on the caller's thread depends on
 * AsynchronousEventTrigger.runAsynch, not on this class. The event name strings must match
 * listener method names exactly, because a mismatch is dropped silently.
 */
package sk.eltero.automaty.core;

import java.util.List;

import javax.swing.event.EventListenerList;

import sk.eltero.automaty.core.generated.statemachine.Head;
import sk.eltero.automaty.core.generated.statemachine.Machine;
import sk.eltero.automaty.core.generated.statemachine.MachineState;
import sk.eltero.automaty.core.generated.statemachine.PositionOnTape;
import sk.eltero.automaty.core.generated.statemachine.Tape;
import sk.eltero.automaty.core.generated.statemachine.Transition;

/**
 *  Keeps the registered simulator listeners and triggers 
 *  notification events towards them.
 * 
 */
public class CoreCallbackHandler {

    private boolean runAsynchronous = false;

    /**
     * Shared with every trigger, which locks on it while delivering. EventListenerList's own add
     * and remove synchronize on the same object, so registering or removing a listener from
     * another thread waits until a running delivery ends.
     */
    protected EventListenerList listeners = new EventListenerList();

    /**
     * Adds an simulator event listener to the simulator core
     * so the listener will get notified
     * after a specific event occurs in the core.
     * @param listener the listener to add
     */
    public void addSimulatorEventsListener(ISimulatorListener listener) {
        // EventListenerList ignores a null listener instead of throwing.
        listeners.add(ISimulatorListener.class, listener);
    }

    /**
     * Removes an simulator event listener from the simulator core.
     * @param listener the listener to remove
     */
    public void removeSimulatorEventListener(ISimulatorListener listener) {
        listeners.remove(ISimulatorListener.class, listener);
    }

    /**
     * Triggers simulator error occurred event and notifies all listeners.
     * @param msg message to pass to the listeners
     */
    public synchronized void fireErrorOccurredEvent(String msg) {
        // This method and fireStateChangeEvent are synchronized on the handler, so two threads
        // cannot run them at once; in synchronous mode the lock stays held through every listener
        // call.
        SimulatorEvent newEvent = new SimulatorEvent(this, msg);
        AsynchronousEventTrigger trigger = new AsynchronousEventTrigger(listeners, newEvent, "errorOccurred");
        trigger.fireEvent();
    }

    public synchronized void fireStateChangeEvent(StateRepresentation state) {
        SimulatorEvent newEvent = new SimulatorEvent(this, state);
        // This is the only event whose ThreadID is set here; other fire methods leave it as
        // SimulatorEvent creates it.
        newEvent.ThreadID = 0;
        AsynchronousEventTrigger trigger = new AsynchronousEventTrigger(listeners, newEvent, "stateChanged");
        trigger.fireEvent();
    }

    /**
     *  fires test event
     */
    public void fireTestEvent(){
        // The payload is a fixed message string delivered to the listener method named test.
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this,"Som ryba!!!!"), "test");
        eventTrigger.fireEvent();
    }

    /**
     *  fires new state added event
     */
    public void fireNewStateAdded(MachineState newState) {
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this,newState), "newStateAdded");
        eventTrigger.fireEvent();
    }

    /**
     * Fires initial state changed event.
     * @param stateName name of the new initial state
     */
    public void fireInitialStateChanged(String stateName) {
        // Only the state's name is sent, whereas fireNewStateAdded sends the whole MachineState.
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this,stateName), "initialStateChanged");
        eventTrigger.fireEvent();
    }

    /**
     * Fires new transition added event.
     * @param newTrans the added transition
     */
    public void fireNewTransitionAdded(Transition newTrans){
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this,newTrans), "newTransitionAdded");
        eventTrigger.fireEvent();
    }

    /**
     * Fires file opened event containing meta in formation to
     * be displayed on dashboard
     * @param machine the loaded machine
     */
    public void fireLoadEvent(Machine machine){
        // Listeners read the six slots by index, so their order matters; slot 3 is left empty, and
        // slots 2 and 4 both carry the same alphabet string.
        String newFileInfo[] = new String[6];

        //get Machine type
        newFileInfo[0] = "A";

        //loop accross states
        StringBuilder sb = new StringBuilder();
        // firstPass keeps a separator off the front: states q0, q1, q2 give "q0,q1,q2", and no
        // states give an empty string.
        boolean firstPass = true;

        // Names appear in the order getMachineState() returns them.
        for(MachineState s:machine.getStateMachine().getMachineState()){
            if(firstPass){
                firstPass = false;
            }else{
                sb.append(",");
            }
            
            sb.append(s.getStateName());
        }

        newFileInfo[1] = sb.toString();

        //alphabet of acceptor
        newFileInfo[2] = machine.getStateMachine().getAlphabet();

        //transformation function
        newFileInfo[3] = "";

        //output alphabet
        newFileInfo[4] = machine.getStateMachine().getAlphabet();

        //loop accross the stated to get the accepting states
        sb = new StringBuilder();

        // Reset because the first loop cleared it; without the reset, the accepting list would
        // start with a comma.
        firstPass = true;
        for(MachineState s:machine.getStateMachine().getMachineState()){
            // Only final states are joined: with q0, q1, q2 where only q2 is final, slot 5 becomes
            // "q2", and with none it stays empty.
            if(!s.isIsFinalState()){
                continue;
            }
            
            if(firstPass){
                firstPass = false;
            }else{
                sb.append(",");
            }

            sb.append(s.getStateName());
        }

        newFileInfo[5] = sb.toString();

        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this, newFileInfo), "fileLoaded");
        eventTrigger.fireEvent();
    }

    public void fireFinalStateEvent(StateRepresentation finalState) {
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this,finalState), "finalStateFound");
        eventTrigger.fireEvent();
    }

    public void fireBlankCreated(){
        // Events without a payload use the source-only SimulatorEvent constructor.
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this), "blankCreated");
        eventTrigger.fireEvent();
    }

    public void fireSimulationFinnishedEvent(){
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this), "simulationFinnished");
        // The event name keeps the spelling "simulationFinnished", which has to match the listener
        // method exactly.
        eventTrigger.fireEvent();
    }

    public void fireChoosePathEvent(List<StateRepresentation> states) {
        AsynchronousEventTrigger trigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this, states), "choosePathEvent");
        trigger.fireEvent();
    }

    public void fireNewHeadCreated(Head newHead) {
        // Head and tape creation and deletion events carry the single affected object, unlike the
        // binding events below, which pair a head with a position.
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this, newHead), "newHeadCreated");
        eventTrigger.fireEvent();
    }

    public void fireNewTapeCreated(Tape newTape) {
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this, newTape), "newTapeCreated");
        eventTrigger.fireEvent();
    }

    public void fireHeadBoundToTape(Head h, PositionOnTape pos) {
        // Head and position travel as a two-element Object array, with the head at index 0 and the
        // position at index 1; fireHeadUnboundFromTape and fireHeadPositionOnTapeChanged use the
        // same layout.
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this, new Object[]{h,pos}), "headBoundToTape");
        eventTrigger.fireEvent();
    }

    public void fireHeadUnboundFromTape(Head h, PositionOnTape pos) {
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this, new Object[]{h,pos}), "headUnboundFromTape");
        eventTrigger.fireEvent();
    }

    public void fireFinalStateChanged(MachineState s) {
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this, s), "finalStateChanged");
        eventTrigger.fireEvent();
    }

    public void fireStateDeleted(MachineState s) {
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this, s), "stateDeleted");
        eventTrigger.fireEvent();
    }

    public void fireHeadDeleted(Head h) {
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this, h), "headDeleted");
        eventTrigger.fireEvent();
    }

    public void fireTapeDeleted(Tape t) {
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this, t), "tapeDeleted");
        eventTrigger.fireEvent();
    }

    public void fireTransitionDeleted(Transition t) {
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this, t), "transitionDeleted");
        eventTrigger.fireEvent();
    }

    public void fireInitialTapeContentChanged(Tape t) {
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this, t), "initialTapeContentChanged");
        eventTrigger.fireEvent();
    }

    public void fireHeadPositionOnTapeChanged(Head h, PositionOnTape pos) {
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this, new Object[]{h,pos}), "headPositionOnTapeChanged");
        eventTrigger.fireEvent();
    }

    public void fireWorkingModeChanged() {
        // Carries no payload, only the event name.
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this), "workingModeChanged");
        eventTrigger.fireEvent();
    }

    public void fireTransitionChanged(TransitionUpdate update) {
        // The whole TransitionUpdate object is the payload; this handler does not inspect it.
        AsynchronousEventTrigger eventTrigger = new AsynchronousEventTrigger(listeners, new SimulatorEvent(this,update), "transitionChanged");
        eventTrigger.fireEvent();
    }
}

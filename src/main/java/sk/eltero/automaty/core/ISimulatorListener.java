package sk.eltero.automaty.core;

import java.util.EventListener;

/**
 * Generic listener of events released in Simulator Core
 */
public interface ISimulatorListener extends EventListener{

	/**
	 * Called on listeners for each kind of simulator event; the constructor events come from
	 * editing the machine, the others from running a simulation.
	 */
	public void test(SimulatorEvent e); // Test 
	public void fileLoaded(SimulatorEvent e); // File is loaded 
	public void choosePathEvent(SimulatorEvent e); // Raise path choosing event
	public void stateChanged(SimulatorEvent e); // State changed 
	public void finalStateFound(SimulatorEvent e); // Final state found 
	public void simulationFinnished(SimulatorEvent e); // Simulation finished 
	public void errorOccurred(SimulatorEvent e); // Error
	public void newStateAdded(SimulatorEvent e); // Added new state into simulation
	public void newTransitionAdded(SimulatorEvent e); //added new transition into table
	public void initialStateChanged(SimulatorEvent e);
	public void newHeadCreated(SimulatorEvent e); //new head created by constructor
	public void newTapeCreated(SimulatorEvent e); //new tape created by constructor
	public void headBoundToTape(SimulatorEvent e); //head bound to tape by constructor
	public void headUnboundFromTape(SimulatorEvent e); //head unbound from tape by constructor
	public void finalStateChanged(SimulatorEvent e); //final state of machine changed by constructor
	public void blankCreated(SimulatorEvent e); //new machine created by constructor
	public void stateDeleted(SimulatorEvent e); //state deleted by constructor
	public void headDeleted(SimulatorEvent e); //head deleted by constructor
	public void tapeDeleted(SimulatorEvent e); //tape deleted by constructor
	public void transitionDeleted(SimulatorEvent e); //transition deleted by constructor
	public void initialTapeContentChanged(SimulatorEvent e); //initial content of tape was changed by constructor
	public void headPositionOnTapeChanged(SimulatorEvent e); //head initial position on tape was changed by constructor
	public void workingModeChanged(SimulatorEvent e); //working mode changed
	public void transitionChanged(SimulatorEvent e);
}

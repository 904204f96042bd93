package sk.eltero.automaty.core.testing;

import sk.eltero.automaty.core.StateRepresentation;

/**
 * A condition on one configuration of the simulation tree, handed in by the caller of
 * ISimulatorCore.getStateAfterConditions.
 */
public interface IStateCondition {

	/**
	 * @return true when the given configuration meets this condition
	 */
	public boolean isMet(StateRepresentation state);
}

/*
 * Registers this package's bindable types with JAXB: a JAXBContext built from the package finds
 * this @XmlRegistry class and learns the classes from its create methods. Each method returns a
 * new, empty instance, with null object fields and false or zero primitives.
 */
package sk.eltero.automaty.core.generated.statemachine;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public TransitionTable createTransitionTable() {
        return new TransitionTable();
    }

    public MachineStack createMachineStack() {
        return new MachineStack();
    }

    public StateMachine createStateMachine() {
        return new StateMachine();
    }

    public Write createWrite() {
        return new Write();
    }

    public AdditionalData createAdditionalData() {
        return new AdditionalData();
    }

    public Machine createMachine() {
        return new Machine();
    }

    public WriteStack createWriteStack() {
        return new WriteStack();
    }

    public Tape createTape() {
        return new Tape();
    }

    public ReadStack createReadStack() {
        return new ReadStack();
    }

    public MachineState createMachineState() {
        return new MachineState();
    }

    public Head createHead() {
        return new Head();
    }

    public Read createRead() {
        return new Read();
    }

    public PositionOnTape createPositionOnTape() {
        return new PositionOnTape();
    }

    /**
     * Classes that hold lists, such as Transition, start with null lists here; their getters
     * create the lists on first call.
     */
    public Transition createTransition() {
        return new Transition();
    }

}

/*
 * Maps the StateMachine element that Machine wraps: lists of MachineState, Tape and Head children,
 * an optional MachineStack and one TransitionTable, plus alphabet, initialState and templateName
 * attributes. On output propOrder fixes the child order to states, tapes, heads, stack, then
 * table. The three lists are created on first get and returned live, so callers add or remove
 * entries through the returned list, as there is no setter.
 */
package sk.eltero.automaty.core.generated.statemachine;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"machineState", "tape", "head", "machineStack", "transitionTable"})
@XmlRootElement(name = "StateMachine")
public class StateMachine {

    @XmlElement(name = "MachineState", required = true)
    protected List<MachineState> machineState;

    // Tapes and heads are separate lists; a Head refers to tapes only through the tapeID values in
    // its PositionOnTape entries.
    @XmlElement(name = "Tape", required = true)
    protected List<Tape> tape;

    @XmlElement(name = "Head", required = true)
    protected List<Head> head;

    // Optional, so it stays null when the element is absent and callers must check before use.
    @XmlElement(name = "MachineStack")
    protected MachineStack machineStack;

    @XmlElement(name = "TransitionTable", required = true)
    protected TransitionTable transitionTable;

    @XmlAttribute(required = true)
    protected String alphabet;

    // Held as a plain string, apart from the MachineState objects; nothing here ties it to a
    // stateName.
    @XmlAttribute(required = true)
    protected String initialState;

    @XmlAttribute(required = true)
    protected String templateName;

    public List<MachineState> getMachineState() {
        if (machineState == null) {
            machineState = new ArrayList<>();
        }
        return this.machineState;
    }

    public List<Tape> getTape() {
        if (tape == null) {
            tape = new ArrayList<>();
        }
        return this.tape;
    }

    public List<Head> getHead() {
        if (head == null) {
            head = new ArrayList<>();
        }
        return this.head;
    }

    public MachineStack getMachineStack() {
        return machineStack;
    }

    public void setMachineStack(MachineStack value) {
        this.machineStack = value;
    }

    public TransitionTable getTransitionTable() {
        return transitionTable;
    }

    public void setTransitionTable(TransitionTable value) {
        this.transitionTable = value;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(String value) {
        this.alphabet = value;
    }

    public String getInitialState() {
        return initialState;
    }

    public void setInitialState(String value) {
        this.initialState = value;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String value) {
        this.templateName = value;
    }

}

/*
 * Maps the Machine root element, which wraps one StateMachine, then at most one arbitrary element,
 * then an optional AdditionalData, written in that order as propOrder fixes it.
 */
package sk.eltero.automaty.core.generated.statemachine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"stateMachine", "any", "additionalData"})
@XmlRootElement(name = "Machine")
public class Machine {

    @XmlElement(name = "StateMachine", required = true)
    protected StateMachine stateMachine;

    // With lax set, an element whose name matches a class known to the JAXBContext is unmarshalled
    // to that class, and any other element is kept as a DOM Element, so callers must check the
    // type that getAny returns.
    @XmlAnyElement(lax = true)
    protected Object any;

    @XmlElement(name = "AdditionalData")
    protected AdditionalData additionalData;

    public StateMachine getStateMachine() {
        return stateMachine;
    }

    public void setStateMachine(StateMachine value) {
        this.stateMachine = value;
    }

    public Object getAny() {
        return any;
    }

    public void setAny(Object value) {
        this.any = value;
    }

    public AdditionalData getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(AdditionalData value) {
        this.additionalData = value;
    }

}

/*
 * Maps a MachineState element with a stateName, a final-state flag, an optional remark and one
 * arbitrary child element. StateMachine keeps these in a list.
 */
package sk.eltero.automaty.core.generated.statemachine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"any"})
@XmlRootElement(name = "MachineState")
public class MachineState {

    // Holds one arbitrary child: a bound object when its element is known to the JAXBContext, else
    // a DOM Element.
    @XmlAnyElement(lax = true)
    protected Object any;

    // A primitive, so a missing attribute reads as false; the getter is named isIsFinalState, but
    // with field access the XML attribute takes the field name isFinalState.
    @XmlAttribute(required = true)
    protected boolean isFinalState;

    @XmlAttribute(required = true)
    protected String stateName;

    @XmlAttribute
    protected String remark;

    public Object getAny() {
        return any;
    }

    public void setAny(Object value) {
        this.any = value;
    }

    public boolean isIsFinalState() {
        return isFinalState;
    }

    public void setIsFinalState(boolean value) {
        this.isFinalState = value;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String value) {
        this.stateName = value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String value) {
        this.remark = value;
    }

}

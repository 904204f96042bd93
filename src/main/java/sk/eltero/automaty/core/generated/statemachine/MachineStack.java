/*
 * Maps the MachineStack element, whose single required content attribute holds the whole stack as
 * one string; StateMachine holds at most one of these.
 */
package sk.eltero.automaty.core.generated.statemachine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "MachineStack")
public class MachineStack {

    @XmlAttribute(required = true)
    protected String content;

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        this.content = value;
    }

}

/*
 * Binds the AdditionalData XML element to a plain bean, with its one optional currentState
 * attribute, so JAXB can read and write it alone as a root element or inside Machine.
 */
package sk.eltero.automaty.core.generated.statemachine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AdditionalData")
public class AdditionalData {

    @XmlAttribute
    protected String currentState;

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String value) {
        this.currentState = value;
    }

}

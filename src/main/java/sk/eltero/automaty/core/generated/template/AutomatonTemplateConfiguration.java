/*
 * JAXB root of a template file, holding only the AutomatonConfiguration element. TapeContainer
 * reaches the head configurations through getAutomatonConfiguration.
 */
package sk.eltero.automaty.core.generated.template;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of a template file: the kind of automaton a new machine is built from.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"automatonConfiguration"})
@XmlRootElement(name = "AutomatonTemplateConfiguration")
public class AutomatonTemplateConfiguration {

    // Bound by field access; it stays null until the unmarshaller or setAutomatonConfiguration
    // fills it.
    @XmlElement(name = "AutomatonConfiguration", required = true)
    protected AutomatonConfiguration automatonConfiguration;

    public AutomatonConfiguration getAutomatonConfiguration() {
        return automatonConfiguration;
    }

    public void setAutomatonConfiguration(AutomatonConfiguration value) {
        this.automatonConfiguration = value;
    }

}

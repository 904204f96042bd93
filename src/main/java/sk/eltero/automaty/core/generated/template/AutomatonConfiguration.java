/*
 * JAXB-bound part of a template that says whether the automaton has a stack and which head kinds
 * it allows. The binder reads and writes the fields directly because of FIELD access. Code reads
 * the head kinds through the lazily created list.
 */
package sk.eltero.automaty.core.generated.template;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Whether the automaton has a stack, and the kinds of heads it may use.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"headConfiguration"})
@XmlRootElement(name = "AutomatonConfiguration")
public class AutomatonConfiguration {

    // Filled by the unmarshaller from repeated HeadConfiguration children. There is no setter, so
    // callers change it through the list that getHeadConfiguration returns.
    @XmlElement(name = "HeadConfiguration", required = true)
    protected List<HeadConfiguration> headConfiguration;
    @XmlAttribute(required = true)
    protected boolean gotStack;

    // Returns the live, never-null list.
    public List<HeadConfiguration> getHeadConfiguration() {
        // Created on first access, so a configuration built in code or read without children gives
        // an empty list instead of null.
        if (headConfiguration == null) {
            headConfiguration = new ArrayList<>();
        }
        return this.headConfiguration;
    }

    public boolean isGotStack() {
        return gotStack;
    }

    public void setGotStack(boolean value) {
        this.gotStack = value;
    }

}

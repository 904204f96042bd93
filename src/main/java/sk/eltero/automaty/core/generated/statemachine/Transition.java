/*
 * Maps one Transition between the states named by fromState and toState. It holds a list of Read
 * conditions, a list of Write actions, and an optional ReadStack and WriteStack, written in that
 * order as propOrder fixes it. Both lists are created on first get and returned live, so they are
 * filled through the getters.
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
@XmlType(name = "", propOrder = {"read", "write", "readStack", "writeStack"})
@XmlRootElement(name = "Transition")
public class Transition {

    // Each Read names a head through its headID, so one Transition can test several heads at once.
    @XmlElement(name = "Read", required = true)
    protected List<Read> read;

    @XmlElement(name = "Write")
    protected List<Write> write;

    // Optional and null when absent; the two stack parts are independent, so a Transition may
    // carry either, both or neither.
    @XmlElement(name = "ReadStack")
    protected ReadStack readStack;

    @XmlElement(name = "WriteStack")
    protected WriteStack writeStack;

    @XmlAttribute(required = true)
    protected String fromState;

    @XmlAttribute(required = true)
    protected String toState;

    public List<Read> getRead() {
        if (read == null) {
            read = new ArrayList<>();
        }
        return this.read;
    }

    public List<Write> getWrite() {
        if (write == null) {
            write = new ArrayList<>();
        }
        return this.write;
    }

    public ReadStack getReadStack() {
        return readStack;
    }

    public void setReadStack(ReadStack value) {
        this.readStack = value;
    }

    public WriteStack getWriteStack() {
        return writeStack;
    }

    public void setWriteStack(WriteStack value) {
        this.writeStack = value;
    }

    public String getFromState() {
        return fromState;
    }

    public void setFromState(String value) {
        this.fromState = value;
    }

    public String getToState() {
        return toState;
    }

    public void setToState(String value) {
        this.toState = value;
    }

}

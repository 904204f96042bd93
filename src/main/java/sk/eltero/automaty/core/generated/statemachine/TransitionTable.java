/*
 * Maps the TransitionTable element that StateMachine holds, a flat list of Transition children in
 * document order. getTransition creates the list on first call and returns it live, so transitions
 * are added through it; an empty table marshals with no children.
 */
package sk.eltero.automaty.core.generated.statemachine;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"transition"})
@XmlRootElement(name = "TransitionTable")
public class TransitionTable {

    @XmlElement(name = "Transition")
    protected List<Transition> transition;

    public List<Transition> getTransition() {
        if (transition == null) {
            transition = new ArrayList<>();
        }
        return this.transition;
    }

}

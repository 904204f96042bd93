/*
 * Maps a Tape element: its content as one string, an int tapeId and a finite flag. StateMachine
 * keeps a list of these.
 */
package sk.eltero.automaty.core.generated.statemachine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Tape")
public class Tape {

    @XmlAttribute(required = true)
    protected String content;

    /**
     * Spelled tapeId, while PositionOnTape uses tapeID, so the two XML attribute names differ in
     * case.
     */
    @XmlAttribute(required = true)
    protected int tapeId;

    /**
     * A primitive, so a missing attribute reads as false.
     */
    @XmlAttribute(required = true)
    protected boolean finite;

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        this.content = value;
    }

    public int getTapeId() {
        return tapeId;
    }

    public void setTapeId(int value) {
        this.tapeId = value;
    }

    public boolean isFinite() {
        return finite;
    }

    public void setFinite(boolean value) {
        this.finite = value;
    }

}

/*
 * Maps a PositionOnTape element, pairing an int position with an int tapeID; Head keeps a list of
 * these.
 */
package sk.eltero.automaty.core.generated.statemachine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PositionOnTape")
public class PositionOnTape {

    @XmlAttribute(required = true)
    protected int position;

    /**
     * Spelled tapeID, while Tape uses tapeId; field names are the XML attribute names, so the two
     * differ in case.
     */
    @XmlAttribute(required = true)
    protected int tapeID;

    public int getPosition() {
        return position;
    }

    public void setPosition(int value) {
        this.position = value;
    }

    public int getTapeID() {
        return tapeID;
    }

    public void setTapeID(int value) {
        this.tapeID = value;
    }

}

/*
 * Maps a Write action of a Transition: the character to write, the head it targets, and moveRight
 * and moveLeft flags. Both flags are primitives, so missing attributes read as false, and they are
 * independent, so both can be true.
 */
package sk.eltero.automaty.core.generated.statemachine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Write")
public class Write {

    @XmlAttribute(required = true)
    protected String character;

    /**
     * Spelled headId, unlike Read's headID; field names are the XML attribute names, so the two
     * differ in case.
     */
    @XmlAttribute(required = true)
    protected String headId;

    @XmlAttribute(required = true)
    protected boolean moveRight;

    @XmlAttribute(required = true)
    protected boolean moveLeft;

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String value) {
        this.character = value;
    }

    public String getHeadId() {
        return headId;
    }

    public void setHeadId(String value) {
        this.headId = value;
    }

    public boolean isMoveRight() {
        return moveRight;
    }

    public void setMoveRight(boolean value) {
        this.moveRight = value;
    }

    public boolean isMoveLeft() {
        return moveLeft;
    }

    public void setMoveLeft(boolean value) {
        this.moveLeft = value;
    }

}

/*
 * Maps a Read element inside a Transition: the expected character, the headID it applies to, and
 * moveLeft and moveRight flags. All four attributes are marked required, yet both flags are
 * primitives and read as false when missing.
 */
package sk.eltero.automaty.core.generated.statemachine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Read")
public class Read {

    @XmlAttribute(required = true)
    protected String character;

    @XmlAttribute(required = true)
    protected String headID;

    /**
     * Left and right are separate flags, so a Read can carry both, either or neither; nothing here
     * checks the combination.
     */
    @XmlAttribute(required = true)
    protected boolean moveLeft;

    @XmlAttribute(required = true)
    protected boolean moveRight;

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String value) {
        this.character = value;
    }

    public String getHeadID() {
        return headID;
    }

    public void setHeadID(String value) {
        this.headID = value;
    }

    public boolean isMoveLeft() {
        return moveLeft;
    }

    public void setMoveLeft(boolean value) {
        this.moveLeft = value;
    }

    public boolean isMoveRight() {
        return moveRight;
    }

    public void setMoveRight(boolean value) {
        this.moveRight = value;
    }

}

/*
 * JAXB element whose attributes describe one head kind: a name plus four capability flags, bound
 * through the fields. TapeContainer reads the name when it adds a head, canWrite and
 * canMoveBackward when it draws a GuiHead, and canMoveBackward when it decides whether a new tape
 * is finite.
 */
package sk.eltero.automaty.core.generated.template;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One kind of head: its name, which heads of a machine refer to, and what it may do.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "HeadConfiguration")
public class HeadConfiguration {

    /**
     * TapeContainer.addHead passes the first configuration's name to the core for every head it
     * adds.
     */
    @XmlAttribute(required = true)
    protected String headName;
    @XmlAttribute(required = true)
    protected boolean canRead;
    /**
     * Read by TapeContainer.placeHead to tell the drawn GuiHead whether it may write.
     */
    @XmlAttribute(required = true)
    protected boolean canWrite;
    @XmlAttribute(required = true)
    protected boolean canMoveForward;
    /**
     * When the first configuration allows this, TapeContainer makes new tapes infinite; it also
     * goes to each GuiHead.
     */
    @XmlAttribute(required = true)
    protected boolean canMoveBackward;

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String value) {
        this.headName = value;
    }

    public boolean isCanRead() {
        return canRead;
    }

    public void setCanRead(boolean value) {
        this.canRead = value;
    }

    public boolean isCanWrite() {
        return canWrite;
    }

    public boolean isCanMoveForward() {
        return canMoveForward;
    }

    public void setCanMoveForward(boolean value) {
        this.canMoveForward = value;
    }

    public boolean isCanMoveBackward() {
        return canMoveBackward;
    }

    public void setCanMoveBackward(boolean value) {
        this.canMoveBackward = value;
    }

}

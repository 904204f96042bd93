/*
 * Maps a Head XML element: a list of PositionOnTape child elements plus templateName, headID and
 * an optional wordRead attribute. With FIELD access JAXB fills the fields directly, so the getters
 * and setters serve only callers.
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
@XmlType(name = "", propOrder = {"positionOnTape"})
@XmlRootElement(name = "Head")
public class Head {

    // Each PositionOnTape child becomes one entry in document order; with no setter, callers
    // change positions through the live list that getPositionOnTape creates on first call.
    @XmlElement(name = "PositionOnTape", required = true)
    protected List<PositionOnTape> positionOnTape;

    @XmlAttribute(required = true)
    protected String templateName;

    @XmlAttribute(required = true)
    protected String headID;

    // Optional, so it stays null when absent, and a null value is left out when marshalled.
    @XmlAttribute
    protected String wordRead;

    public List<PositionOnTape> getPositionOnTape() {
        if (positionOnTape == null) {
            positionOnTape = new ArrayList<>();
        }
        return this.positionOnTape;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String value) {
        this.templateName = value;
    }

    public String getHeadID() {
        return headID;
    }

    public void setHeadID(String value) {
        this.headID = value;
    }

    public String getWordRead() {
        return wordRead;
    }

    public void setWordRead(String value) {
        this.wordRead = value;
    }

}

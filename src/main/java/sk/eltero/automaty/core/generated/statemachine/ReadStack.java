/*
 * Maps the optional ReadStack element of a Transition, with one optional character attribute; when
 * the attribute is absent the field stays null and is not written back.
 */
package sk.eltero.automaty.core.generated.statemachine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ReadStack")
public class ReadStack {

    @XmlAttribute
    protected String character;

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String value) {
        this.character = value;
    }

}

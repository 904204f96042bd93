/*
 * Maps the optional WriteStack element of a Transition, whose one character attribute is marked
 * required, while the character attribute of ReadStack is optional.
 */
package sk.eltero.automaty.core.generated.statemachine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "WriteStack")
public class WriteStack {

    @XmlAttribute(required = true)
    protected String character;

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String value) {
        this.character = value;
    }

}

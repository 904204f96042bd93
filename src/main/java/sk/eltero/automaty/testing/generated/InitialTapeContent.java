/*
 * JAXB element that pairs a tapeId with its content; both are required attributes.
 * WordAcceptedQType keeps a list of these.
 */
package sk.eltero.automaty.testing.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "InitialTapeContent")
public class InitialTapeContent {

    /**
     * required is recorded in the schema; unmarshalling without schema validation leaves an absent
     * value null.
     */
    @XmlAttribute(required = true)
    protected String tapeId;
    @XmlAttribute(required = true)
    protected String content;

    public String getTapeId() {
        return tapeId;
    }

    public void setTapeId(String value) {
        this.tapeId = value;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        this.content = value;
    }

}

/*
 * JAXB-mapped root element DeterministicQType with one optional attribute, dump. Field access
 * means JAXB reads and writes the protected field directly rather than calling the getter or
 * setter.
 */
package sk.eltero.automaty.testing.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DeterministicQType")
public class DeterministicQType {

    @XmlAttribute
    protected String dump;

    public String getDump() {
        return dump;
    }

    public void setDump(String value) {
        this.dump = value;
    }

}

/*
 * JAXB element listing InitialTapeContent entries, each a tapeId with its content.
 */
package sk.eltero.automaty.testing.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "initialTapeContent" })
@XmlRootElement(name = "WordAcceptedQType")
public class WordAcceptedQType {

    @XmlElement(name = "InitialTapeContent")
    protected List<InitialTapeContent> initialTapeContent;

    // Creates the list on first call, so it is never null; callers add entries directly to the
    // returned list.
    public List<InitialTapeContent> getInitialTapeContent() {
        if (initialTapeContent == null) {
            initialTapeContent = new ArrayList<InitialTapeContent>();
        }
        return this.initialTapeContent;
    }

}

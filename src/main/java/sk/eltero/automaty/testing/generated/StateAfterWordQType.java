/*
 * JAXB element holding two lists, WordReadContent entries followed by WrongAnswer entries, in the
 * order fixed by propOrder. Each getter creates its list on first call, so callers never see null.
 * Callers fill the lists by adding to the returned objects.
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
@XmlType(name = "", propOrder = { "wordReadContent", "wrongAnswer" })
@XmlRootElement(name = "StateAfterWordQType")
public class StateAfterWordQType {

    // Each entry pairs a headId with its content.
    @XmlElement(name = "WordReadContent")
    protected List<WordReadContent> wordReadContent;
    @XmlElement(name = "WrongAnswer")
    protected List<WrongAnswer> wrongAnswer;

    public List<WordReadContent> getWordReadContent() {
        if (wordReadContent == null) {
            wordReadContent = new ArrayList<WordReadContent>();
        }
        return this.wordReadContent;
    }

    public List<WrongAnswer> getWrongAnswer() {
        if (wrongAnswer == null) {
            wrongAnswer = new ArrayList<WrongAnswer>();
        }
        return this.wrongAnswer;
    }

}

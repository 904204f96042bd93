/*
 * JAXB root element Test: an optional description attribute plus any number of Question children,
 * each with its own automaton and answers.
 */
package sk.eltero.automaty.testing.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "question" })
@XmlRootElement(name = "Test")
public class Test {

	@XmlElement(name = "Question")
	protected List<Question> question;
	@XmlAttribute
	protected String description;

	// Creates the list on first call and returns the field itself. There is no setter, so
	// questions are added through the returned list.
	public List<Question> getQuestion() {
		if (question == null) {
			question = new ArrayList<Question>();
		}
		return this.question;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		this.description = value;
	}

}

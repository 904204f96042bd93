/*
 * JAXB-mapped element holding any number of WrongAnswer children, written under the element name
 * WrongAnswer.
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
@XmlType(name = "", propOrder = { "wrongAnswer" })
@XmlRootElement(name = "FiniteStatesQType")
public class FiniteStatesQType {

	@XmlElement(name = "WrongAnswer")
	protected List<WrongAnswer> wrongAnswer;

	// Creates the list on first call, so it is never null. There is no setter, so callers change
	// the content by adding to the returned list itself.
	public List<WrongAnswer> getWrongAnswer() {
		if (wrongAnswer == null) {
			wrongAnswer = new ArrayList<WrongAnswer>();
		}
		return this.wrongAnswer;
	}

}

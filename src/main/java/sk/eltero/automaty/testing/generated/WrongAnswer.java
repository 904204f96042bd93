/*
 * JAXB element with a required int index and a required text attribute. FiniteStatesQType and
 * StateAfterWordQType both keep lists of these.
 */
package sk.eltero.automaty.testing.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "WrongAnswer")
public class WrongAnswer {

	/**
	 * Stays 0 when the attribute is absent and no schema validation runs.
	 */
	@XmlAttribute(required = true)
	protected int index;
	@XmlAttribute(required = true)
	protected String text;

	public int getIndex() {
		return index;
	}

	public void setIndex(int value) {
		this.index = value;
	}

	public String getText() {
		return text;
	}

	public void setText(String value) {
		this.text = value;
	}

}
